/*
 * Attribute tables and indices for reading view attributes. The int[] fields list attribute ids,
 * and the int fields give positions inside such arrays. Nothing in the code binds an index field
 * to a particular array, so a caller must pair them and keep each index below that array's length.
 * Every literal array lists its ids in ascending order. The lower part copies arrays and indices
 * from com.go.tou.R.styleable. Copying an int[] reference shares the array rather than duplicating
 * it, so an element write through either name is visible through both.
 */
package app.resources;

public abstract class StyleableResourceIds {
  /**
   * ATTRS_a has nine entries, so indices 0 to 8 are in range; STYLEABLE_b through STYLEABLE_i (1
   * to 8) all fall inside that range.
   */
  public static int[] ATTRS_a = new int[] {
    2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903503, 2130904166, 2130904214
  };

  public static int STYLEABLE_b = 1;

  public static int STYLEABLE_c = 2;

  public static int STYLEABLE_d = 3;

  public static int STYLEABLE_e = 4;

  public static int STYLEABLE_f = 5;

  public static int STYLEABLE_g = 6;

  /**
   * ATTRS_j has seven entries, so only indices 0 to 6 address it; STYLEABLE_h (7) and STYLEABLE_i
   * (8) would be past its end.
   */
  public static int[] ATTRS_j = new int[] {
    2130903134, 2130903210, 2130903481, 2130903660, 2130903691, 2130904191, 2130904432
  };

  public static int STYLEABLE_h = 7;

  public static int STYLEABLE_i = 8;

  /**
   * ATTRS_r and ATTRS_C0 further down hold one id each, so 0 is the only index in range for them.
   */
  public static int[] ATTRS_r = new int[] {
    2130903284
  };

  public static int[] ATTRS_t = new int[] {
    2130903725, 2130904435, 2130904452, 2130904453
  };

  /**
   * STYLEABLE_k has no initializer, so Java sets it to 0. The same holds for STYLEABLE_s,
   * STYLEABLE_s0, STYLEABLE_u and STYLEABLE_y, which thus equal STYLEABLE_D0, set to 0 explicitly.
   */
  public static int STYLEABLE_k;

  public static int STYLEABLE_l = 1;

  public static int STYLEABLE_m = 2;

  public static int STYLEABLE_n = 3;

  /**
   * ATTRS_x holds 36 ids running one apart from 2130904049 to 2130904084, so valid indices are 0
   * to 35. STYLEABLE_h0 = 35 is the largest index in this class, and among the literal arrays only
   * ATTRS_x is long enough for it.
   */
  public static int[] ATTRS_x = new int[] {
    2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904063, 2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072, 2130904073, 2130904074, 2130904075, 2130904076, 2130904077, 2130904078, 2130904079, 2130904080, 2130904081, 2130904082, 2130904083, 2130904084
  };

  public static int STYLEABLE_o = 4;

  public static int STYLEABLE_p = 5;

  public static int STYLEABLE_q = 6;

  /**
   * ATTRS_i0 has six entries, so indices 0 to 5 apply; STYLEABLE_j0 (3) and STYLEABLE_k0 (4) fit
   * it.
   */
  public static int[] ATTRS_i0 = new int[] {
    2130903714, 2130904086, 2130904175, 2130904302, 2130904303, 2130904324
  };

  public static int STYLEABLE_j0 = 3;

  public static int STYLEABLE_k0 = 4;

  public static int STYLEABLE_s;

  public static int STYLEABLE_s0;

  public static int STYLEABLE_t0 = 1;

  /**
   * ATTRS_l0 shares ids with ATTRS_a and ATTRS_E0 but at other positions. 2130903499 sits at index
   * 4 in ATTRS_a and ATTRS_l0 but at index 3 in ATTRS_E0, so an index taken for one array cannot
   * be reused on another.
   */
  public static int[] ATTRS_l0 = new int[] {
    2130903455, 2130903495, 2130903496, 2130903497, 2130903499, 2130903500, 2130903501, 2130903502, 2130904325
  };

