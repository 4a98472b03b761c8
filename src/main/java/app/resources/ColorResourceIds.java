/*
 * Holds color resource ids in public static int fields for other code to read. Two kinds sit side
 * by side: fields set to literal integers, and fields copied from com.go.tou.R.color when the
 * class is first initialized. None is final, so they are not compile-time constants: callers read
 * the field at run time. Any code can also reassign a value, and the new value is then seen by
 * every later reader in the process.
 */
package app.resources;

public abstract class ColorResourceIds {
  /**
   * The literal ids below are fixed numbers that keep their values whatever R.color holds. They
   * rise in declaration order but skip values: COLOR_b is 2131034166 and COLOR_c is 2131034168. So
   * no id can be worked out from its neighbour, and a new entry needs its own value rather than
   * one counted from the last.
   */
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

  /**
   * COLOR_A through COLOR_M are separate fields from COLOR_a through COLOR_z: Java names are
   * case-sensitive, so COLOR_A and COLOR_a never share storage and can hold different ids.
   */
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

  /**
   * COLOR_L and COLOR_M jump far above COLOR_K (2131034947 and 2131035415 against 2131034211),
   * another sign that the literal ids are not dense and cannot be derived by arithmetic.
   */
  public static int COLOR_L = 2131034947;

  public static int COLOR_M = 2131035415;

  /**
   * Each field from here on is assigned from one R.color constant once, when this class is
   * initialized, and keeps that id unless code writes to the field. A write here does not change
   * R.color.
   */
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

  /**
   * accent, accentColor and colorAccent read three different R.color entries, so changing the
   * color behind one name leaves the other two as they were.
   */
  public static int accent = com.go.tou.R.color.accent;

  public static int accentColor = com.go.tou.R.color.accentColor;

  public static int b = com.go.tou.R.color.b;

  public static int backgroundColor = com.go.tou.R.color.backgroundColor;

  public static int black_100 = com.go.tou.R.color.black_100;

  public static int black_text = com.go.tou.R.color.black_text;

  public static int blue_100 = com.go.tou.R.color.blue_100;

  public static int bonusCountColor = com.go.tou.R.color.bonusCountColor;

  public static int card_payment_alert_tint = com.go.tou.R.color.card_payment_alert_tint;

  public static int card_payment_time_tint = com.go.tou.R.color.card_payment_time_tint;

  public static int clickableText = com.go.tou.R.color.clickableText;

  /**
   * closedStatus and openStatus also exist in StringResourceIds, where they read R.string. The
   * same simple name in two classes yields two kinds of id, so callers must qualify with
   * ColorResourceIds to get the color one.
   */
  public static int closedStatus = com.go.tou.R.color.closedStatus;

  public static int colorAccent = com.go.tou.R.color.colorAccent;

  public static int colorHighlight = com.go.tou.R.color.colorHighlight;

  public static int colorTrackActive = com.go.tou.R.color.colorTrackActive;

  public static int colorTrackInactive = com.go.tou.R.color.colorTrackInactive;

  public static int connectorChipActiveColor = com.go.tou.R.color.connectorChipActiveColor;

  public static int connectorChipColor = com.go.tou.R.color.connectorChipColor;

  public static int connectorIconTint = com.go.tou.R.color.connectorIconTint;

  public static int cost_text = com.go.tou.R.color.cost_text;

  public static int dayText = com.go.tou.R.color.dayText;

  public static int dayTextDisabled = com.go.tou.R.color.dayTextDisabled;

  public static int decoration_background = com.go.tou.R.color.decoration_background;

  public static int decoration_stroke = com.go.tou.R.color.decoration_stroke;

  public static int defaultText = com.go.tou.R.color.defaultText;

  public static int directionsLine = com.go.tou.R.color.directionsLine;

  public static int gtu_button_background_ripple_background_selector = com.go.tou.R.color.gtu_button_background_ripple_background_selector;

  public static int gtu_button_background_ripple_selector = com.go.tou.R.color.gtu_button_background_ripple_selector;

  public static int gtu_button_delete_color = com.go.tou.R.color.gtu_button_delete_color;

  public static int gtu_button_edit_color = com.go.tou.R.color.gtu_button_edit_color;

  public static int gtu_button_icon_color = com.go.tou.R.color.gtu_button_icon_color;

  /**
   * HEADER_BACKGROUND, header_background and headerBackground differ only in case or underscores,
   * yet each is its own field reading its own R.color entry. header_text, headerText and
   * headerTextColor work the same way.
   */
  public static int HEADER_BACKGROUND = com.go.tou.R.color.HEADER_BACKGROUND;

  public static int header_background = com.go.tou.R.color.header_background;

  public static int header_line = com.go.tou.R.color.header_line;

