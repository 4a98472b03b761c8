/*
 * Wires Hilt's component chain for the main activity around one DaggerAppComponent, which each
 * component here keeps as app. RetainedComponent hands out builders for ActivityComponentImpl;
 * that component injects MainActivity and hands out builders for FragmentComponentImpl. Each of
 * these builders must be given its activity or fragment before build. FragmentComponentImpl
 * implements the injector interfaces that fragment bases cast their component to, and passes each
 * fragment to app.injectMembers. View models are made on demand: ViewModelClasses reports any
 * ViewModel subclass as present, and ViewModelComponentImpl turns a request for a class into a
 * call to app.create.
 */
package app.resources

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.LocationFetcher
import app.location.connectors.ConnectorsBinding
import app.user.UserProfileRepository
import com.go.tou.presentation.main.MainActivity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import maininjector.MainActivity_GeneratedInjector
import ui.BaseBindingFragment
import aboutapp.Notifier
import com.go.tou.presentation.profile.mycars.brandModel.Key
import app.feedback.Parser
import app.location.connectors.LocationConnectorsListener
import app.monitoring.diff.Channel
import app.mycars.list.Cipher
import app.navigation.NavigationComponent
import app.partner.Uploader
import com.go.tou.presentation.shop.ShopFragment
import archive.Initializer
import birthday.BirthdayComponent
import bottomsheetnavigation.BottomSheetNavigationFragment_GeneratedInjector
import com.go.tou.presentation.profile.editprofile.name.Serializer
import chargingsummary.Loader
import codec.Codec
import com.go.tou.presentation.archive.ArchiveReservationFragment
import com.go.tou.presentation.chargingSummary.ChargingSummaryFragment
import com.go.tou.presentation.feedback.FeedbackFragment
import com.go.tou.presentation.helpf.aboutApp.AboutAppFragment
import com.go.tou.presentation.location.connectors.LocationConnectorsFragment
import com.go.tou.presentation.location.info.LocationInfoFragment
import com.go.tou.presentation.location.info.workinghours.WorkingHoursFragment
import com.go.tou.presentation.location.report.ReportProblemFragment
import com.go.tou.presentation.location.review.LocationReviewFragment
import com.go.tou.presentation.login.name.LoginNameFragment
import com.go.tou.presentation.login.phone.PhoneLoginFragment
import com.go.tou.presentation.login.phone.verification.PhoneVerificationFragment
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.map.map.MapWrapperFragment
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.map.btlocation.mc2.McChargerBottomSheetFragment
import com.go.tou.presentation.map.btlocation.shortLocation.ShortLocationFragment
import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment
import com.go.tou.presentation.map.btlocation.views.BottomSheetNavigationFragment
import com.go.tou.presentation.map.filter.MapFilterFragment
import com.go.tou.presentation.map.filter.connectors.FilterConnectorsFragment
import com.go.tou.presentation.map.filter.operators.FilterOperatorsFragment
import com.go.tou.presentation.monitoring.MonitoringFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.plugandcharge.confirm.PlugAndChargeConfirmFragment
import com.go.tou.presentation.profile.ProfileFragment
import com.go.tou.presentation.profile.activemonitoring.ActiveMonitoringFragment
import com.go.tou.presentation.profile.editprofile.bday.EditBdayFragment
import com.go.tou.presentation.profile.editprofile.country.EditCountryFragment
import com.go.tou.presentation.profile.editprofile.mail.LoginMailFragment
import com.go.tou.presentation.profile.editprofile.name.EditNameFragment
import com.go.tou.presentation.profile.invitation.InvitationFragment
import com.go.tou.presentation.profile.mycars.MyCarsFragment
import com.go.tou.presentation.profile.mycars.brandModel.BrandModelFragment
import com.go.tou.presentation.profile.mycars.configuration.CarConfigurationsFragment
import com.go.tou.presentation.profile.mycars.connectors.CarConnectorsFragment
import com.go.tou.presentation.profile.mycars.details.CarDetailsFragment
import com.go.tou.presentation.profile.mycars.report.CarReportFragment
import com.go.tou.presentation.profile.oblanor.OblaNorFragment
import com.go.tou.presentation.profile.oblanor.share.OblaNorShareFragment
import com.go.tou.presentation.profile.partner.BecomeAPartnerFragment
import com.go.tou.presentation.profile.settings.SettingsFragment
import com.go.tou.presentation.profile.settings.deleteuser.DeleteUserFragment
import com.go.tou.presentation.reservation.ReservationsFragment
import com.go.tou.presentation.search.SearchFragment
import com.go.tou.presentation.profile.invitation.Deserializer
import deleteuser.Progress
import event.Event
import filterconnectors.FilterConnectorsFragment_GeneratedInjector
import filteroperators.FilterOperatorsFragment_GeneratedInjector
import hashing.Hasher
import com.go.tou.presentation.profile.mycars.configuration.Certificate2
import com.go.tou.presentation.profile.mycars.details.Cookie
import com.go.tou.presentation.profile.mycars.report.Body
import locationinfo.Adapter
import mapfilter.MapFilterFragment_GeneratedInjector
import mapcluster.MapClusterBaseFragment
import mapinjector.MapFragment_GeneratedInjector
import mccharger.McChargerBottomSheetFragment_GeneratedInjector
import monitor.Monitor
import monitoring.ActiveMonitoringComponent
import myimpactshare.Response2
import nameinjector.LoginNameFragment_GeneratedInjector
import oblanor.Request2
import phoneinjector.PhoneLoginFragment_GeneratedInjector
import reportinjector.ReportProblemFragment_GeneratedInjector
import reservation.decoration.Payment
import reviewinjector.LocationReviewFragment_GeneratedInjector
import search.Ad
import settings.Downloader
import shop.Banner
import shortlocation.ShortLocationFragment_GeneratedInjector
import shortlocationcard.ShortLocationCardFragment_GeneratedInjector
import ui.mycars.connectors.Session2
import upcomingreservation.UpcomingReservationFragment_GeneratedInjector
import verificationinjector.PhoneVerificationFragment_GeneratedInjector
import workinghours.Formatter

