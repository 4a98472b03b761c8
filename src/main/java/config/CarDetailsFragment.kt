package config

/**
 * A car brand or model as an item of the car configuration lists: its id and text, and whether
 * the user checked it.
 */
abstract class CarDetailsFragment {
    var isChecked: Boolean = false

    abstract fun getConfigItemId(): Long

    abstract fun getConfigText(): String
}
