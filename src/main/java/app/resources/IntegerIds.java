/*
 * Holds six reassignable static int fields, each set to a fixed literal.
 */
package app.resources;

public abstract class IntegerIds {
    public static int a = 2131820544;
    public static int b = 2131820545;
    public static int c = 2131820556;
    public static int d = 2131820561;
    public static int e = 2131820562;
    public static int f = 2131820566;
}
