/*
 * Dimension resource ids: four literal integers and two fields copied from com.go.tou.R.dimen when
 * the class is initialized. All are public and reassignable.
 */
package app.resources;

public abstract class DimenResourceIds {
  public static int DIMEN_a = 2131100211;

  public static int DIMEN_b = 2131100462;

  public static int DIMEN_c = 2131100492;

  public static int DIMEN_d = 2131100598;

  public static int marker_size = com.go.tou.R.dimen.marker_size;

  public static int pickerTextSize = com.go.tou.R.dimen.pickerTextSize;
}
