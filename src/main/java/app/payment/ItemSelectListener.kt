package app.payment

/** Told the adapter position of the payment type the user picked. */
interface ItemSelectListener {
    fun onItemSelected(position: Int)
}
