package app.charger

/**
 * What a location's card offers, derived from its chargers' activation types
 * (ShortLocationInfo.getActivationType): monitoring, a smart reservation, a booking link, or
 * viewing only.
 */
enum class ActivationType {
    MONITORING,
    SMART,
    BOOKING_COM,
    VIEW_ONLY,
}
