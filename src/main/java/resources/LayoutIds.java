package resources;

/**
 * Layout ids, each pointing at its entry in R.layout.
 */
public abstract class LayoutIds {
    public static int fragmentLoginNew = com.go.tou.R.layout.fragment_login_new;
}
