/*
 * Builds navigation destinations for the app. Most functions create a fragment inside a lambda
 * handed to FragmentDestination.create. The geo, dial, share and generic URI functions wrap an
 * Android Intent in IntentDestination.create instead. Four fragment destinations also pass a fixed
 * tag to create: "mapFragment", "reservationFragment", "profileFragment" and "shopFragment".
 * Arguments mostly reach each fragment's newInstance as given, with the conversions noted where
 * they happen. The functions after the instance property are aliases that delegate to the earlier
 * ones, sometimes reordering or dropping arguments. openInCustomTab, and openUrl which delegates
 * to it, launch a page directly rather than returning a destination.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.attributes.ShopItemFragment
import app.charger.filter.FilterOperatorsParcelable
import app.gallery.LocationDetailFragment
import app.impact.OblaNorDetailsFragment
import app.login.LoginFragment
import app.partner.BecomePartnerSuccessFragment
import app.plugandcharge.ui.PlugAndChargeActivatedFragment
import app.plugandcharge.ui.PlugAndChargeInfoFragment
import app.shop.success.ShopSuccessOrderFragment
import app.timetable.ReservationTimeTableFragment
import alltariffs.AllTariffsFragment
import app.amenities.AmenitiesFragment
import charging.ChargingInstructionFragment
import com.go.tou.domain.entities.location.LocationAmenity
import com.go.tou.domain.entities.location.LocationConnector
import com.go.tou.domain.entities.payment.PaymentTypeParamsRequestBody
import com.go.tou.presentation.archive.ArchiveReservationFragment
import com.go.tou.presentation.chargingSummary.ChargingSummaryFragment
import com.go.tou.presentation.feedback.FeedbackFragment
import com.go.tou.presentation.helpf.aboutApp.AboutAppFragment
import com.go.tou.presentation.location.info.workinghours.WorkingHoursFragment
import com.go.tou.presentation.location.report.ReportProblemFragment
import com.go.tou.presentation.login.name.LoginNameFragment
import com.go.tou.presentation.login.phone.PhoneLoginFragment
import com.go.tou.presentation.login.phone.verification.PhoneVerificationFragment
import com.go.tou.presentation.map.MapFragment
import com.go.tou.presentation.map.filter.MapFilterFragment
import com.go.tou.presentation.map.filter.connectors.FilterConnectorsFragment
import com.go.tou.presentation.map.filter.operators.FilterOperatorsFragment
import com.go.tou.presentation.monitoring.MonitoringFragment
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.plugandcharge.confirm.PlugAndChargeConfirmFragment
import com.go.tou.presentation.profile.ProfileFragment
import com.go.tou.presentation.profile.editprofile.bday.EditBdayFragment
import com.go.tou.presentation.profile.editprofile.country.EditCountryFragment
import com.go.tou.presentation.profile.editprofile.mail.LoginMailFragment
import com.go.tou.presentation.profile.editprofile.name.EditNameFragment
import com.go.tou.presentation.profile.invitation.InvitationFragment
import com.go.tou.presentation.profile.mycars.MyCarsFragment
import com.go.tou.presentation.profile.mycars.brandModel.BrandModelFragment
import com.go.tou.presentation.profile.mycars.configuration.CarConfigurationsFragment
import com.go.tou.presentation.profile.mycars.connectors.CarConnectorsFragment
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import com.go.tou.presentation.profile.mycars.details.CarDetailsFragment
import com.go.tou.presentation.profile.mycars.report.CarReportFragment
import com.go.tou.presentation.profile.oblanor.OblaNorFragment
import com.go.tou.presentation.profile.oblanor.share.OblaNorShareFragment
import com.go.tou.presentation.profile.partner.BecomeAPartnerFragment
import com.go.tou.presentation.profile.settings.SettingsFragment
import com.go.tou.presentation.profile.settings.deleteuser.DeleteUserFragment
import com.go.tou.presentation.search.SearchFragment
import com.go.tou.presentation.shop.ShopFragment
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.wallet.fragments.WalletFragment
import com.go.tou.presentation.wallet.fragments.WalletRefillFragment
import com.google.android.gms.maps.model.LatLng
import filter.FilterConnectors
import platenumber.EditPlateNumberFragment
import app.policy.PrivacyPolicyFragment
import profile.UserDetailsFragment
import reservation.decoration.ReservationBaseFragment
import reservation.success.ReservationSuccessFragment
import tariff.UniversalUiTariff
import ui.duplicatedpayment.DuplicatedPaymentFragment
import ui.shophistory.ShopHistoryFragment
import ui.userlevel.UserLevelListFragment
import destination.FragmentDestination
import destination.IntentDestination
import faq.HelpFaqFragment
import contact.ContactFragment
import about.AboutServiceFragment

/** Factories for the app's fragment and intent destinations. */
object Screens {

