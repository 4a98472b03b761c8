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
import wallet.TransactionAdapter

/** The wallet's jobs through the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() = TestApp.stop()

    private fun walletJson() = call("GET", "/api/auth/v4/getUser", token = token).getJSONObject("customerWallet")

    /** A LiqPay top-up of [units] started at the stand-in, as another device would; its payment id. */
    private fun topUp(units: Int) = paymentId(call("POST", "/api/v3.1/replenishment/liqpay",
        """{"units":$units,"walletId":${walletJson().getLong("id")}}""", token).getJSONObject("data").getString("data"))

    /** The payment id in a LiqPay payment's signed data. */
    private fun paymentId(data: String) = JSONObject(String(Base64.getDecoder().decode(data))).getLong("id")

    /** The app started signed in, on the wallet screen reached from the profile's wallet card. */
    private fun openWallet(): FragmentWalletBinding {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId =
            ResourceIds.open_profile
        waitFor("profile") { navigation.childFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = navigation.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        FragmentProfileBinding.bind(profile.requireView()).cvYourWallet.performClick()
        return wallet()
    }

    private fun wallet(): FragmentWalletBinding {
        waitFor("wallet screen") { (activity.screen() as? WalletFragment)?.view != null }
        return FragmentWalletBinding.bind(activity.screen()!!.requireView())
    }

    /** The top-up screen of the wallet on the wallet screen's current page. */
    private fun openTopUp(wallet: FragmentWalletBinding): FragmentWalletPopUpBinding {
        wallet.rightLayout.performClick()
        waitFor("top-up screen") { (activity.screen() as? WalletRefillFragment)?.view != null }
        return FragmentWalletPopUpBinding.bind(activity.screen()!!.requireView())
    }

    /** Types [units] and waits for their price (one UAH a unit) on the pay button. */
    private fun FragmentWalletPopUpBinding.enter(units: Int) {
        etUnits.setText("$units")
        waitFor("amount of $units units") { gtubWalletReplenish.text.toString() == activity.getString(R.string.pay_amount, units, "UAH") }
    }

    /** The address of the checkout the app opens next. */
    private fun checkout(): String {
        var url: String? = null
        waitFor("checkout") { url = shadowOf(activity).nextStartedActivity?.dataString; url != null }
        return url!!
    }

    @Test
    fun historyListsEachTransactionOnceAndAPaidTopUpShowsTheNewBalance() {
        token = TestApp.signIn("+15550100888")
        repeat(65) { BackendStandIn.confirmPayment(topUp(50)) }
        val wallet = openWallet()

        // The history lists each of the 65 top-ups once, in the stand-in's order, across its pages.
        val rows = call("GET", "/api/v3.1/wallet/${walletJson().getLong("id")}/history?sort=date,desc&size=100&page=0", token = token)
            .getJSONArray("content").let { list -> (0 until list.length()).map { list.getJSONObject(it).getLong("id") } }
        val history = wallet.rvWalletHistory.adapter as TransactionAdapter
        waitFor("the history's last row") {
            wallet.rvWalletHistory.scrollToPosition(maxOf(history.itemCount - 1, 0))
            history.itemCount > 0 && history.peek(history.itemCount - 1)?.typeId == rows.last()
        }
        assertEquals(rows, history.getTransactions().map { it.typeId })
        assertTrue(texts(wallet.rvWalletHistory).contains("PAYMENT_TITLE"))
        assertTrue(texts(wallet.rvWallets).any { it.startsWith("3250 UAH") })

        // Top up: below the stand-in's minimum of 50 units is refused once the amount is worked out.
        val refill = openTopUp(wallet)
        refill.etUnits.setText("10")
        val minimum = activity.getString(R.string.min_refill_amount_message, 50, "UAH")
        waitFor("minimum message") { refill.tvLimit.isShown && refill.tvLimit.text.toString() == minimum }
        assertFalse(refill.gtubWalletReplenish.isEnabled)

        // 120 units cost 120 UAH; paying opens the LiqPay checkout, and unpaid the balance stays.
        refill.enter(120)
        refill.gtubWalletReplenish.performClick()
        val url = checkout()
        assertTrue(url.startsWith("https://www.liqpay.ua/api/3/checkout?data="))
        assertEquals(3250.0, walletJson().getDouble("amount"), 0.0)

        // The provider confirms the payment; closed, the top-up screen leaves the wallet with the new balance and row.
        BackendStandIn.confirmPayment(paymentId(url.substringAfter("data=").substringBefore("&")))
        refill.imgClose.performClick()
        waitFor("new balance") { texts(wallet().rvWallets).any { it.startsWith("3370 UAH") } && "+120" in texts(wallet().rvWalletHistory) }
    }
}
