package faq

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells ListAdapter how to diff FAQ lists: rows are the same entry when their ids match, and their
 * content is unchanged when their expanded flags match.
 */
object FaqDiffCallback : DiffUtil.ItemCallback<ExpandableFAQItem>() {

    override fun areItemsTheSame(oldItem: ExpandableFAQItem, newItem: ExpandableFAQItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ExpandableFAQItem,
        newItem: ExpandableFAQItem
    ): Boolean {
        // Titles and resources are not compared, so only a flip of isExpanded makes a row rebind;
        // for example, opening row 5 while row 3 is open rebinds just those two rows.
        return oldItem.isExpanded == newItem.isExpanded
    }
}