  public static int STYLEABLE_m0 = 1;

  public static int STYLEABLE_n0 = 2;

  public static int STYLEABLE_o0 = 3;

  public static int STYLEABLE_p0 = 4;

  public static int STYLEABLE_q0 = 5;

  public static int STYLEABLE_u;

  public static int STYLEABLE_u0 = 2;

  public static int STYLEABLE_v = 1;

  public static int STYLEABLE_v0 = 3;

  public static int STYLEABLE_w = 2;

  public static int STYLEABLE_w0 = 4;

  public static int STYLEABLE_x0 = 5;

  public static int STYLEABLE_y;

  public static int STYLEABLE_y0 = 6;

  /**
   * ATTRS_r0 has ten entries, so indices 0 to 9 are valid; STYLEABLE_B0 and STYLEABLE_H both equal
   * 9, the top of that range.
   */
  public static int[] ATTRS_r0 = new int[] {
    16842904, 16842965, 16843097, 16843692, 2130903439, 2130903440, 2130903658, 2130903855, 2130903976, 2130904488
  };

  public static int STYLEABLE_z = 1;

  public static int STYLEABLE_z0 = 7;

  public static int STYLEABLE_A = 2;

  public static int[] ATTRS_C0 = new int[] {
    2130903247
  };

  public static int STYLEABLE_B = 3;

  public static int STYLEABLE_D0 = 0;

  public static int[] ATTRS_E0 = new int[] {
    2130903495, 2130903496, 2130903497, 2130903499, 2130903500, 2130903501, 2130903502
  };

  /**
   * Where an index is declared in this file does not pair it with the array above it. STYLEABLE_B0
   * is 9 while ATTRS_E0 has seven entries, so check an index against the array actually passed.
   */
  public static int STYLEABLE_B0 = 9;

  public static int STYLEABLE_C = 4;

  public static int STYLEABLE_D = 5;

  public static int STYLEABLE_E = 6;

  public static int STYLEABLE_F0 = 1;

  public static int STYLEABLE_F = 7;

  public static int STYLEABLE_G0 = 2;

  public static int STYLEABLE_G = 8;

  public static int STYLEABLE_H0 = 3;

  public static int STYLEABLE_H = 9;

  public static int STYLEABLE_I0 = 4;

  public static int STYLEABLE_I = 10;

  public static int STYLEABLE_A0 = 8;

  /**
   * STYLEABLE_J through STYLEABLE_h0 run from 11 to 35 one step at a time, in declaration order.
   */
  public static int STYLEABLE_J = 11;

  public static int STYLEABLE_K = 12;

  public static int STYLEABLE_L = 13;

  public static int STYLEABLE_M = 14;

  public static int STYLEABLE_N = 15;

  public static int STYLEABLE_O = 16;

  public static int STYLEABLE_P = 17;

  public static int STYLEABLE_Q = 18;

  public static int STYLEABLE_R = 19;

  public static int STYLEABLE_S = 20;

  public static int STYLEABLE_T = 21;

  public static int STYLEABLE_U = 22;

  public static int STYLEABLE_V = 23;

  public static int STYLEABLE_W = 24;

  public static int STYLEABLE_X = 25;

  public static int STYLEABLE_Y = 26;

  public static int STYLEABLE_Z = 27;

  public static int STYLEABLE_a0 = 28;

  public static int STYLEABLE_b0 = 29;

  public static int STYLEABLE_c0 = 30;

  public static int STYLEABLE_d0 = 31;

  public static int STYLEABLE_e0 = 32;

  public static int STYLEABLE_f0 = 33;

  public static int STYLEABLE_g0 = 34;

  public static int STYLEABLE_h0 = 35;

