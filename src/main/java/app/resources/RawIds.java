/*
 * Holds one reassignable static int field set to a literal.
 */
package app.resources;

public abstract class RawIds {
    public static int a = 2131623937;
}