/** Lives as long as the activity's view models, across configuration changes. */
class RetainedComponent(val app: DaggerAppComponent, val savedStateHandleHolder: SavedStateHandleHolder?) :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * There is one lifecycle object per retained component, and getActivityRetainedLifecycle
     * returns this same instance on every call, so whatever registers on it is tied to this
     * component.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call makes a fresh builder with its own activity slot, so two callers never share a
     * half-set builder. build passes the activity through checkNotNull, so calling it before
     * activity(...) throws IllegalStateException instead of making a component with no activity.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        // apply returns the builder itself, so activity(a).build() can be chained; a second call
        // replaces the activity set before.
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityComponentImpl(app, checkNotNull(activity))
    }

    /**
     * Unlike the activity builder, this builder treats the holder as optional: calling build
     * without savedStateHandleHolder passes null into the component.
     */
    class Builder(private val app: DaggerAppComponent) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
        /**
         * This build never fails, and each build makes a new component with its own retained
         * lifecycle.
         */
        override fun build(): ActivityRetainedComponent = RetainedComponent(app, holder)
    }
}

/** The activity's component: injects MainActivity and builds the components of its fragments. */
class ActivityComponentImpl(val app: DaggerAppComponent, val activity: Activity) :
    ActivityComponent,
    GeneratedComponent,
    MainActivity_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * The activity is passed to app.injectMembers as it is.
     */
    override fun injectMainActivity(mainActivity: MainActivity) = app.injectMembers(mainActivity)

    /**
     * A new factory factory is built on each call. The fragment component does the same, so view
     * models asked for from the activity and from a fragment are both made through
     * ViewModelComponentImpl over the same app.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        viewModelFactoryFactory(app)

    /**
     * This follows the activity builder: one fresh builder per call, and build throws
     * IllegalStateException if fragment(...) was never called.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentComponentImpl(app, checkNotNull(fragment))
    }
}

/** A fragment's component: the injector each fragment base casts it to. */
class FragmentComponentImpl(val app: DaggerAppComponent, val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    BaseBindingFragment.MembersInjector,
    ui.distance.BaseFragment.Injector,
    Loader,
    Channel,
    NavigationComponent,
    Monitor,
    Cipher,
    Key,
    Body,
    Certificate2,
    Session2,
    Cookie,
    Serializer,
    Hasher,
    BirthdayComponent,
    Codec,
    Request2,
    Response2,
    Deserializer,
    Downloader,
    Progress,
    Uploader,
    ActiveMonitoringComponent,
    Parser,
    Ad,
    ReportProblemFragment_GeneratedInjector,
    LocationReviewFragment_GeneratedInjector,
    LocationConnectorsListener,
    Adapter,
    Formatter,
    MapFragment_GeneratedInjector,
    MapClusterBaseFragment.Injector,
    UpcomingReservationFragment_GeneratedInjector,
    ShortLocationFragment_GeneratedInjector,
    ShortLocationCardFragment_GeneratedInjector,
    McChargerBottomSheetFragment_GeneratedInjector,
    BottomSheetNavigationFragment_GeneratedInjector,
    MapFilterFragment_GeneratedInjector,
    FilterOperatorsFragment_GeneratedInjector,
    FilterConnectorsFragment_GeneratedInjector,
    LoginNameFragment_GeneratedInjector,
    PhoneLoginFragment_GeneratedInjector,
    PhoneVerificationFragment_GeneratedInjector,
    Event,
    Banner,
    Notifier,
    Payment,
    Initializer {

    /**
     * This is the same factory as the activity component's, so a view model asked for from a
     * fragment is made exactly as one asked for from the activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        viewModelFactoryFactory(app)

    /**
     * Serves fragments whose base casts the component to BaseBindingFragment.MembersInjector; the
     * fragment is passed on with that static type.
     */
    override fun injectMembers(fragment: BaseBindingFragment) = app.injectMembers(fragment)

    /**
     * Sheets built on ui.distance.BaseFragment use this entry instead; a sheet's base decides
     * which of these two injectors it reaches.
     */
    override fun injectBottomSheet(sheet: ui.distance.BaseFragment) = app.injectMembers(sheet)

    /**
     * From here on, each method takes the concrete fragment type named by one injector interface
     * and forwards it to app.injectMembers. Several share the name inject and differ only by
     * parameter type, so a new one must keep the exact name and parameter its interface declares,
     * or it will not override it.
     */
    override fun load(chargingSummaryFragment: ChargingSummaryFragment) = app.injectMembers(chargingSummaryFragment)

    override fun injectMonitoringFragment(monitoringFragment: MonitoringFragment) = app.injectMembers(monitoringFragment)

    override fun injectMainNavigationFragment(mainNavigationFragment: MainNavigationFragment) = app.injectMembers(mainNavigationFragment)

    override fun injectProfileFragment(profileFragment: ProfileFragment) = app.injectMembers(profileFragment)

    override fun injectMyCarsFragment(myCarsFragment: MyCarsFragment) = app.injectMembers(myCarsFragment)

    override fun injectBrandModelFragment(brandModelFragment: BrandModelFragment) = app.injectMembers(brandModelFragment)

    override fun injectCarReportFragment(carReportFragment: CarReportFragment) = app.injectMembers(carReportFragment)

    override fun injectCarConfigurationsFragment(carConfigurationsFragment: CarConfigurationsFragment) = app.injectMembers(carConfigurationsFragment)

    override fun injectCarConnectorsFragment(carConnectorsFragment: CarConnectorsFragment) = app.injectMembers(carConnectorsFragment)

    override fun injectCarDetailsFragment(carDetailsFragment: CarDetailsFragment) = app.injectMembers(carDetailsFragment)

    override fun injectEditNameFragment(editNameFragment: EditNameFragment) = app.injectMembers(editNameFragment)

    override fun injectMailFragment(loginMailFragment: LoginMailFragment) = app.injectMembers(loginMailFragment)

    override fun injectBirthdayFragment(editBdayFragment: EditBdayFragment) = app.injectMembers(editBdayFragment)

    override fun injectCountryFragment(editCountryFragment: EditCountryFragment) = app.injectMembers(editCountryFragment)

    /**
     * These two inject overloads differ only by fragment type; the static type of the argument
     * picks which one runs.
     */
    override fun inject(oblaNorFragment: OblaNorFragment) = app.injectMembers(oblaNorFragment)

    override fun inject(oblaNorShareFragment: OblaNorShareFragment) = app.injectMembers(oblaNorShareFragment)

    override fun injectInvitationFragment(invitationFragment: InvitationFragment) = app.injectMembers(invitationFragment)

    override fun inject(settingsFragment: SettingsFragment) = app.injectMembers(settingsFragment)

    override fun inject(deleteUserFragment: DeleteUserFragment) = app.injectMembers(deleteUserFragment)

    override fun inject(becomeAPartnerFragment: BecomeAPartnerFragment) = app.injectMembers(becomeAPartnerFragment)

    override fun injectActiveMonitoringFragment(activeMonitoringFragment: ActiveMonitoringFragment) = app.injectMembers(activeMonitoringFragment)

    override fun attach(feedbackFragment: FeedbackFragment) = app.injectMembers(feedbackFragment)

    override fun inject(searchFragment: SearchFragment) = app.injectMembers(searchFragment)

    override fun injectReportProblemFragment(reportProblemFragment: ReportProblemFragment) = app.injectMembers(reportProblemFragment)

    override fun injectLocationReviewFragment(locationReviewFragment: LocationReviewFragment) = app.injectMembers(locationReviewFragment)

    /**
     * This is the one injector that does more than forward: after member injection it sets two
     * sources on the fragment through ConnectorsBinding, each looked up from app by class. Both
     * lookups run on every injection, so each fragment gets whatever app.get returns at that
     * moment.
     */
    override fun onConnectorsBound(locationConnectorsFragment: LocationConnectorsFragment) {
        app.injectMembers(locationConnectorsFragment)
        // The leading slot gets the LocationFetcher and the trailing slot the
        // UserProfileRepository; swapping the two setters swaps which object lands in which slot.
        ConnectorsBinding.setLeadingSource(locationConnectorsFragment, app.get(LocationFetcher::class.java))
        ConnectorsBinding.setTrailingSource(locationConnectorsFragment, app.get(UserProfileRepository::class.java))
    }

    /**
     * attachTo, setup and the other names below are the names their interfaces declare; only the
     * parameter type ties each method to its fragment.
     */
    override fun attachTo(locationInfoFragment: LocationInfoFragment) = app.injectMembers(locationInfoFragment)

    override fun setup(workingHoursFragment: WorkingHoursFragment) = app.injectMembers(workingHoursFragment)

    override fun injectMapFragment(mapFragment: MapFragment) = app.injectMembers(mapFragment)

    override fun injectMapWrapperFragment(mapWrapperFragment: MapWrapperFragment) = app.injectMembers(mapWrapperFragment)

    override fun injectReservation(upcomingReservationFragment: UpcomingReservationFragment) = app.injectMembers(upcomingReservationFragment)

    override fun sortLocation(shortLocationFragment: ShortLocationFragment) = app.injectMembers(shortLocationFragment)

    override fun injectCard(shortLocationCardFragment: ShortLocationCardFragment) = app.injectMembers(shortLocationCardFragment)

    override fun injectCharger(mcChargerBottomSheetFragment: McChargerBottomSheetFragment) = app.injectMembers(mcChargerBottomSheetFragment)

    /**
     * Despite its name, this method only injects the bottom-sheet navigation fragment it is given.
     */
    override fun onSelectionChanged(bottomSheetNavigationFragment: BottomSheetNavigationFragment) = app.injectMembers(bottomSheetNavigationFragment)

    override fun injectMapFilter(mapFilterFragment: MapFilterFragment) = app.injectMembers(mapFilterFragment)

    override fun injectOperators(filterOperatorsFragment: FilterOperatorsFragment) = app.injectMembers(filterOperatorsFragment)

    /**
     * This serves the connector filter fragment; it is not the location connectors fragment
     * handled by onConnectorsBound, which alone gets the extra sources.
     */
    override fun injectConnectors(filterConnectorsFragment: FilterConnectorsFragment) = app.injectMembers(filterConnectorsFragment)

    override fun injectLoginNameFragment(loginNameFragment: LoginNameFragment) = app.injectMembers(loginNameFragment)

    override fun injectPhoneLoginFragment(phoneLoginFragment: PhoneLoginFragment) = app.injectMembers(phoneLoginFragment)

    override fun injectPhoneVerificationFragment(phoneVerificationFragment: PhoneVerificationFragment) = app.injectMembers(phoneVerificationFragment)

    override fun injectPlugAndChargeConfirmFragment(plugAndChargeConfirmFragment: PlugAndChargeConfirmFragment) = app.injectMembers(plugAndChargeConfirmFragment)

    override fun inject(shopFragment: ShopFragment) = app.injectMembers(shopFragment)

    override fun register(aboutAppFragment: AboutAppFragment) = app.injectMembers(aboutAppFragment)

    override fun inject(reservationsFragment: ReservationsFragment) = app.injectMembers(reservationsFragment)

    /**
     * This is the last injector. A fragment whose base casts the component to an interface this
     * class does not implement fails with ClassCastException at that cast.
     */
    override fun initialize(archiveReservationFragment: ArchiveReservationFragment) = app.injectMembers(archiveReservationFragment)
}

/** Builds a view model through its constructor, with its repositories from the app component. */
class ViewModelComponentImpl(val app: DaggerAppComponent) :
    ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * A new map is made on each call. Each lookup of a ViewModel class returns a new Provider, and
     * each get on that Provider calls app.create again, so nothing is cached here. The result is
     * cast to ViewModel, and a result of any other type throws ClassCastException.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        ViewModelClasses { type -> Provider { app.create(type) as ViewModel } }

    /**
     * There are no assisted view models: the map is empty, so no class is found in it.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val app: DaggerAppComponent) : ViewModelComponentBuilder {
        // Both setters return the builder unchanged and keep nothing, so build depends on app
        // alone and the component it makes never sees the handle or the lifecycle.
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        // Each build makes a new component, so components share nothing but app.
        override fun build(): ViewModelComponent = ViewModelComponentImpl(app)
    }
}

/** Every view model class is a key; the value is made for the class asked for. */
private class ViewModelClasses<V : Any>(private val value: (Class<*>) -> V) : AbstractMap<Class<*>, V>() {
    /**
     * entries is always empty, so size, isEmpty, keys, values and iteration all report an empty
     * map; only containsKey and get see the view model classes.
     */
    override val entries: Set<Map.Entry<Class<*>, V>> get() = emptySet()
    /**
     * Any class assignable to ViewModel counts, including ViewModel itself and abstract
     * subclasses; any other class is absent.
     */
    override fun containsKey(key: Class<*>) = ViewModel::class.java.isAssignableFrom(key)
    /**
     * For a ViewModel subclass the lambda runs on every get, so nothing is cached;
     * get(String::class.java) skips the lambda and returns null.
     */
    override fun get(key: Class<*>): V? = if (containsKey(key)) value(key) else null
}

/** Hilt's view-model factory, with the view-model component as the maker of every view model. */
private fun viewModelFactoryFactory(app: DaggerAppComponent): DefaultViewModelFactories.InternalFactoryFactory =
    DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        ViewModelClasses { true },
        ViewModelComponentImpl.Builder(app),
    )
