/*
 * Feeds paged order-history items into a RecyclerView, creating holders that forward row clicks to
 * the supplied listener and diffing pages with ShopHistoryDiffCallback.
 */
package ui.shophistory

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem

class ShopHistoryAdapter(private val shopItemClickListener: ShopItemClickListener) : PagingDataAdapter<ShopHistoryOrderItem, ShopHistoryViewHolder>(ShopHistoryDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHistoryViewHolder
        = ShopHistoryViewHolder.create(parent, shopItemClickListener)

    /**
     * Lists only the items of loaded pages, because snapshot().items leaves out placeholders.
     */
    val currentItems: List<ShopHistoryOrderItem>
        get() = snapshot().items

    override fun onBindViewHolder(holder: ShopHistoryViewHolder, position: Int) {
        // getItem gives null for a placeholder, so that row is left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }
}
