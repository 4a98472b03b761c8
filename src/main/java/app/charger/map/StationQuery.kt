/*
 * Identifies a station either by code or by location id, and toString returns that raw string.
 */
package app.charger.map

sealed class StationQuery {
    class ByCode(val code: String) : StationQuery() {
        override fun toString(): String {
            return code
        }
    }

    class ByLocation(val locationId: String) : StationQuery() {
        override fun toString(): String {
            return locationId
        }
    }
}
