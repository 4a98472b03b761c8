package app.location.order

/** Told which order service's link the user picked, in the list or the sheet. */
interface LocationOrderListener {
    fun onLinkClick(link: String)
}