  public static int header_text = com.go.tou.R.color.header_text;

  public static int headerBackground = com.go.tou.R.color.headerBackground;

  public static int headerDivider = com.go.tou.R.color.headerDivider;

  public static int headerText = com.go.tou.R.color.headerText;

  public static int headerTextColor = com.go.tou.R.color.headerTextColor;

  public static int iconActive = com.go.tou.R.color.iconActive;

  public static int iconInactive = com.go.tou.R.color.iconInactive;

  public static int inactiveFilter = com.go.tou.R.color.inactiveFilter;

  public static int label_text = com.go.tou.R.color.label_text;

  public static int locationNameColor = com.go.tou.R.color.locationNameColor;

  public static int m = com.go.tou.R.color.m;

  public static int markerInfo = com.go.tou.R.color.markerInfo;

  public static int markerMonitoring = com.go.tou.R.color.markerMonitoring;

  public static int markerOccupied = com.go.tou.R.color.markerOccupied;

  public static int markerOnRepair = com.go.tou.R.color.markerOnRepair;

  public static int markerSmartWithBooking = com.go.tou.R.color.markerSmartWithBooking;

  public static int markerTesla = com.go.tou.R.color.markerTesla;

  public static int markerUnknown = com.go.tou.R.color.markerUnknown;

  /**
   * NEGATIVE and the lowercase negative field further up read two separate R.color entries;
   * POSITIVE below likewise has its own entry.
   */
  public static int NEGATIVE = com.go.tou.R.color.NEGATIVE;

  public static int not_working_text = com.go.tou.R.color.not_working_text;

  public static int openStatus = com.go.tou.R.color.openStatus;

  public static int placeholderColor = com.go.tou.R.color.placeholderColor;

  public static int POSITIVE = com.go.tou.R.color.POSITIVE;

  public static int power_text = com.go.tou.R.color.power_text;

  public static int rangeBorder = com.go.tou.R.color.rangeBorder;

  public static int rangeBorderInactive = com.go.tou.R.color.rangeBorderInactive;

  public static int rangeFill = com.go.tou.R.color.rangeFill;

  public static int rangeFillInactive = com.go.tou.R.color.rangeFillInactive;

  public static int requiredMark = com.go.tou.R.color.requiredMark;

  public static int reservation_text = com.go.tou.R.color.reservation_text;

  public static int reservation_title = com.go.tou.R.color.reservation_title;

  public static int secondary_text = com.go.tou.R.color.secondary_text;

  public static int selected = com.go.tou.R.color.selected;

  public static int selectedSmart = com.go.tou.R.color.selectedSmart;

  public static int selectedText = com.go.tou.R.color.selectedText;

  public static int selectionStroke = com.go.tou.R.color.selectionStroke;

  public static int session_text = com.go.tou.R.color.session_text;

  public static int snackbarText = com.go.tou.R.color.snackbarText;

  public static int snackbarTint = com.go.tou.R.color.snackbarTint;

  /**
   * The status_ fields and statusDefault, statusOccupied and statusOnRepair below are separate
   * R.color entries even where their names describe the same state. status_available,
   * status_occupied and status_on_repair share names with StringResourceIds fields that read
   * R.string.
   */
  public static int status_available = com.go.tou.R.color.status_available;

  public static int status_occupied = com.go.tou.R.color.status_occupied;

  public static int status_on_repair = com.go.tou.R.color.status_on_repair;

  public static int status_unavailable = com.go.tou.R.color.status_unavailable;

  public static int statusDefault = com.go.tou.R.color.statusDefault;

  public static int statusOccupied = com.go.tou.R.color.statusOccupied;

  public static int statusOnRepair = com.go.tou.R.color.statusOnRepair;

  public static int subtitle_text = com.go.tou.R.color.subtitle_text;

  public static int subtitleColor = com.go.tou.R.color.subtitleColor;

  public static int TEXT_PRIMARY = com.go.tou.R.color.TEXT_PRIMARY;

  public static int textColor = com.go.tou.R.color.textColor;

  public static int time_range_text = com.go.tou.R.color.time_range_text;

  public static int unselected = com.go.tou.R.color.unselected;

  public static int v = com.go.tou.R.color.v;

  /**
   * working_hours_closed and working_hours_open are distinct from closedStatus and openStatus
   * above. StringResourceIds has working_hours_closed and working_hours_open too, read from
   * R.string.
   */
  public static int working_hours_closed = com.go.tou.R.color.working_hours_closed;

  public static int working_hours_default = com.go.tou.R.color.working_hours_default;

  public static int working_hours_open = com.go.tou.R.color.working_hours_open;

  public static int workingHoursInfo = com.go.tou.R.color.workingHoursInfo;

  public static int yellow_100 = com.go.tou.R.color.yellow_100;
}
