/*
 * Hosts the main screens behind a bottom navigation bar and keeps two tab badges in step with
 * server pushes. The selected tab id comes from the fragment's arguments, from a router result or
 * from saved state, and onResume applies it to the bar, whose item listener calls showScreen to
 * hide the visible child and show or add the chosen one. Each onResume subscribes to two STOMP
 * destinations and feeds the parsed counts into the activity-scoped view model. The badge
 * observers redraw the reservations and profile tabs from that model.
 */
package com.go.tou.presentation.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.go.tou.data.network.websocket.models.StompMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.BottomNavBinding
import event.CheckInResponseEvent
import javax.inject.Inject
import navigation.OnBackPressedHandler
import app.navigation.Screens
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import destination.FragmentDestination
import auth.AuthSession
import app.websocket.WebSocketManager
import app.websocket.WebSocketSubscription
import ui.viewBinding

class MainNavigationFragment : NavigationBaseFragment(DrawableIds.fragment_main_navigation) {

    private val viewModel: MainNavigationViewModel by activityViewModels()

    private val binding by viewBinding(BottomNavBinding::bind)

    /**
     * Tab selected on resume when neither arguments, a router result nor saved state has set
     * selectedId.
     */
    private val defaultNavigationId = ResourceIds.open_navigation

    private var selectedId: Int? = null

    @Inject
    lateinit var analytics: AuthSession

    @Inject
    lateinit var webSocketManager: WebSocketManager

    override fun setupData() {}

    override fun hideKeyboard() {}

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // The same key is written in onSaveInstanceState, so a recreated fragment reopens the last
        // tab.
        args?.let { selectedId = it.getInt("SELECTED_BOTTOM_NAVIGATION_ID") }

        // A result sent under this key changes which tab onResume selects next.
        router.setResultListener("SELECTED_BOTTOM_NAVIGATION_ID") {
            selectedId = it as Int
        }

        // Each branch records the tab and switches the child screen; returning false for other ids
        // leaves the bar's current selection unchanged.
        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                ResourceIds.open_shop -> {
                    selectedId = it.itemId
                    showScreen(Screens.openShop())
                    true
                }

                ResourceIds.open_navigation -> {
                    showScreen(Screens.openNavigation())
                    selectedId = it.itemId
                    true
                }

                ResourceIds.open_reservations -> {
                    selectedId = it.itemId
                    showScreen(Screens.openReservation())
                    true
                }

                ResourceIds.open_profile -> {
                    selectedId = it.itemId
                    showScreen(Screens.openProfile())
                    true
                }

                else -> false
            }
        }
    }

    override fun setupObservers() {
        viewModel.reservationCount.observe(viewLifecycleOwner) { event ->
            val reservations = event.getContentIfNotHandled()
            if (reservations != null) {
                val bottomBadge = binding.bottomNavigation.getOrCreateBadge(ResourceIds.open_reservations)
                bottomBadge.backgroundColor = resources.getColor(
                    ColorResourceIds.badge_background,
                    null
                )
                bottomBadge.badgeTextColor = resources.getColor(
                    ColorResourceIds.badge_text,
                    null
                )
                bottomBadge.number = reservations
                // A count of 0 hides the badge instead of showing a zero.
                bottomBadge.isVisible = reservations > 0
            }
        }

        viewModel.reservationEvent.observe(viewLifecycleOwner) {
            val bottomBadge = binding.bottomNavigation.getOrCreateBadge(ResourceIds.open_profile)
            bottomBadge.backgroundColor = resources.getColor(
                ColorResourceIds.badge_background,
                null
            )
            bottomBadge.badgeTextColor = resources.getColor(
                ColorResourceIds.badge_text,
                null
            )
            // The wallet subscription posts only 1 or 0 here, so this badge is either hidden or
            // shows 1.
            bottomBadge.number = it
            bottomBadge.isVisible = it > 0
        }
    }

    private fun showScreen(fragmentScreen: FragmentDestination) {
        // Children are kept alive and only hidden, so the visible one is the current tab.
        val visibleFragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        val screenFragment = childFragmentManager.findFragmentByTag(fragmentScreen.screenKey)

        // Choosing the tab already on screen commits no transaction.
        if (visibleFragment != null && screenFragment != null && visibleFragment == screenFragment) {
            return
        }

        childFragmentManager.beginTransaction().apply {
            // A new screen is added under its screenKey so later calls find it by tag; it is not
            // passed to show because an added fragment is already visible.
            if (screenFragment == null) {
                add(
                    ResourceIds.fragmentContainer,
                    fragmentScreen.createFragment(childFragmentManager.fragmentFactory),
                    fragmentScreen.screenKey
                )
            }
            if (visibleFragment != null)
                hide(visibleFragment)

            if (screenFragment != null)
                show(screenFragment)
        }.commit()
    }

    override fun onResume() {
        super.onResume()

        // Setting selectedItemId goes through the item listener above, so the stored tab's screen
        // is shown again after every resume.
        binding.bottomNavigation.selectedItemId = selectedId ?: defaultNavigationId

        // Subscribing with the view lifecycle owner ties the subscription to the view, and each
        // resume makes a fresh one.
        webSocketManager.subscribe(
            WebSocketSubscription(
                lifecycleOwner = viewLifecycleOwner,
                webSocketManager = webSocketManager,
                destination = "/user/reservationTab/answer"
            )
        ) { message: StompMessage ->
            val json = String(message.payload, Charsets.UTF_8)

            // The non-null assertion throws if Gson yields null, for example on an empty payload.
            val data =
                Gson().fromJson<WsReservationCount>(
                    json,
                    object : TypeToken<WsReservationCount>() {
                    }.type
                )!!
            viewModel.mutableReservationCount.postValue(
                CheckInResponseEvent(
                    data.reservationsMonitoringsCount
                )
            )

            viewModel.mutableNegativeBalance.postValue(
                CheckInResponseEvent(
                    data.reservationsMonitoringsCount
                )
            )

            // After the pushed count is posted, the model is asked to load the count as well.
            viewModel.loadReservationCount()
        }

        webSocketManager.subscribe(
            WebSocketSubscription(
                lifecycleOwner = viewLifecycleOwner,
                webSocketManager = webSocketManager,
                destination = "/user/wallet/answer"
            )
        ) { message: StompMessage ->
            val json = String(message.payload, Charsets.UTF_8)

            val data =
                Gson().fromJson<WSNegativeBalanceExist>(
                    json,
                    object : TypeToken<WSNegativeBalanceExist>() {
                    }.type
                )!!
            // A true flag becomes 1 and false becomes 0, which decides whether the profile badge
            // is shown.
            if (data.negativeBalanceExist) {
                viewModel.postReservationEvent(1)
            } else {
                viewModel.postReservationEvent(0)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.fragments.firstOrNull { it.isVisible }

        // Exits through the router unless the visible child is an OnBackPressedHandler whose own
        // onBackPressed returns false; then false is returned and nothing exits.
        return if (fragment != null && fragment is OnBackPressedHandler && !fragment.onBackPressed()) {
            false
        } else {
            router.exit()
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while no tab has been chosen, so restoration falls back to
        // defaultNavigationId.
        selectedId?.let {
            outState.putInt(
                "SELECTED_BOTTOM_NAVIGATION_ID",
                it
            )
        }

        super.onSaveInstanceState(outState)
    }
}
