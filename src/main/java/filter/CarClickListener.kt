package filter

/** Told which row of the map filter's car list was tapped (CarViewHolder, CarFilterAdapter). */
interface CarClickListener {
    fun onPositionClicked(position: Int)
}
