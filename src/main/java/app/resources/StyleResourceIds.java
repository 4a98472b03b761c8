/*
 * Style ids: five literals and fields copied from com.go.tou.R.style at class initialization.
 * materialButtonStyle is copied from R.attr instead, so it holds an attribute id rather than a
 * style id.
 */
package app.resources;

public abstract class StyleResourceIds {
  public static int STYLE_a = 2131951916;

  public static int STYLE_b = 2131952025;

  public static int STYLE_c = 2131952505;

  public static int STYLE_d = 2131952506;

  public static int STYLE_e = 2131952507;

  /**
   * bottomSheetDialogTheme and BottomSheetDialogTheme both copy R.style.BottomSheetDialogTheme, so
   * they start equal. Each is still its own field, and a write to one leaves the other unchanged.
   */
  public static int bottomSheetDialogTheme = com.go.tou.R.style.BottomSheetDialogTheme;

  public static int BottomSheetDialogTheme = com.go.tou.R.style.BottomSheetDialogTheme;

  public static int bottomSheetStyle = com.go.tou.R.style.bottomSheetStyle;

  public static int bottomSheetTheme = com.go.tou.R.style.bottomSheetTheme;

  public static int materialButtonStyle = com.go.tou.R.attr.materialButtonStyle;

  /**
   * Same name as the int[] field timeDecoration in StyleableResourceIds, but this one is a single
   * style id read from R.style.
   */
  public static int timeDecoration = com.go.tou.R.style.timeDecoration;

  public static int TimeHeaderText = com.go.tou.R.style.TimeHeaderText;
}
