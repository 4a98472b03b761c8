/*
 * Lets paging match rows as the same order by id, then rebinds a matched row only when isSame
 * reports a change.
 */
package ui.shophistory

import androidx.recyclerview.widget.DiffUtil
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem

object ShopHistoryDiffCallback : DiffUtil.ItemCallback<ShopHistoryOrderItem>() {
    override fun areItemsTheSame(oldItem: ShopHistoryOrderItem, newItem: ShopHistoryOrderItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ShopHistoryOrderItem, newItem: ShopHistoryOrderItem): Boolean {
        // A row with the same id but changed content is redrawn in place rather than removed and
        // inserted.
        return oldItem.isSame(newItem)
    }
}