    /**
     * The fragment is built with no arguments inside the lambda; mainScreen and home both return
     * this same kind of destination by calling this function.
     */
    fun openMainNavigation() =
        FragmentDestination.create {
            MainNavigationFragment()
        }

    /**
     * Both strings reach LoginNameFragment.newInstance in the order received, so the phone number
     * must come first and the registration token second.
     */
    fun openLoginName(phoneNumber: String, registrationToken: String) =
        FragmentDestination.create {
            LoginNameFragment.newInstance(phoneNumber, registrationToken)
        }

    /**
     * Creates MapFilterFragment with no arguments; toMapFilter delegates here.
     */
    fun openMapFilter() =
        FragmentDestination.create {
            MapFilterFragment()
        }

    /**
     * The parcelable arrives under the parameter name filterConnectors and is passed unchanged to
     * FilterOperatorsFragment.newInstance.
     */
    fun openFilterOperators(filterConnectors: FilterOperatorsParcelable) =
        FragmentDestination.create {
            FilterOperatorsFragment.newInstance(filterConnectors)
        }

    fun openFilterConnectors(filterConnectors: FilterConnectors) =
        FragmentDestination.create {
            FilterConnectorsFragment.newInstance(filterConnectors)
        }

    /**
     * A null reservationId is not replaced with a default; it is forwarded as null to
     * PlugAndChargeConfirmFragment.newInstance.
     */
    fun openPlugAndCharge(reservationId: Long?) =
        FragmentDestination.create {
            PlugAndChargeConfirmFragment.newInstance(reservationId)
        }

    /**
     * Besides the lambda, create receives the tag "mapFragment"; openNavigation returns this same
     * destination by calling this function.
     */
    fun openMap() =
        FragmentDestination.create(tag = "mapFragment") {
            MapFragment()
        }

