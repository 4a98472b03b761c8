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
     * Each entry holds a factory for its fragment, and titles are resolved at construction;
     * tab order is fixed by this list.
     */
    private val tabs = listOf<Pair<() -> Fragment, String>>(
        { ReservationsFragment() } to fragment.getString(StringResourceIds.reservations),
        { ActiveMonitoringFragment() } to fragment.getString(StringResourceIds.active_monitoring)
    )

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Returns a new fragment instance on every call for that position.
        return tabs[position].first()
    }

    fun getTabTitle(position: Int): String {
        return tabs[position].second
    }
}
