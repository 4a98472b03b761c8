package reservation.decoration

import androidx.fragment.app.Fragment

import com.go.tou.presentation.profile.activemonitoring.ActiveMonitoringFragment
import com.go.tou.presentation.reservation.ReservationsFragment

import app.resources.StringResourceIds

import androidx.viewpager2.adapter.FragmentStateAdapter

class ReservationPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Both fragments are created once with the adapter, and titles are resolved at construction;
     * tab order is fixed by this list.
     */
    private val tabs = listOf(
        ReservationsFragment() to fragment.getString(StringResourceIds.reservations),
        ActiveMonitoringFragment() to fragment.getString(StringResourceIds.active_monitoring)
    )

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, not a new fragment, on every call for that position.
        return tabs[position].first
    }

    fun getTabTitle(position: Int): String {
        return tabs[position].second
    }
}
