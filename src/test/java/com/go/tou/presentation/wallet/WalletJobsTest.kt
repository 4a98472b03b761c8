package com.go.tou.presentation.wallet

import android.os.Looper
import app.binding.CardItemBinding2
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
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stripe.android.Stripe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestApp
import testing.texts
import testing.TestApp.call
import testing.TestApp.checkoutPayment
import testing.TestApp.payment
import testing.TestApp.waitFor
import payment.PaymentSource
import testing.screen
import ui.duplicatedpayment.DuplicatedPaymentFragment
import wallet.TransactionAdapter
import wallet.WalletAdapter

/** The wallet's jobs through the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun start() = TestApp.start()

    @After
    fun stop() {
        TestApp.stop()
        Stripe.setTestPaymentsSucceed(false)
        PaymentsClient.setTestPaymentData(null)
    }

    private fun walletJson() = call("GET", "/api/auth/v4/getUser", token = token).getJSONObject("customerWallet")

    /** A LiqPay top-up of [units] started at the stand-in, as another device would; its payment id. */
    private fun topUp(units: Int) = payment(call("POST", "/api/v3.1/replenishment/liqpay",
        """{"units":$units,"walletId":${walletJson().getLong("id")}}""", token).getJSONObject("data").getString("data")).getLong("id")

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

    /** The top-up screen of the wallet on the wallet screen's current page, once the wallets are shown. */
    private fun openTopUp(wallet: FragmentWalletBinding): FragmentWalletPopUpBinding {
        waitFor("the wallet's card") { texts(wallet.rvWallets).any { "UAH" in it } }
        wallet.rightLayout.performClick()
        return topUpScreen()
    }

    /** The top-up screen, once it shows its wallet. */
    private fun topUpScreen(): FragmentWalletPopUpBinding {
        waitFor("top-up screen") { activity.screen()?.view?.takeIf { activity.screen() is WalletRefillFragment }
            ?.let { "UAH" in FragmentWalletPopUpBinding.bind(it).tvWallet.text } == true }
        return FragmentWalletPopUpBinding.bind(activity.screen()!!.requireView())
    }

    /** Types [units] and waits for their price (one UAH a unit) on the pay button. */
    private fun FragmentWalletPopUpBinding.enter(units: Int) {
        etUnits.setText("$units")
        waitFor("amount of $units units") { gtubWalletReplenish.text.toString() == activity.getString(R.string.pay_amount, units, "UAH") }
    }

    /** The wallet screen's page of the user's wallet paid through [source]. */
    private fun FragmentWalletBinding.page(source: PaymentSource) {
        val adapter = rvWallets.adapter as WalletAdapter
        waitFor("the user's three wallets") { adapter.itemCount == 3 }
        rvWallets.currentItem = (0 until 3).first { adapter.getWalletAt(it)!!.paymentSource == source }
    }

    private fun duplicatedPayment(): CardItemBinding2 {
        waitFor("duplicated payment screen") { (activity.screen() as? DuplicatedPaymentFragment)?.view != null }
        return CardItemBinding2.bind(activity.screen()!!.requireView())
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
        BackendStandIn.confirmPayment(checkoutPayment(url).getLong("id"))
        refill.imgClose.performClick()
        // The new row is read from the history's adapter: the list's rows on screen can stay those laid out before its reload.
        waitFor("new balance") {
            texts(wallet().rvWallets).any { it.startsWith("3370 UAH") } && (wallet().rvWalletHistory.adapter as TransactionAdapter).peek(0)?.transactionAmount == 120f
        }
    }

    @Test
    fun aSecondTopUpWhileOneIsUnpaidAsksFirst() {
        token = TestApp.signIn()
        val refill = openTopUp(openWallet())
        refill.enter(60)
        refill.gtubWalletReplenish.performClick()
        checkout()

        // The 60 units are unpaid at the stand-in: a second top-up asks first, and going on opens its checkout.
        refill.enter(70)
        refill.gtubWalletReplenish.performClick()
        duplicatedPayment().secondaryButton.performClick()
        assertEquals(70.0, checkoutPayment(checkout()).getDouble("units"), 0.0)

        // Asked again, the other button closes the top-up screen, back to the wallet, with nothing paid.
        val again = topUpScreen()
        again.enter(80)
        again.gtubWalletReplenish.performClick()
        duplicatedPayment().primaryButton.performClick()
        wallet()
        assertEquals(0.0, walletJson().getDouble("amount"), 0.0)
    }

    @Test
    fun cardGooglePayAndIPayTopUpsReachTheStandIn() {
        token = TestApp.signIn("+15550100777")
        val wallet = openWallet()

        // The Stripe wallet's top-up offers a card and, unready by default, no Google Pay; the picker has no card to pay with.
        wallet.page(PaymentSource.STRIPE)
        var refill = openTopUp(wallet)
        refill.enter(60)
        assertTrue(refill.btnPayLiq.isShown)
        assertFalse(refill.btnPayGoogle.isShown)
        refill.btnPayLiq.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(refill.gtubWalletReplenish.isEnabled)

        // With the test's card chosen, the top-up is asked of the stand-in and confirmed by Stripe: the screen closes.
        Stripe.setTestPaymentsSucceed(true)
        refill.btnPayLiq.performClick()
        waitFor("card chosen") { refill.gtubWalletReplenish.isEnabled }
        refill.gtubWalletReplenish.performClick()

        // Google Pay, ready with the test's payment data, pays through a Stripe card too; the card's top-up is
        // still unpaid at the stand-in (no provider confirmed it), so the app asks first, and going on pays (the screen closes).
        PaymentsClient.setTestPaymentData(GOOGLE_PAY_DATA)
        wallet().page(PaymentSource.STRIPE)
        refill = openTopUp(wallet())
        refill.enter(70)
        waitFor("Google Pay button") { refill.btnPayGoogle.isShown && refill.btnPayGoogle.isEnabled }
        refill.btnPayGoogle.performClick()
        duplicatedPayment().secondaryButton.performClick()

        // The iPay wallet's top-up opens the checkout address the stand-in answers; nothing is paid anywhere.
        wallet().page(PaymentSource.I_PAY)
        refill = openTopUp(wallet())
        refill.enter(80)
        refill.gtubWalletReplenish.performClick()
        assertTrue(checkout().startsWith("${TestApp.base}/ipay/checkout/"))
        val wallets = TestApp.list("/api/v3/wallet", token)
        assertEquals(listOf(0.0, 0.0, 0.0), (0 until wallets.length()).map { wallets.getJSONObject(it).getDouble("amount") })
    }

    companion object {
        /** Google Pay's answer for a card, with the Stripe token it was tokenised to. */
        private const val GOOGLE_PAY_DATA = """{"apiVersion":2,"apiVersionMinor":0,"paymentMethodData":{"type":"CARD",
            "description":"Visa 1111","info":{"cardNetwork":"VISA","cardDetails":"1111"},"tokenizationData":{"type":"PAYMENT_GATEWAY",
            "token":"{\"id\":\"tok_1\",\"object\":\"token\",\"type\":\"card\",\"created\":1700000000,\"livemode\":false,\"used\":false}"}}}"""

        /** The Stripe key the app reads at its start, a made-up test key. */
        @BeforeClass
        @JvmStatic
        fun stripeKey() {
            System.setProperty("stripe.publishableKey", "pk_test_standin")
        }
    }
}
