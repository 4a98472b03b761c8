package app.mapstyle

/** Told which card of the map-style picker was pressed. */
fun interface MapStyleSelectionListener {
    fun selectStyle(selectedItem: MapStyleDTO)
}
