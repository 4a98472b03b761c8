package com.go.tou.presentation.wallet

import app.resources.ResourceIds
import backend.BackendStandIn
import com.go.tou.R
import com.go.tou.databinding.FragmentProfileBinding
import com.go.tou.databinding.FragmentWalletBinding
import com.go.tou.databinding.FragmentWalletPopUpBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.go.tou.presentation.profile.ProfileFragment
import com.go.tou.presentation.wallet.fragments.WalletFragment
import com.go.tou.presentation.wallet.fragments.WalletRefillFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.texts
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen

/** The wallet's jobs through the app, against the backend stand-in, as a user with one paid top-up of 100 units. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private lateinit var token: String

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn("+15550100888")
        val signed = call("POST", "/api/v3.1/replenishment/liqpay", """{"units":100,"walletId":${walletJson().getLong("id")}}""", token)
        val payment = JSONObject(String(Base64.getDecoder().decode(signed.getJSONObject("data").getString("data"))))
        BackendStandIn.confirmPayment(payment.getLong("id"))
    }

    @After
    fun stop() = TestApp.stop()

    private fun walletJson() = call("GET", "/api/auth/v4/getUser", token = token).getJSONObject("customerWallet")

    @Test
    fun walletShowsItsHistoryAndAnUnpaidTopUpLeavesTheBalance() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId =
            ResourceIds.open_profile
        waitFor("profile") { navigation.childFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = navigation.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        FragmentProfileBinding.bind(profile.requireView()).cvYourWallet.performClick()

        // The wallet card shows the balance, and its history the paid top-up.
        waitFor("wallet history") { (activity.screen() as? WalletFragment)?.view?.let { "+100" in texts(it) } == true }
        val wallet = FragmentWalletBinding.bind(activity.screen()!!.requireView())
        assertTrue(texts(wallet.rvWalletHistory).contains("PAYMENT_TITLE"))
        assertTrue(texts(wallet.rvWallets).any { it.startsWith("100 UAH") })

        // Top up: below the stand-in's minimum of 50 units is refused once the amount is worked out.
        wallet.rightLayout.performClick()
        waitFor("top-up screen") { (activity.screen() as? WalletRefillFragment)?.view != null }
        val refill = FragmentWalletPopUpBinding.bind(activity.screen()!!.requireView())
        refill.etUnits.setText("10")
        val minimum = activity.getString(R.string.min_refill_amount_message, 50, "UAH")
        waitFor("minimum message") { refill.tvLimit.isShown && refill.tvLimit.text.toString() == minimum }
        assertFalse(refill.gtubWalletReplenish.isEnabled)

        // 120 units cost 120 UAH; paying opens the LiqPay checkout, and unpaid the balance stays.
        refill.etUnits.setText("120")
        waitFor("amount of 120 units") { refill.gtubWalletReplenish.text.toString() == activity.getString(R.string.pay_amount, 120, "UAH") }
        refill.gtubWalletReplenish.performClick()
        waitFor("checkout") {
            shadowOf(activity).peekNextStartedActivity()?.dataString?.startsWith("https://www.liqpay.ua/api/3/checkout?data=") == true
        }
        assertEquals(100.0, walletJson().getDouble("amount"), 0.0)
    }
}
