package app.resources;

public abstract class LayoutResourceIds {
  /**
   * Reassigning this mutable static field changes the value every reader sees.
   */
  public static int LAYOUT_a = 2130904176;
}
