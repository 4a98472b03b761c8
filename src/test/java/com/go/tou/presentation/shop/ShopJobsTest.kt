package com.go.tou.presentation.shop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attributes.ShopItemFragment
import app.resources.ResourceIds
import app.shop.success.ShopSuccessOrderFragment
import com.go.tou.R
import com.go.tou.databinding.FragmentShopBinding
import com.go.tou.databinding.FragmentShopItemBinding
import com.go.tou.databinding.FragmentShopSuccessOrderBinding
import com.go.tou.presentation.main.MainActivity
import com.go.tou.presentation.navigation.MainNavigationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.TestApp
import testing.texts
import testing.TestApp.call
import testing.TestApp.waitFor
import testing.screen
import ui.shophistory.ShopHistoryFragment
import testing.findText

/** The shop's jobs through the app, against the backend stand-in, as a new user with 100 bonuses. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    /**
     * Set in start from the sign-in and passed to every shop API call.
     */
    private lateinit var token: String

    @Before
    fun start() {
        TestApp.start()
        token = TestApp.signIn("+15550100777")
    }

    @After
    fun stop() = TestApp.stop()

    private fun shopInfo() = call("GET", "/api/shop/v2/info", token = token)

    /** Opens the app on the shop tab and waits for the catalogue. */
    private fun openShop(): Pair<MainActivity, ShopFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main navigation") { activity.screen() is MainNavigationFragment }
        val navigation = activity.screen() as MainNavigationFragment
        // Setting selectedItemId switches the bottom navigation to the shop tab.
        navigation.requireView().findViewById<BottomNavigationView>(ResourceIds.bottomNavigation)!!.selectedItemId =
            ResourceIds.open_shop
        waitFor("shop catalogue") { texts(activity.window.decorView).contains("Cappuccino") }
        // The shop fragment is a child of the main navigation fragment, and single() fails if
        // there is none or more than one.
        return activity to navigation.childFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
    }

    /** Taps the product card showing [title] in the visible category page. */
    private fun openProduct(activity: MainActivity, title: String): ShopItemFragment {
        var card: View = findText(activity.window.decorView, title)!!
        // Climbs from the text view to the direct child of the recycler view, which is the card
        // that takes the tap.
        while (card.parent !is RecyclerView) card = card.parent as View
        card.performClick()
        // Waits until the product screen shows the same title, so a product screen that is no
        // longer current is not returned.
        waitFor("product $title") { (activity.screen() as? ShopItemFragment)?.view?.let { title in texts(it) } == true }
        return activity.screen() as ShopItemFragment
    }

    /** Presses buy on the product screen and confirms the price in the dialog. */
    private fun buy(activity: MainActivity, item: ShopItemFragment) {
        FragmentShopItemBinding.bind(item.requireView()).button.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirm button is found in the dialog's window by the app's buy text.
        findText(confirm.window!!.decorView, activity.getString(R.string.membership_purchase_alert_btn_buy))!!.performClick()
    }

    @Test
    fun shopTabShowsTheBonusBalanceAndTheStandInsCategories() {
        val (_, shop) = openShop()
        val binding = FragmentShopBinding.bind(shop.requireView())

        // The title starts with the balance followed by a space, "100 " for this new user.
        assertTrue(binding.titleText.text.startsWith("100 "))
        assertEquals(listOf("Coffee", "Car care"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text })
        assertTrue(texts(binding.pager).containsAll(listOf("Cappuccino", "Croissant")))
    }

    @Test
    fun productCardOpensItsDetails() {
        val item = openProduct(openShop().first, "Cappuccino")

        assertTrue(texts(item.view).containsAll(listOf("Cappuccino", "One cup at a partner cafe", "productAddressTitle")))
    }

    @Test
    fun buyingWithBonusesMakesAnOrderWithItsCodeAndLowersTheBalance() {
        val (activity, _) = openShop()
        buy(activity, openProduct(activity, "Cappuccino"))

        waitFor("order screen") { activity.screen() is ShopSuccessOrderFragment }
        // The newest order is the first entry of page 0.
        val order = call("GET", "/api/shop/v2/order/history?size=20&page=0", token = token).getJSONArray("content").getJSONObject(0)
        val success = FragmentShopSuccessOrderBinding.bind(activity.screen()!!.requireView())
        // The success screen shows the order's code on its secondary button.
        assertEquals(order.getString("code"), success.secondaryButton.text.toString())
        assertEquals("Cappuccino", success.thirdLabel.text.toString())
        // 100 bonuses minus the cappuccino's price leaves 60, so the cappuccino costs 40.
        assertEquals(60, shopInfo().getInt("bonusCount"))
    }

    @Test
    fun aProductDearerThanTheBalanceCannotBeBought() {
        val (activity, shop) = openShop()
        // Tab index 1 is the second category, Car care.
        FragmentShopBinding.bind(shop.requireView()).tabLayout.getTabAt(1)!!.select()
        waitFor("second category") { texts(activity.window.decorView).contains("Car wash") }

        // Car wash costs more than the 100-bonus balance, so its buy button must be disabled.
        assertFalse(FragmentShopItemBinding.bind(openProduct(activity, "Car wash").requireView()).button.isEnabled)
    }

    @Test
    fun buyingWithTooFewBonusesIsRefusedWithTheAppsMessage() {
        val (activity, _) = openShop()
        val item = openProduct(activity, "Cappuccino")
        // Meanwhile the user spends 80 of the 100 bonuses on another device.
        repeat(2) { call("POST", "/api/shop/v2/buy", """{"productId":501,"priceId":1}""", token) }
        // The product screen was loaded while the balance was still 100. The buy goes ahead from
        // it, and the refusal has to come back from the backend.
        buy(activity, item)

        waitFor("refusal dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && activity.getString(R.string.notice_title) in texts(it.window!!.decorView) } == true
        }
        // After the refusal, the app stays on the product screen.
        assertTrue(activity.screen() is ShopItemFragment)
        // Two API purchases of 40 each take 100 down to 20, and the refused buy changes nothing.
        assertEquals(20, shopInfo().getInt("bonusCount"))
        // Two orders exist, both from the API purchases; the refused buy added none.
        assertEquals(2, shopInfo().getInt("historyCount"))
    }

    @Test
    fun boughtOrderIsListedInTheHistoryAndTheShopShowsTheLowerBalance() {
        val (activity, _) = openShop()
        val item = openProduct(activity, "Cappuccino")
        buy(activity, item)
        waitFor("order screen") { activity.screen() is ShopSuccessOrderFragment }
        // thirdImage on the order screen leads back to the product screen, and the wait checks
        // that it is the very same fragment instance.
        FragmentShopSuccessOrderBinding.bind(activity.screen()!!.requireView()).thirdImage.performClick()
        waitFor("product screen") { activity.screen() === item }
        // The product screen's image leads back to the shop tab.
        FragmentShopItemBinding.bind(item.requireView()).image.performClick()
        waitFor("shop tab") { activity.screen() is MainNavigationFragment }

        val navigation = activity.screen() as MainNavigationFragment
        val shop = navigation.childFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
        val binding = FragmentShopBinding.bind(shop.requireView())
        // 100 minus one 40-bonus cappuccino gives 60. The check polls because the shop shows its
        // balance again only after returning.
        waitFor("lower balance") { binding.titleText.text.startsWith("60 ") }
        // The shop's actionButton opens the order history.
        binding.actionButton.performClick()

        waitFor("history") { (activity.screen() as? ShopHistoryFragment)?.view?.let { "Cappuccino" in texts(it) } == true }
    }
}
