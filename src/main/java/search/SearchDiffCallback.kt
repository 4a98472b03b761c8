/*
 * Lets the list diff treat results with the same id as one row and redraw that row only when the
 * old and new values are not equal.
 */
package search

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.domain.entities.SearchResult

object SearchDiffCallback : DiffUtil.ItemCallback<SearchResult>() {
    override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
        return oldItem == newItem
    }

}
