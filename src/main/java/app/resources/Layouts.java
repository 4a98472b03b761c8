package app.resources;

/**
 * Layout ids, each pointing at its entry in R.layout.
 */
public abstract class Layouts {
    public static int fragment_map_short_location = com.go.tou.R.layout.fragment_map_short_location;
}
