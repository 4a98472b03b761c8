package app.resources;

/**
 * Ids, each pointing at its entry in R.
 */
public abstract class Layouts {
    public static int fragment_map_short_location = com.go.tou.R.layout.fragment_map_short_location;
}
