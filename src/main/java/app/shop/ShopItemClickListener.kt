package app.shop

/** Told when a product card of a shop category is tapped. */
interface ShopItemClickListener {
    fun openItem(itemId: Long)

    fun openExternalLink(externalLink: String)
}
