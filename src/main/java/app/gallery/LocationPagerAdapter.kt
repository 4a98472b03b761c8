package app.gallery

import androidx.fragment.app.Fragment
import app.resources.StringResourceIds
import com.go.tou.presentation.location.connectors.LocationConnectorsFragment
import com.go.tou.presentation.location.info.LocationInfoFragment
import com.go.tou.presentation.location.review.LocationReviewFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LocationPagerAdapter(fragment: Fragment, locationId: Long): FragmentStateAdapter(fragment) {

    /**
     * Tab order is info, connectors, reviews, and position indexes this list. Each page's fragment
     * is built anew whenever the pager asks for it.
     */
    val pages = listOf<Pair<Int, () -> Fragment>>(
        StringResourceIds.tabInfo to { LocationInfoFragment.newInstance(locationId) },
        StringResourceIds.tabConnectors to { LocationConnectorsFragment.newInstance(locationId) },
        StringResourceIds.tabReviews to { LocationReviewFragment.newInstance(locationId) }
    )

    override fun getItemCount() = pages.size

    /**
     * position must be below getItemCount(), or this throws.
     */
    override fun createFragment(position: Int): Fragment {
        return pages[position].second()
    }
}
