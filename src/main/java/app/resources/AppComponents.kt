package app.resources

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationComponent
import com.go.tou.presentation.main.CheckInViewModel
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.main.MainActivityViewModel
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.navigation.MainNavigationViewModel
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import maininjector.MainActivity_GeneratedInjector
import ui.BaseBindingFragment
import ui.BaseFragment

/** Lives as long as the activity's view models, across configuration changes. */
class RetainedComponent(val app: DaggerAppComponent, val savedStateHandleHolder: SavedStateHandleHolder?) :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityComponentImpl(app, checkNotNull(activity))
    }

    class Builder(private val app: DaggerAppComponent) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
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

    override fun injectMainActivity(mainActivity: MainActivity) {
        mainActivity.router = app.router
        mainActivity.navigatorBinding = app.navigatorBinding
        mainActivity.authSession = app.authSession
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        viewModelFactoryFactory(app)

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentComponentImpl(app, checkNotNull(fragment))
    }
}

/** A fragment's component: the injector every fragment base casts it to. */
class FragmentComponentImpl(val app: DaggerAppComponent, val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    BaseBindingFragment.MembersInjector,
    NavigationComponent {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        viewModelFactoryFactory(app)

    override fun injectMembers(fragment: BaseBindingFragment) {
        if (fragment is BaseFragment) fragment.router = app.router
    }

    override fun injectMainNavigationFragment(mainNavigationFragment: MainNavigationFragment) {
        mainNavigationFragment.router = app.router
        mainNavigationFragment.analytics = app.authSession
        mainNavigationFragment.webSocketManager = app.webSocketManager
    }
}

/** Builds the view models the screens ask for, one component per view model. */
class ViewModelComponentImpl(val app: DaggerAppComponent, val savedStateHandle: SavedStateHandle?) :
    ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        MainActivityViewModel::class.java to Provider { MainActivityViewModel(app.deviceRegistrar, app.userProfileRepository) },
        CheckInViewModel::class.java to Provider {
            CheckInViewModel(app.currentReservationRepository, app.localReservationRepository)
        },
        MainNavigationViewModel::class.java to Provider { MainNavigationViewModel(app.reservationRepository) },
    )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(private val app: DaggerAppComponent) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelComponentImpl(app, handle)
    }
}

/** Hilt's view-model factory, told which classes the view-model component builds. */
private fun viewModelFactoryFactory(app: DaggerAppComponent): DefaultViewModelFactories.InternalFactoryFactory {
    val keys = ViewModelComponentImpl(app, null).hiltViewModelMap.keys.associateWith { true }
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, ViewModelComponentImpl.Builder(app))
}
