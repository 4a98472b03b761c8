/*
 * Diffs paged categories for the shop adapter. Rows are matched by id, and their contents are then
 * compared through isSame.
 */
package app.shop

import androidx.recyclerview.widget.DiffUtil

import com.go.tou.presentation.shop.data.CategoryResponse

object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryResponse>() {
    override fun areItemsTheSame(oldItem: CategoryResponse, newItem: CategoryResponse): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CategoryResponse, newItem: CategoryResponse): Boolean {
        return oldItem.isSame(newItem)
    }
}
