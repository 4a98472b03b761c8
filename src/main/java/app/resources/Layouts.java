package app.resources;

/**
 * Ids, each pointing at its entry in R.
 */
public abstract class Layouts {
}
