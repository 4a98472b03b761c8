package filter

/**
 * Told the position of the car configuration the user tapped in the filter's car list.
 */
interface CarClickListener {
    fun onPositionClicked(position: Int)
}
