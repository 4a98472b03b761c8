/*
 * Paged grid adapter that picks a row layout by whether a category carries an external link.
 * Linked categories get the simple holder and all others get the detailed one, and both holders
 * report clicks to the same listener.
 */
package app.shop

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.go.tou.presentation.shop.data.CategoryResponse

import app.viewholder.BaseViewHolder
import ui.shop.DetailedCategoryViewHolder
import ui.shop.SimpleCategoryViewHolder

class CategoryAdapter(private val listener: ShopItemClickListener) : PagingDataAdapter<CategoryResponse, BaseViewHolder>(CategoryDiffCallback) {

    enum class ViewType {
        REGULAR, EXTERNAL
    }

    /**
     * Null placeholders count as REGULAR, and the enum ordinal is the view-type integer that
     * onCreateViewHolder compares against.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.externalLink == null) {
            ViewType.REGULAR.ordinal
        } else {
            ViewType.EXTERNAL.ordinal
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Null placeholder items are left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ViewType.EXTERNAL.ordinal) {
            SimpleCategoryViewHolder.create(parent, listener)
        } else {
            DetailedCategoryViewHolder.create(parent, listener)
        }
    }
}
