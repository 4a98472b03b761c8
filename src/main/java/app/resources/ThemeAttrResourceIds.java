/*
 * Six theme attribute ids given as literal integers in public, reassignable static fields; nothing
 * here reads R.
 */
package app.resources;

public abstract class ThemeAttrResourceIds {
  public static int THEME_ATTR_a = 2130771996;

  public static int THEME_ATTR_b = 2130771997;

  public static int THEME_ATTR_c = 2130771999;

  public static int THEME_ATTR_d = 2130772000;

  public static int THEME_ATTR_e = 2130772016;

  public static int THEME_ATTR_f = 2130772017;
}
