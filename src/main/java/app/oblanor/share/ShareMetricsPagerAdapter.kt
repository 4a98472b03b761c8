/*
 * Supplies one ShareMetricFragment per metric to a ViewPager2 and keeps its own list of metrics.
 * updateMetrics diffs the old list against the new one, replaces the contents, then dispatches the
 * changes, so only affected pages are added, removed or refreshed.
 */
package app.oblanor.share

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.go.tou.data.network.rest.responsebody.OblaNorShareMetrics
import ui.BaseFragment

class ShareMetricsPagerAdapter(
    fa: BaseFragment
) : FragmentStateAdapter(fa) {

    private val metrics = ArrayList<OblaNorShareMetrics>()

    fun updateMetrics(shareMetrics: List<OblaNorShareMetrics>) {
        // The diff must be computed before clear(), because the callback holds this same list
        // instance and would otherwise see it already emptied.
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(ShareMetricsDiffCallback(metrics, shareMetrics))
        metrics.clear()
        metrics.addAll(shareMetrics)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = metrics.size

    override fun createFragment(position: Int): Fragment {
        val fragment = ShareMetricFragment()

        if (metrics.isNotEmpty()) {
            val bundle = Bundle()
            // The whole metric object goes under the "metric_type" key that ShareMetricFragment
            // reads back in setupViews.
            bundle.putSerializable("metric_type", metrics[position])
            fragment.arguments = bundle
        }
        return fragment
    }
}
