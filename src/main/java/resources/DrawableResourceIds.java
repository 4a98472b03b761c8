package resources;

/**
 * Ids, each pointing at its entry in R.
 */
public abstract class DrawableResourceIds {
    public static int defaultBackground = com.go.tou.R.drawable.default_background;
}
