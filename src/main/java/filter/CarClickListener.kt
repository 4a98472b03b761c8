package filter

/**
 * Told the position of the car configuration the user tapped in the filter's car list, to bring it
 * into place.
 */
interface CarClickListener {
    fun onScrollRequested(position: Int)
}
