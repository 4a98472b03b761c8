package ui.shophistory

import com.go.tou.presentation.shop.data.ShopHistoryOrderItem

/** Told when an order of the shop history is tapped. */
interface ShopItemClickListener {
    fun openOrderDetails(shopHistoryOrderItem: ShopHistoryOrderItem)
}
