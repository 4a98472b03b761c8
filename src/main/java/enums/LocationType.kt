package enums

/**
 * What a search result is: a charging location, or a place to go to.
 */
enum class LocationType {
    LOCATION,
    GO_TO_LOCATION,
}
