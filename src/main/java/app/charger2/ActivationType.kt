package app.charger2

/**
 * What a location's short card offers (ShortLocationInfo.getActivationType): monitoring, a smart
 * reservation or fast track, a booking link, or nothing but viewing.
 */
enum class ActivationType {
    MONITORING,
    SMART,
    BOOKING_COM,
    VIEW_ONLY
}