    /**
     * The geo URI has an empty coordinate part and carries the position as the q query. For
     * example, latitude 50.45 and longitude 30.52 become "geo:?q=50.45,30.52". With ACTION_VIEW,
     * the system picks which app handles it.
     */
    fun openMapLocation(latLong: LatLng) = IntentDestination.create {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("geo:?q=${latLong.latitude},${latLong.longitude}"),
        )
    }

    /**
     * Returns Unit and launches at once: a CustomTabsIntent with default builder settings opens
     * the parsed url using the given context. Because no destination is produced, callers cannot
     * route this through the same path as the other functions.
     */
    fun openInCustomTab(url: String, context: Context) {
        val customTabIntent = CustomTabsIntent.Builder().build()
        customTabIntent.launchUrl(context, Uri.parse(url))
    }

    fun openContact() =
        FragmentDestination.create {
            ContactFragment()
        }

    /**
     * locationId and locationName go to FeedbackFragment.newInstance in that order.
     */
    fun openFeedbackDetail(locationId: Long, locationName: String) =
        FragmentDestination.create {
            FeedbackFragment.newInstance(locationId, locationName)
        }

    /**
     * Creates UserLevelListFragment with no arguments; HelpFaqFragment is reached through
     * openHelpFaq instead.
     */
    fun openFaq() =
        FragmentDestination.create {
            UserLevelListFragment()
        }

    fun openPhoneVerification(phoneNumber: String) =
        FragmentDestination.create {
            PhoneVerificationFragment.newInstance(phoneNumber)
        }

    /**
     * Creates AboutServiceFragment with no arguments.
     */
    fun openPaymentMethod() =
        FragmentDestination.create {
            AboutServiceFragment()
        }

    /**
     * The item and flag are passed unchanged; openOrderDetail forwards its isFromBuy flag into
     * hasMode.
     */
    fun openShopSuccessOrder(shopHistoryOrderItem: ShopHistoryOrderItem, hasMode: Boolean) =
        FragmentDestination.create {
            ShopSuccessOrderFragment.newInstance(shopHistoryOrderItem, hasMode)
        }

    /**
     * Creates ShopHistoryFragment with no arguments.
     */
    fun openAccount() =
        FragmentDestination.create {
            ShopHistoryFragment()
        }

    fun openPartner() =
        FragmentDestination.create {
            BecomeAPartnerFragment()
        }

    /**
     * Creates BecomePartnerSuccessFragment; openNotification returns this same destination by
     * calling this function.
     */
    fun openNews() =
        FragmentDestination.create {
            BecomePartnerSuccessFragment()
        }

    fun openPhoneLogin() =
        FragmentDestination.create {
            PhoneLoginFragment()
        }

    fun openSettings() =
        FragmentDestination.create {
            SettingsFragment()
        }

    fun openDeleteUser() =
        FragmentDestination.create {
            DeleteUserFragment()
        }

    fun openPrivacyPolicy() =
        FragmentDestination.create {
            PrivacyPolicyFragment()
        }

    /**
     * Creates PlugAndChargeActivatedFragment. This is separate from plugAndChargeActivatedScreen,
     * which opens PlugAndChargeInfoFragment with isActivated set to true.
     */
    fun openContent() =
        FragmentDestination.create {
            PlugAndChargeActivatedFragment()
        }

    fun openCountry() =
        FragmentDestination.create {
            EditCountryFragment()
        }

    fun openOblaNor() =
        FragmentDestination.create {
            OblaNorFragment()
        }

    fun openCarListFragment() =
        FragmentDestination.create {
            MyCarsFragment()
        }

    /**
     * The list arrives as ArrayList<*> and is cast unchecked to ArrayList<EVPortModel>. Because
     * generic types are erased at runtime, the cast cannot fail here. An element of another type
     * would only fail later, when it is read as EVPortModel.
     */
    fun openCarConnectors(list: java.util.ArrayList<*>) =
        FragmentDestination.create {
            @Suppress("UNCHECKED_CAST")
            CarConnectorsFragment.newInstance(list as ArrayList<EVPortModel>)
        }

    /**
     * Uses the single-argument overload of CarDetailsFragment.newInstance; openCarSpec uses the
     * two-argument one, with carId before plugId.
     */
    fun openCarDetails(plugId: Long) =
        FragmentDestination.create {
            CarDetailsFragment.newInstance(plugId)
        }

    fun openCarSpec(carId: Long, plugId: Long) =
        FragmentDestination.create {
            CarDetailsFragment.newInstance(carId, plugId)
        }

    fun openCarConfiguration(carId: Long) =
        FragmentDestination.create {
            CarConfigurationsFragment.newInstance(carId)
        }

    fun openLocationReport(locationId: Long) =
        FragmentDestination.create {
            ReportProblemFragment.newInstance(locationId)
        }

    fun openMonitoring(sessionId: Long) =
        FragmentDestination.create {
            MonitoringFragment.newInstance(sessionId)
        }

    fun openSurvey() =
        FragmentDestination.create {
            UserDetailsFragment()
        }

    fun openRating() =
        FragmentDestination.create {
            LoginFragment()
        }

    fun openStationDetail(locationId: Long) =
        FragmentDestination.create {
            ShopItemFragment.newInstance(locationId)
        }

    fun openWorkingHours(locationId: Long) =
        FragmentDestination.create {
            WorkingHoursFragment.newInstance(locationId)
        }

    /**
     * The tariffs list is converted to an array, and the charger's order number, connector type,
     * power and status are passed field by field. A null isVip becomes false, so a connector with
     * isVip = null opens the fragment as non-VIP. workingHours is inserted between the VIP flag
     * and the connector type.
     */
    fun openInvoice(chargerInfo: LocationConnector, workingHours: String, tariffs: List<UniversalUiTariff>) =
        FragmentDestination.create {
            AllTariffsFragment.newInstance(
                tariffs.toTypedArray(),
                chargerInfo.orderNumber,
                chargerInfo.isVip ?: false,
                workingHours,
                chargerInfo.connectorType,
                chargerInfo.power,
                chargerInfo.status
            )
        }

    fun openDocument() =
        FragmentDestination.create {
            ChargingInstructionFragment()
        }

    /**
     * reservationDetails passes true for isVip and the RESERVATION_LIST open-from value for
     * connectorId. reservationSuccess passes its allowReturnBack and openFrom arguments into these
     * same two parameters.
     */
    fun openChargerStatus(id: Long, isVip: Boolean, connectorId: Int) = FragmentDestination.create {
        ReservationSuccessFragment.newInstance(id, isVip, connectorId)
    }

    /**
     * chargerIdList is copied into a new ArrayList and passed as a named argument. Later changes
     * to the caller's list do not reach the copy given to ReservationTimeTableFragment.
     */
    fun openChargerList(stationId: Long, chargerIdList: List<Long>) = FragmentDestination.create {
        ReservationTimeTableFragment.newInstance(
            stationId,
            chargerIdList = ArrayList(chargerIdList),
        )
    }

    /**
     * Uses the three-argument overload of ReservationTimeTableFragment.newInstance that takes a
     * payment body after the station and connector ids.
     */
    fun openPayment(stationId: Long, connectorId: Long, paymentTypeParamsRequestBody: PaymentTypeParamsRequestBody) =
        FragmentDestination.create {
            ReservationTimeTableFragment.newInstance(stationId, connectorId, paymentTypeParamsRequestBody)
        }

    /**
     * Trimming removes surrounding whitespace, so " +123 " becomes "tel:+123". ACTION_DIAL opens
     * the dialer with the number filled in and does not place the call.
     */
    fun openDial(phoneNumber: String) = IntentDestination.create {
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.trim()}"))
    }

    /**
     * Tagged "reservationFragment", like the other tagged destinations.
     */
    fun openReservation() =
        FragmentDestination.create(tag = "reservationFragment") {
            ReservationBaseFragment()
        }

    fun openArchive() =
        FragmentDestination.create {
            ArchiveReservationFragment()
        }

    /**
     * Creates LocationDetailFragment with locationId and the isCustomEnabled flag, in that order.
     */
    fun openChargingMonitor(locationId: Long, isCustomEnabled: Boolean) =
        FragmentDestination.create {
            LocationDetailFragment.newInstance(locationId, isCustomEnabled)
        }

    fun openSearch() =
        FragmentDestination.create {
            SearchFragment()
        }

    fun openFavourites() =
        FragmentDestination.create {
            OblaNorDetailsFragment()
        }

    /**
     * reservationSummary forwards its reservationId here as sessionId.
     */
    fun openChargingSummary(sessionId: Long) =
        FragmentDestination.create {
            ChargingSummaryFragment.newInstance(sessionId)
        }

    fun openProfile() =
        FragmentDestination.create(tag = "profileFragment") {
            ProfileFragment()
        }

    fun openInvitation() =
        FragmentDestination.create {
            InvitationFragment()
        }

    /**
     * The string s goes unchanged to EditPlateNumberFragment.newInstance.
     */
    fun openRegion(s: String) =
        FragmentDestination.create {
            EditPlateNumberFragment.newInstance(s)
        }

    fun openName() =
        FragmentDestination.create {
            EditNameFragment()
        }

    fun openBirthday() =
        FragmentDestination.create {
            EditBdayFragment()
        }

    /**
     * b defaults to false when omitted and is passed to LoginMailFragment.newInstance.
     */
    fun openEmail(b: Boolean = false) =
        FragmentDestination.create {
            LoginMailFragment.newInstance(b)
        }

    /**
     * Both values may be null and are forwarded as given; toNotEnoughUnits and notEnoughUnits both
     * delegate here unchanged.
     */
    fun openWalletTopUp(id: Long?, money: Double?) =
        FragmentDestination.create {
            WalletRefillFragment.newInstance(id, money)
        }

    fun openWallet() =
        FragmentDestination.create {
            WalletFragment()
        }

    fun openShop() =
        FragmentDestination.create(tag = "shopFragment") {
            ShopFragment()
        }

    fun openHelp() =
        FragmentDestination.create {
            DuplicatedPaymentFragment()
        }

    fun openBrandModel() =
        FragmentDestination.create {
            BrandModelFragment()
        }

    fun openHelpFaq() =
        FragmentDestination.create {
            HelpFaqFragment()
        }

    fun openAboutApp() =
        FragmentDestination.create {
            AboutAppFragment()
        }

    /**
     * Both parameters have defaults. plugAndChargeActivatedScreen sets only isActivated, and
     * reservationInfo sets only reservationId, leaving the other at its default.
     */
    fun openSession(reservationId: Long? = null, isActivated: Boolean = false) =
        FragmentDestination.create {
            PlugAndChargeInfoFragment.newInstance(reservationId, isActivated)
        }

    fun openImpactShare() =
        FragmentDestination.create {
            OblaNorShareFragment()
        }

    fun openCarReport() =
        FragmentDestination.create {
            CarReportFragment()
        }

    /**
     * All three arguments are Long, so they are passed in the overload's order locationId,
     * chargerId, editedReservationId. The compiler cannot catch a swap.
     */
    fun openSessionDetail(reservationId: Long, connectId: Long, locationId: Long) =
        FragmentDestination.create {
            ReservationTimeTableFragment.newInstance(locationId, connectId, reservationId)
        }

    /**
     * The string is parsed without checks, so its scheme alone decides what the system resolves
     * the ACTION_VIEW intent to.
     */
    fun openUri(uriStr: String) = IntentDestination.create {
        Intent(Intent.ACTION_VIEW, Uri.parse(uriStr))
    }

    /**
     * A text/plain ACTION_SEND intent carries the url as EXTRA_TEXT. Intent.createChooser wraps it
     * with a fixed title, so the destination holds the chooser intent rather than the send intent.
     * The system then always shows the app picker.
     */
    fun openShareIntent(url: String) = IntentDestination.create {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }.let { sendIntent ->
            Intent.createChooser(
                sendIntent,
                "Привіт! Подивись на це!",
            )
        }
    }

    /**
     * The cast to ArrayList<LocationAmenity> is unchecked in the same way as in openCarConnectors;
     * a wrong element type fails only when an element is read.
     */
    fun openAmenities(amenities: ArrayList<*>) =
        FragmentDestination.create {
            @Suppress("UNCHECKED_CAST")
            AmenitiesFragment.newInstance(amenities as ArrayList<LocationAmenity>)
        }

    /** The form some callers use: Screens.instance.openX(). */
    val instance: Screens get() = this

    /** The bottom bar's navigation tab is the map. */
    fun openNavigation() = openMap()

    /**
     * The four aliases from here to toMapFilter take no arguments and return the same destination
     * as their target function.
     */
    fun mainScreen() = openMainNavigation()

    fun home() = openMainNavigation()

    fun toSearch() = openSearch()

    fun toMapFilter() = openMapFilter()

    /** Too few units for a reservation: the wallet top-up, with the units needed. */
    fun toNotEnoughUnits(id: Long?, money: Double?) = openWalletTopUp(id, money)

    fun notEnoughUnits(id: Long?, money: Double?) = openWalletTopUp(id, money)

    /**
     * Delegates to openCarListFragment, which creates MyCarsFragment.
     */
    fun openCarList() = openCarListFragment()

    /** The tree has no notifications screen; the profile's bell opens the news screen. */
    fun openNotification() = openNews()

    /**
     * isFromBuy becomes the hasMode argument of ShopSuccessOrderFragment.newInstance.
     */
    fun openOrderDetail(item: ShopHistoryOrderItem, isFromBuy: Boolean) = openShopSuccessOrder(item, isFromBuy)

    /**
     * Launches immediately, like openInCustomTab, and returns Unit.
     */
    fun openUrl(url: String, context: Context) = openInCustomTab(url, context)

    /** After activation, the plug-and-charge screen in its activated state. */
    fun plugAndChargeActivatedScreen() = openSession(isActivated = true)

    /**
     * The third argument is an open-from code read from
     * ReservationSuccessFragment.ReservationOpenFrom, even though openChargerStatus names that
     * parameter connectorId.
     */
    fun reservationDetails(reservationId: Long) =
        openChargerStatus(reservationId, true, ReservationSuccessFragment.ReservationOpenFrom.RESERVATION_LIST.value)

    /**
     * A null reservationId stays null, and isActivated keeps its default of false.
     */
    fun reservationInfo(reservationId: Long?) = openSession(reservationId)

    /**
     * allowReturnBack lands in the parameter openChargerStatus calls isVip, and openFrom lands in
     * connectorId.
     */
    fun reservationSuccess(reservationId: Long, allowReturnBack: Boolean, openFrom: Int) =
        openChargerStatus(reservationId, allowReturnBack, openFrom)

    /** The summary of a finished reservation; the location name is not shown there. */
    fun reservationSummary(reservationId: Long, locationName: String) = openChargingSummary(reservationId)

    /**
     * The arguments are reversed here and reversed again in openSessionDetail. For example,
     * chargerDetails(7, 3, 42) calls openSessionDetail(42, 3, 7), which passes (7, 3, 42) to
     * newInstance, so location, charger and reservation arrive in the overload's order.
     */
    fun chargerDetails(locationId: Long, chargerId: Long, reservationId: Long) =
        openSessionDetail(reservationId, chargerId, locationId)
}
