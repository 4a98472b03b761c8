/*
 * Maps each charger status to a display color resource and a summary label. AVAILABLE, OCCUPIED
 * and ON_REPAIR render the given available count over the list size followed by a status label,
 * while CLOSED and UNDEFINED show a pluralized charger count instead.
 */
package app.charger

import android.content.Context
import app.resources.ColorResourceIds
import app.resources.StringIds
import app.resources.StringResourceIds

enum class ChargerStatus(val status: String) {
    AVAILABLE("AVAILABLE"),
    OCCUPIED("OCCUPIED"),
    ON_REPAIR("ON_REPAIR"),
    CLOSED("CLOSED"),
    UNDEFINED("UNDEFINED");

    /**
     * AVAILABLE, CLOSED and UNDEFINED all share the default status color.
     */
    val color: Int
        get() {
            return when (this) {
                AVAILABLE -> ColorResourceIds.statusDefault
                OCCUPIED -> ColorResourceIds.statusOccupied
                ON_REPAIR -> ColorResourceIds.statusOnRepair
                CLOSED -> ColorResourceIds.statusDefault
                UNDEFINED -> ColorResourceIds.statusDefault
            }
        }

    /**
     * Example: availableNum 2 with five statuses gives "2/5 " plus the label, while CLOSED with
     * five statuses uses 5 as both the plural quantity and the format argument.
     */
    fun getText(context: Context, availableNum: Int, chargerStatuses: List<ChargerStatus>): String {
        return when (this) {
            AVAILABLE -> "$availableNum/${chargerStatuses.size} ${context.getText(StringResourceIds.available)}"
            OCCUPIED -> "$availableNum/${chargerStatuses.size} ${context.getText(StringResourceIds.occupied)}"
            ON_REPAIR -> "${availableNum}/${chargerStatuses.size} ${context.getText(StringResourceIds.onRepair)}"
            CLOSED -> context.resources.getQuantityString(StringIds.chargerCount, chargerStatuses.size, chargerStatuses.size)
            UNDEFINED -> context.resources.getQuantityString(StringIds.chargerCount, chargerStatuses.size, chargerStatuses.size)
        }
    }
}
