package com.go.tou.presentation.main

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources.ResourceIds
import app.charger.map.DeepLinkResolver
import app.data.remote.AppInfoRepository
import app.charger.map.StationQuery
import app.event.CheckinFbShareResultEvent
import app.navigation.Screens
import app.prefs.AppSharedPreferences
import app.session.AppUpdateController
import app.share.CheckInCallback
import app.share.FacebookPost
import app.share.FacebookStory
import app.share.InstagramPost
import app.share.InstagramStory
import app.share.SocialNetwork
import app.share.SocialShareManager
import app.ui.dialogs.DialogHelper
import auth.AuthSession
import com.go.tou.data.network.rest.requestbody.DeviceIdBody
import com.go.tou.domain.entities.reservations.CheckInResponse
import com.go.tou.presentation.wallet.fragments.WalletRefillFragment
import com.google.firebase.messaging.FirebaseMessaging
import ext.DeviceInfo
import javax.inject.Inject
import navigation.AppNavigator
import navigation.NavigationRouter
import navigation.NavigatorBinding
import navigation.OnBackPressedHandler

/**
 * The only activity. Its screens are fragments in the content view, shown by the router: the
 * main navigation when a token is saved, otherwise the login screen. It also runs the check-in:
 * a photo at the charger, shared on a social network, then sent as a check-in; and it offers
 * the Play Store's in-app update.
 */
class MainActivity : HiltMainActivity(), CheckInCallback {

    @Inject
    lateinit var router: NavigationRouter

    @Inject
    lateinit var navigatorBinding: NavigatorBinding

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    private val viewModel: MainActivityViewModel by viewModels()

    private val checkInViewModel: CheckInViewModel by viewModels()

    private val navigator by lazy { AppNavigator(this, android.R.id.content) }

    private val socialShareManager by lazy {
        SocialShareManager().apply {
            addNetwork(FacebookPost())
            addNetwork(FacebookStory())
            addNetwork(InstagramPost())
            addNetwork(InstagramStory())
        }
    }

    private val updateFlowResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    /** A flexible update is installed as soon as it is downloaded. */
    private val appUpdateController: AppUpdateController by lazy {
        AppUpdateController(
            applicationContext,
            {},
            { appUpdateController.completeUpdate() },
            appInfoRepository,
            appSharedPreferences,
        )
    }

    /** With the photo taken, the networks to share it on are offered. */
    private val takeCheckInPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) socialShareManager.show(supportFragmentManager, this)
    }

    /** The dynamic link the app was opened with, once resolved. */
    private var deepLink: StationQuery? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens' snackbars (Fragment.showSnackbar) are made on this view.
        setContentView(FrameLayout(this).apply { id = ResourceIds.snackbarContainer })
        if (savedInstanceState == null) {
            router.newRootScreen(if (authSession.hasToken()) Screens.openMainNavigation() else Screens.openRating())
        }
        if (authSession.hasToken()) {
            viewModel.fetchUser()
            registerDevice()
            if (savedInstanceState == null) openNotification()
        }
        DeepLinkResolver.resolve(this, intent) {
            deepLink = it
            // A location link opens that location.
            (it as? StationQuery.ByLocation)?.locationId?.toLongOrNull()
                ?.let { id -> router.navigateTo(Screens.openChargingMonitor(id, false)) }
        }
        appUpdateController.checkForUpdate(updateFlowResult, updateFlowResult, lifecycleScope)
        checkInViewModel.getCheckInState().observe(this) { event ->
            (event.getContentIfNotHandled() as? CheckInResponse)?.let { DialogHelper.showCheckInResult(this, it) }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
                if (fragment is OnBackPressedHandler) fragment.onBackPressed() else router.exit()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        navigatorBinding.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorBinding.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        appUpdateController.unregisterListener()
        super.onDestroy()
    }

    /** A tapped balance notification opens the wallet; the prediction one, the top-up for the units it needs. */
    private fun openNotification() {
        when (intent.getSerializableExtra(NOTIFICATION_TYPE)?.toString()) {
            "LOW_BALANCE" -> router.navigateTo(Screens.openWallet())
            "LOW_BALANCE_PREDICTION" ->
                router.navigateTo(Screens.openWalletTopUp(null, intent.getDoubleExtra("notification_need_units", 0.0)))
        }
    }

    /** Registers this device's push token with the server, as FCMService does for a new token. */
    private fun registerDevice() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
            viewModel.updateDeviceId(
                DeviceIdBody(
                    DeviceInfo.getAndroidId(contentResolver), DeviceInfo.getBrand(), DeviceInfo.getModel(),
                    fcmToken, DeviceInfo.getOsVersion(), locale = DeviceInfo.getLanguage2(),
                )
            )
        }
    }

    /** The invitation code of the link the app was opened with, for sign-up. */
    fun getDeepLink(): String? = (deepLink as? StationQuery.ByCode)?.code

    /** At the charger with location granted: the check-in starts with a photo. */
    fun onLocationAccessGranted() {
        checkInViewModel.prefetchCheckIn()
        takeCheckInPhoto.launch(socialShareManager.createCaptureIntent(this))
    }

    override fun onCheckIn(socialNetwork: SocialNetwork) = checkInViewModel.checkIn(socialNetwork)

    /** A Facebook post reports its result here, and Google Pay (started for the activity) its payment to the top-up screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WalletRefillFragment.GOOGLE_PAY_REQUEST_CODE)
            supportFragmentManager.findFragmentById(android.R.id.content)?.onActivityResult(requestCode, resultCode, data)
        socialShareManager.forwardEvent(CheckinFbShareResultEvent(requestCode, resultCode, data))
    }

    companion object {
        const val NOTIFICATION_TYPE = "notification_type"
    }
}
