package app.charger

/** Told which row of the charger-group list was tapped. */
fun interface ChargerSelectionListener {
    fun onItemClicked(position: Int)
}
