/*
 * Bundles the values that decide how one marker is drawn, and compares them as a value type. Two
 * instances are equal exactly when all five constructor arguments match, so they can serve for
 * change detection or as map keys.
 */
package app.marker;

public final class MarkerUiValues {
    private final int bgColorRes;
    private final boolean diamondClub;
    private final int iconRes;
    private final int powerType;
    private boolean selected;

    /**
     * iconRes comes second and powerType fourth, both ints next to other ints, so swapping int
     * arguments still compiles and silently changes the marker.
     */
    public MarkerUiValues(int bgColorRes, int iconRes, boolean diamondClub, int powerType, boolean selected) {
        this.bgColorRes = bgColorRes;
        this.iconRes = iconRes;
        this.diamondClub = diamondClub;
        this.powerType = powerType;
        this.selected = selected;
    }

    public final int getBgColorRes() {
        return this.bgColorRes;
    }

    public final boolean isDiamondClub() {
        return this.diamondClub;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MarkerUiValues)) {
            return false;
        }
        MarkerUiValues markerUiValues = (MarkerUiValues) obj;
        // powerType counts toward equality even though it has no getter, so two values that differ
        // only in power type are unequal.
        return markerUiValues.bgColorRes == this.bgColorRes && markerUiValues.iconRes == this.iconRes && markerUiValues.diamondClub == this.diamondClub && markerUiValues.powerType == this.powerType && markerUiValues.selected == this.selected;
    }

    @Override
    public int hashCode() {
        // Sums the field hashes, which stays consistent with equals. A plain sum collides on
        // swapped ints: bgColorRes=1 with iconRes=2 hashes the same as bgColorRes=2 with
        // iconRes=1.
        return Integer.hashCode(this.bgColorRes) + Integer.hashCode(this.iconRes) + Boolean.hashCode(this.diamondClub) + Integer.hashCode(this.powerType) + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        // The text reads MarkerUIValues and isSelected, which differ from the class and field
        // names, so don't parse it back by name.
        return "MarkerUIValues(bgColorRes=" + this.bgColorRes + ", iconRes=" + this.iconRes + ", diamondClub=" + this.diamondClub + ", powerType=" + this.powerType + ", isSelected=" + this.selected + ')';
    }
}
