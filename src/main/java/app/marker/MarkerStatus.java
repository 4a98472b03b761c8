/*
 * Lists the marker states, each tied to a color resource id that getColorBg reads back.
 */
package app.marker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.resources.ColorResourceIds;

public enum MarkerStatus {
    SMART_WITH_BOOKING(ColorResourceIds.markerSmartWithBooking),
    MONITORING(ColorResourceIds.markerMonitoring),
    INFO(ColorResourceIds.markerInfo),
    /**
     * TESLA_DESTINATION and TESLA_SUPERCHARGER both use markerTesla, so the color alone cannot
     * tell these two apart.
     */
    TESLA_DESTINATION(ColorResourceIds.markerTesla),
    TESLA_SUPERCHARGER(ColorResourceIds.markerTesla),
    OCCUPIED(ColorResourceIds.markerOccupied),
    ON_REPAIR(ColorResourceIds.markerOnRepair),
    UNKNOWN(ColorResourceIds.markerUnknown);

    /**
     * Built once from values() when the class initializes, so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int colorBg;

    MarkerStatus(int colorBg) {
        this.colorBg = colorBg;
    }

    public static EnumEntries<MarkerStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getColorBg() {
        return this.colorBg;
    }
}