  /**
   * From here arrays and indices come from R.styleable. Local names need not match the R suffix:
   * textColorAttr reads GTUButton_buttonTextColor.
   */
  public static int[] GTUButtonStyleable = com.go.tou.R.styleable.GTUButton;

  public static int buttonTypeAttr = com.go.tou.R.styleable.GTUButton_buttonType;

  public static int disabledAttr = com.go.tou.R.styleable.GTUButton_disabled;

  public static int iconGravityAttr = com.go.tou.R.styleable.GTUButton_iconGravity;

  public static int iconTintAttr = com.go.tou.R.styleable.GTUButton_iconTint;

  public static int rippleColorAttr = com.go.tou.R.styleable.GTUButton_rippleColor;

  public static int tintColorAttr = com.go.tou.R.styleable.GTUButton_tintColor;

  public static int textColorAttr = com.go.tou.R.styleable.GTUButton_buttonTextColor;

  public static int[] ChargerInfoCardStyleable = com.go.tou.R.styleable.ChargerInfoCard;

  public static int ChargerInfoCardBackground = com.go.tou.R.styleable.ChargerInfoCard_chargerInfoCardBackground;

  public static int[] GTUCircleButton = com.go.tou.R.styleable.GTUCircleButton;

  public static int GTUCircleButton_gtu_btn_type = com.go.tou.R.styleable.GTUCircleButton_gtu_btn_type;

  public static int[] OblaNorItem = com.go.tou.R.styleable.OblaNorItem;

  public static int OblaNorItem_description = com.go.tou.R.styleable.OblaNorItem_description;

  public static int OblaNorItem_icon = com.go.tou.R.styleable.OblaNorItem_icon;

  public static int OblaNorItem_subValue = com.go.tou.R.styleable.OblaNorItem_subValue;

  public static int[] TimeHeaderTextAttrs = com.go.tou.R.styleable.TimeHeaderTextAttrs;

  /**
   * These two drop the android_ segment of the R names they copy,
   * TimeHeaderTextAttrs_android_fontFamily and TimeHeaderTextAttrs_android_textColor.
   */
  public static int TimeHeaderTextAttrs_fontFamily = com.go.tou.R.styleable.TimeHeaderTextAttrs_android_fontFamily;

  public static int TimeHeaderTextAttrs_textColor = com.go.tou.R.styleable.TimeHeaderTextAttrs_android_textColor;

  /**
   * An int[] read from R.styleable, unlike StyleResourceIds.timeDecoration, which is a single
   * style id; the index fields below copy the R.styleable indices for this array.
   */
  public static int[] timeDecoration = com.go.tou.R.styleable.timeDecoration;

  public static int timeDecorationAmPmTextSize = com.go.tou.R.styleable.timeDecoration_timeDecorationAmPmTextSize;

  public static int timeDecorationCurrentTimeGradientColor = com.go.tou.R.styleable.timeDecoration_timeDecorationCurrentTimeGradientColor;

  public static int timeDecorationCurrentTimeLineColor = com.go.tou.R.styleable.timeDecoration_timeDecorationCurrentTimeLineColor;

  public static int timeDecorationCurrentTimeTextColor = com.go.tou.R.styleable.timeDecoration_timeDecorationCurrentTimeTextColor;

  public static int timeDecorationFontFamily = com.go.tou.R.styleable.timeDecoration_timeDecorationFontFamily;

  public static int timeDecorationLabelPadding = com.go.tou.R.styleable.timeDecoration_timeDecorationLabelPadding;

  public static int timeDecorationLabelWidth = com.go.tou.R.styleable.timeDecoration_timeDecorationLabelWidth;

  public static int timeDecorationLineColor = com.go.tou.R.styleable.timeDecoration_timeDecorationLineColor;

  public static int timeDecorationTextColor = com.go.tou.R.styleable.timeDecoration_timeDecorationTextColor;

  public static int timeDecorationTimeTextSize = com.go.tou.R.styleable.timeDecoration_timeDecorationTimeTextSize;
}
