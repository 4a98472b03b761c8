/*
 * Tells DiffUtil how two metric lists differ: an item keeps its identity by metric type, and it
 * counts as unchanged while its data string is equal.
 */
package app.oblanor.share

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.data.network.rest.responsebody.OblaNorShareMetrics

class ShareMetricsDiffCallback(
        private val oldItems: MutableList<OblaNorShareMetrics>,
        private val newItems: List<OblaNorShareMetrics>
) : DiffUtil.Callback() {

    enum class ChangePayload {
        VALUE
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPos: Int, newItemPos: Int): Boolean {

        return oldItems[oldItemPos].metricType == newItems[newItemPos].metricType
    }

    override fun areContentsTheSame(oldItemPos: Int, newItemPos: Int): Boolean {

       return oldItems[oldItemPos].data == newItems[newItemPos].data
    }

    /**
     * Every changed item gets the same single VALUE payload, so a bound view can update only its
     * value instead of rebinding fully.
     */
    override fun getChangePayload(oldItemPos: Int, newItemPos: Int): Any? {

       return listOf(ChangePayload.VALUE)
    }
}
