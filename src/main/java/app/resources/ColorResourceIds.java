package app.resources;

/**
 * Values ascend in declaration order, lowercase a to z and then A to M, but with gaps. COLOR_b is
 * 2131034166 and COLOR_c is 2131034168, so a neighbour's id cannot be found by adding one. The
 * fields are not final, so they are not inlined into callers and cannot be used as switch case
 * labels.
 */
public abstract class ColorResourceIds {
  public static int COLOR_a = 2131034165;

  public static int COLOR_b = 2131034166;

  public static int COLOR_c = 2131034168;

  public static int COLOR_d = 2131034169;

  public static int COLOR_e = 2131034170;

  public static int COLOR_f = 2131034171;

  public static int COLOR_g = 2131034172;

  public static int COLOR_h = 2131034173;

  public static int COLOR_i = 2131034174;

  public static int COLOR_j = 2131034175;

  public static int COLOR_k = 2131034179;

  public static int COLOR_l = 2131034180;

  public static int COLOR_m = 2131034182;

  public static int COLOR_n = 2131034183;

  public static int COLOR_o = 2131034184;

  public static int COLOR_p = 2131034185;

  public static int COLOR_q = 2131034186;

  public static int COLOR_r = 2131034187;

  public static int COLOR_s = 2131034188;

  public static int COLOR_t = 2131034189;

  public static int COLOR_u = 2131034190;

  public static int COLOR_v = 2131034191;

  public static int COLOR_w = 2131034192;

  public static int COLOR_x = 2131034193;

  public static int COLOR_y = 2131034194;

  public static int COLOR_z = 2131034195;

  public static int COLOR_A = 2131034196;

  public static int COLOR_B = 2131034199;

  public static int COLOR_C = 2131034200;

  public static int COLOR_D = 2131034201;

  public static int COLOR_E = 2131034202;

  public static int COLOR_F = 2131034204;

  public static int COLOR_G = 2131034206;

  public static int COLOR_H = 2131034207;

  public static int COLOR_I = 2131034208;

  public static int COLOR_J = 2131034209;

  public static int COLOR_K = 2131034211;

  public static int COLOR_L = 2131034947;

  public static int COLOR_M = 2131035415;

  public static int additional = com.go.tou.R.color.additional;

  public static int additionalRipple = com.go.tou.R.color.additionalRipple;

  public static int badge_background = com.go.tou.R.color.badge_background;

  public static int badge_text = com.go.tou.R.color.badge_text;

  public static int defaultRipple = com.go.tou.R.color.defaultRipple;

  public static int disabled = com.go.tou.R.color.disabled;

  public static int disabledText = com.go.tou.R.color.disabledText;

  public static int negative = com.go.tou.R.color.negative;

  public static int negativeRipple = com.go.tou.R.color.negativeRipple;

  public static int outlineRipple = com.go.tou.R.color.outlineRipple;

  public static int primary = com.go.tou.R.color.primary;

  public static int primaryRipple = com.go.tou.R.color.primaryRipple;

  public static int primarySmart = com.go.tou.R.color.primarySmart;

  public static int smartRipple = com.go.tou.R.color.smartRipple;

  public static int textAndIcon = com.go.tou.R.color.textAndIcon;

  public static int transparent = com.go.tou.R.color.transparent;

  public static int transparentSmartText = com.go.tou.R.color.transparentSmartText;
}
