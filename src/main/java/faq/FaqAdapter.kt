/*
 * Feeds lists of ExpandableFAQItem into a RecyclerView. ListAdapter diffs each submitted list
 * against the previous one through FaqDiffCallback. Each holder is created with the same listener,
 * and binding hands the item at the given position to that holder.
 */
package faq

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class FaqAdapter(
    private val expandableItemListener: ExpandableItemListener
) : ListAdapter<ExpandableFAQItem, FaqViewHolder>(FaqDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder.createViewHolder(parent, expandableItemListener)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: FaqViewHolder, position: Int) {
        getItem(position)?.let { item -> holder.bind(item) }
    }
}
