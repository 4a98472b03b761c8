package resources;

/**
 * Drawable ids, each pointing at its entry in R.drawable.
 */
public abstract class DrawableResourceIds {
    public static int defaultBackground = com.go.tou.R.drawable.default_background;
}
