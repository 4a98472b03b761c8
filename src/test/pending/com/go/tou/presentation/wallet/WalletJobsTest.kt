package com.go.tou.presentation.wallet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import auth.AuthTokenStore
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64
import org.json.JSONArray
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet's jobs through the app, against the backend stand-in, as a user with one paid top-up of 100 units. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private lateinit var base: String
    private lateinit var token: String

    @Before
    fun startBackend() {
        base = "http://127.0.0.1:${BackendStandIn.start()}"
        System.setProperty("backend.url", base)
        System.setProperty("backend.ws", "ws://127.0.0.1:${BackendStandIn.webSocketPort}")
        val phone = "+15550100888"
        call("POST", "/api/auth/v2/phoneVerification", """{"to":"$phone"}""")
        val login = JSONObject(call("POST", "/api/auth/v4/login", """{"to":"$phone","code":"${BackendStandIn.lastCode(phone)}"}"""))
        val reg = login.getString("registrationToken")
        token = JSONObject(call("POST", "/api/auth/v4/customers", """{"registrationToken":"$reg","firstName":"A","lastName":"B"}"""))
            .getString("token")
        AuthTokenStore(RuntimeEnvironment.getApplication()).saveToken(token)
        val walletId = balance().getLong("id")
        val signed = JSONObject(call("POST", "/api/v3.1/replenishment/liqpay", """{"units":100,"walletId":$walletId}"""))
        val payment = JSONObject(String(Base64.getDecoder().decode(signed.getJSONObject("data").getString("data"))))
        BackendStandIn.confirmPayment(payment.getLong("id"))
    }

    @After
    fun stopBackend() = BackendStandIn.stop()

    private fun call(method: String, path: String, body: String? = null): String {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (::token.isInitialized) c.setRequestProperty("X-AUTHENTICATION", token)
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    private fun balance() = JSONArray(call("GET", "/api/v3/wallet")).getJSONObject(0)

    /** Runs the main looper until [done] holds, while the app's requests reach the stand-in. */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let { walk(it) }
        return out
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)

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
        waitFor("minimum message") { refill.tvLimit.isShown }
        assertEquals(activity.getString(R.string.min_refill_amount_message, 50, "UAH"), refill.tvLimit.text.toString())
        assertFalse(refill.gtubWalletReplenish.isEnabled)

        // 120 units cost 120 UAH; paying opens the LiqPay checkout, and unpaid the balance stays.
        refill.etUnits.setText("120")
        waitFor("amount of 120 units") { refill.gtubWalletReplenish.text.toString() == activity.getString(R.string.pay_amount, 120, "UAH") }
        refill.gtubWalletReplenish.performClick()
        waitFor("checkout") {
            shadowOf(activity).peekNextStartedActivity()?.dataString?.startsWith("https://www.liqpay.ua/api/3/checkout?data=") == true
        }
        assertEquals(100.0, balance().getDouble("amount"), 0.0)
    }
}
