/*
 * Keeps int identifiers in public static fields. A block of fixed literals under one- and
 * two-character names comes first, then named fields that each take a value from a
 * com.go.tou.R.drawable entry. Despite the class name, every named field reads from R.drawable,
 * never from R.color. No field is final, so each gets its value when the class initializes and any
 * code can reassign it at run time. The class is abstract and has no methods, so callers read the
 * fields directly as ColorIds.name.
 */
package app.resources;

/**
 * Because the class is abstract, new ColorIds() does not compile, and every member is static, so
 * no instance is ever needed.
 */
public abstract class ColorIds {
    /**
     * From here through Z0 each value is a plain int literal with no link to com.go.tou.R, so a
     * rebuild of R leaves these numbers exactly as written.
     */
    public static int A = 2131165506;
    public static int B = 2131165514;
    public static int C = 2131165516;
    public static int D = 2131165518;
    public static int E = 2131165519;
    public static int F = 2131165520;
    public static int G = 2131165521;
    public static int H = 2131165534;
    public static int I = 2131165541;
    public static int J = 2131165542;
    public static int K = 2131165545;
    public static int L = 2131165546;
    public static int M = 2131165553;
    public static int N = 2131165554;
    public static int O = 2131165555;
    public static int P = 2131165556;
    public static int Q = 2131165557;
    public static int R = 2131165558;
    public static int S = 2131165559;
    public static int T = 2131165560;
    public static int U = 2131165561;
    public static int V = 2131165562;
    public static int W = 2131165563;
    public static int X = 2131165564;
    public static int Y = 2131165565;
    public static int Z = 2131165566;
    /**
     * Java identifiers are case-sensitive, so a and A are separate fields: A holds 2131165506
     * while a holds 2131165388. The digit-suffixed names such as a0 and a1 are also independent
     * fields, and nothing in this class derives one value from another.
     */
    public static int a = 2131165388;
    public static int a0 = 2131165567;
    public static int a1 = 2131165751;
    public static int b = 2131165389;
    public static int b0 = 2131165568;
    public static int b1 = 2131165753;
    public static int c = 2131165406;
    public static int c0 = 2131165569;
    public static int c1 = 2131165770;
    public static int d = 2131165420;
    public static int d0 = 2131165570;
    public static int d1 = 2131165827;
    public static int e = 2131165421;
    public static int e0 = 2131165571;
    public static int e1 = 2131165828;
    public static int f = 2131165422;
    public static int f0 = 2131165572;
    public static int f1 = 2131165829;
    public static int g = 2131165434;
    public static int g0 = 2131165573;
    public static int g1 = 2131165830;
    public static int h = 2131165435;
    public static int h0 = 2131165575;
    public static int h1 = 2131165841;
    public static int i = 2131165436;
    public static int i0 = 2131165576;
    public static int i1 = 2131165842;
    public static int j = 2131165437;
    public static int j0 = 2131165577;
    public static int j1 = 2131165843;
    public static int k = 2131165438;
    public static int k0 = 2131165578;
    public static int k1 = 2131165864;
    public static int l = 2131165440;
    public static int l0 = 2131165579;
    public static int l1 = 2131165868;
    public static int m = 2131165441;
    public static int m0 = 2131165580;
    public static int m1 = 2131165873;
    public static int n = 2131165442;
    public static int n0 = 2131165581;
    public static int n1 = 2131165874;
    public static int o = 2131165443;
    public static int o0 = 2131165582;
    public static int o1 = 2131165881;
    public static int p = 2131165444;
    public static int p0 = 2131165583;
    public static int p1 = 2131165887;
    public static int q = 2131165445;
    public static int q0 = 2131165587;
    public static int q1 = 2131165888;
    public static int r = 2131165446;
    public static int r0 = 2131165589;
    public static int r1 = 2131165892;
    public static int s = 2131165447;
    public static int s0 = 2131165590;
    public static int s1 = 2131165893;
    public static int t = 2131165448;
    public static int t0 = 2131165598;
    public static int t1 = 2131165897;
    public static int u = 2131165449;
    public static int u0 = 2131165601;
    public static int v = 2131165450;
    public static int v0 = 2131165603;
    public static int w = 2131165486;
    public static int w0 = 2131165609;
    public static int x = 2131165492;
    public static int x0 = 2131165629;
    public static int y = 2131165499;
    public static int y0 = 2131165635;
    public static int z = 2131165505;
    public static int z0 = 2131165651;
    /**
     * The capital-plus-zero names continue the same literal block. Like every field here they are
     * not final, so an assignment such as ColorIds.A0 = 0 anywhere in the program changes what
     * every later read of A0 returns.
     */
    public static int A0 = 2131165658;
    public static int B0 = 2131165661;
    public static int C0 = 2131165662;
    public static int D0 = 2131165663;
    public static int E0 = 2131165664;
    public static int F0 = 2131165671;
    public static int G0 = 2131165672;
    public static int H0 = 2131165707;
    public static int I0 = 2131165713;
    public static int J0 = 2131165716;
    public static int K0 = 2131165720;
    public static int L0 = 2131165721;
    public static int M0 = 2131165722;
    public static int N0 = 2131165723;
    public static int O0 = 2131165724;
    public static int P0 = 2131165725;
    public static int Q0 = 2131165726;
    public static int R0 = 2131165727;
    public static int S0 = 2131165731;
    public static int T0 = 2131165733;
    public static int U0 = 2131165736;
    public static int V0 = 2131165737;
    public static int W0 = 2131165746;
    public static int X0 = 2131165748;
    public static int Y0 = 2131165749;
    public static int Z0 = 2131165750;
    /**
     * From here on each field copies a com.go.tou.R.drawable value when ColorIds first
     * initializes, so deleting or renaming the referenced drawable stops this class from
     * compiling. The Java name is a separate alias and does not always match the resource name, as
     * with availableBackground for available_background.
     */
    public static int availableBackground = com.go.tou.R.drawable.available_background;
    /**
     * The bg_header_ and bg_long_number_ sets share the suffixes hubject, occupied, smart and
     * unavailable, one field per suffix. A suffix added to one set has no counterpart in the other
     * until a matching field is declared there too.
     */
    public static int bg_header_hubject = com.go.tou.R.drawable.bg_header_hubject;
    public static int bg_header_occupied = com.go.tou.R.drawable.bg_header_occupied;
    public static int bg_header_smart = com.go.tou.R.drawable.bg_header_smart;
    public static int bg_header_unavailable = com.go.tou.R.drawable.bg_header_unavailable;
    public static int bg_long_number_hubject = com.go.tou.R.drawable.bg_long_number_hubject;
    public static int bg_long_number_occupied = com.go.tou.R.drawable.bg_long_number_occupied;
    public static int bg_long_number_smart = com.go.tou.R.drawable.bg_long_number_smart;
    public static int bg_long_number_unavailable = com.go.tou.R.drawable.bg_long_number_unavailable;
    /**
     * The bg_status_ set uses available, occupied and on_repair, and the bg_title_ set below uses
     * available, occupied and unavailable. The two lists differ from the header suffixes, so no
     * single list of names covers every background set.
     */
    public static int bg_status_available = com.go.tou.R.drawable.bg_status_available;
    public static int bg_status_occupied = com.go.tou.R.drawable.bg_status_occupied;
    public static int bg_status_on_repair = com.go.tou.R.drawable.bg_status_on_repair;
    public static int bg_title_available = com.go.tou.R.drawable.bg_title_available;
    public static int bg_title_occupied = com.go.tou.R.drawable.bg_title_occupied;
    public static int bg_title_unavailable = com.go.tou.R.drawable.bg_title_unavailable;
    /**
     * Upper-case names such as BIRTHDAY_BONUS_ILLUSTRATION look like constants but have no final
     * modifier, so they behave exactly like the lower-case fields: they are read at run time and
     * can be reassigned.
     */
    public static int BIRTHDAY_BONUS_ILLUSTRATION = com.go.tou.R.drawable.birthday_bonus_illustration;
    public static int BONUS_ILLUSTRATION = com.go.tou.R.drawable.bonus_illustration;
    /**
     * car_placeholder and carPlaceholder differ in naming style and also in value: one reads
     * R.drawable.car_placeholder, the other R.drawable.car_placeholder_alt. Using one in place of
     * the other therefore points at a different drawable.
     */
    public static int car_placeholder = com.go.tou.R.drawable.car_placeholder;
    public static int carCardActiveBackground = com.go.tou.R.drawable.car_card_active_background;
    public static int carCardBackground = com.go.tou.R.drawable.car_card_background;
    public static int card_background_default = com.go.tou.R.drawable.card_background_default;
    public static int card_background_finished = com.go.tou.R.drawable.card_background_finished;
    /**
     * The two card_payment_ icon fields use snake_case aliases, while
     * CARD_PAY_HOLD_ADDITIONAL_ILLUSTRATION uses upper case. The case style of a name in this
     * class says nothing about its type or mutability, since every field is a non-final int.
     */
    public static int CARD_PAY_HOLD_ADDITIONAL_ILLUSTRATION = com.go.tou.R.drawable.card_pay_hold_additional_illustration;
    public static int card_payment_alert_icon = com.go.tou.R.drawable.card_payment_alert_icon;
    public static int card_payment_time_icon = com.go.tou.R.drawable.card_payment_time_icon;
    public static int carPlaceholder = com.go.tou.R.drawable.car_placeholder_alt;
    public static int CASHBACK_ADDITIONAL_ILLUSTRATION = com.go.tou.R.drawable.cashback_additional_illustration;
    public static int chargersStatusIcon = com.go.tou.R.drawable.chargers_status_icon;
    public static int CHARGING_ILLUSTRATION = com.go.tou.R.drawable.charging_illustration;
    public static int checkedIcon = com.go.tou.R.drawable.checked_icon;
    public static int checkInIcon = com.go.tou.R.drawable.check_in_icon;
    /**
     * In the connector fields, ccs_combo_1, ccs_combo_2 and nacs each have a second field ending
     * in _alt that reads its own separate R.drawable entry. Renaming one resource of a pair breaks
     * only the field that names it.
     */
    public static int connector_avcon = com.go.tou.R.drawable.connector_avcon;
    public static int connector_ccs_combo_1 = com.go.tou.R.drawable.connector_ccs_combo_1;
    public static int connector_ccs_combo_1_alt = com.go.tou.R.drawable.connector_ccs_combo_1_alt;
    public static int connector_ccs_combo_2 = com.go.tou.R.drawable.connector_ccs_combo_2;
    public static int connector_ccs_combo_2_alt = com.go.tou.R.drawable.connector_ccs_combo_2_alt;
    public static int connector_cee_16a = com.go.tou.R.drawable.connector_cee_16a;
    public static int connector_cee_16a_3p = com.go.tou.R.drawable.connector_cee_16a_3p;
    public static int connector_cee_32a = com.go.tou.R.drawable.connector_cee_32a;
    public static int connector_cee_32a_3p = com.go.tou.R.drawable.connector_cee_32a_3p;
    public static int connector_chademo = com.go.tou.R.drawable.connector_chademo;
    public static int connector_eu_wall_outlet = com.go.tou.R.drawable.connector_eu_wall_outlet;
    public static int connector_gbt_ac = com.go.tou.R.drawable.connector_gbt_ac;
    public static int connector_gbt_dc = com.go.tou.R.drawable.connector_gbt_dc;
    /**
     * The two IEC 60309 fields differ only in their single_phase and three_phase suffixes, and
     * each reads a distinct drawable. The CEE fields above use a _3p suffix for the same kind of
     * split.
     */
    public static int connector_iec_60309_single_phase = com.go.tou.R.drawable.connector_iec_60309_single_phase;
    public static int connector_iec_60309_three_phase = com.go.tou.R.drawable.connector_iec_60309_three_phase;
    public static int connector_nacs = com.go.tou.R.drawable.connector_nacs;
    public static int connector_nacs_alt = com.go.tou.R.drawable.connector_nacs_alt;
    public static int connector_nema_5_20 = com.go.tou.R.drawable.connector_nema_5_20;
    public static int connector_paddle_inductive = com.go.tou.R.drawable.connector_paddle_inductive;
    public static int connector_tesla_supercharger_eu = com.go.tou.R.drawable.connector_tesla_supercharger_eu;
    public static int connector_type_1 = com.go.tou.R.drawable.connector_type_1;
    public static int connector_type_2 = com.go.tou.R.drawable.connector_type_2;
    public static int connector_type_2_cable_attached = com.go.tou.R.drawable.connector_type_2_cable_attached;
    public static int connector_type_3_outlet = com.go.tou.R.drawable.connector_type_3_outlet;
    public static int connector_type_e_french = com.go.tou.R.drawable.connector_type_e_french;
    public static int connector_type_f_schuko = com.go.tou.R.drawable.connector_type_f_schuko;
    public static int connector_type_g_british = com.go.tou.R.drawable.connector_type_g_british;
    public static int connector_type_j_swiss = com.go.tou.R.drawable.connector_type_j_swiss;
    public static int connector_usa_wall_outlet = com.go.tou.R.drawable.connector_usa_wall_outlet;
    /**
     * defaultBackground, selectedBackground and unavailableBackground are camelCase aliases for
     * default_background, selected_background and unavailable_background. Each is a distinct
     * drawable from the bg_ fields that share words with it.
     */
    public static int defaultBackground = com.go.tou.R.drawable.default_background;
    public static int destinationMarker = com.go.tou.R.drawable.destination_marker;
    public static int diamond_club_badge = com.go.tou.R.drawable.diamond_club_badge;
    public static int fill_gradient_chart = com.go.tou.R.drawable.fill_gradient_chart;
    public static int fill_gradient_power_chart_background = com.go.tou.R.drawable.fill_gradient_power_chart_background;
    public static int GENERIC_ILLUSTRATION = com.go.tou.R.drawable.generic_illustration;
    /**
     * The ic_ fields keep their resource names unchanged, 24dp suffix included, unlike the
     * camelCase aliases around them.
     */
    public static int ic_arrow_forward_24dp = com.go.tou.R.drawable.ic_arrow_forward_24dp;
    public static int ic_calendar_24dp = com.go.tou.R.drawable.ic_calendar_24dp;
    public static int ic_edit_24dp = com.go.tou.R.drawable.ic_edit_24dp;
    public static int ic_navigation_24dp = com.go.tou.R.drawable.ic_navigation_24dp;
    public static int ic_navigator_24dp = com.go.tou.R.drawable.ic_navigator_24dp;
    public static int ic_stop_circle_24dp = com.go.tou.R.drawable.ic_stop_circle_24dp;
    public static int ic_trash_transparent_24dp = com.go.tou.R.drawable.ic_trash_transparent_24dp;
    public static int imagePlaceholder = com.go.tou.R.drawable.image_placeholder;
    public static int impact_level_placeholder = com.go.tou.R.drawable.impact_level_placeholder;
    /**
     * locationColor, lowBalanceColor and reservationColor read from R.drawable, not R.color,
     * despite their names. The int they hold is therefore a drawable identifier.
     */
    public static int locationColor = com.go.tou.R.drawable.location_color;
    public static int locationIcon = com.go.tou.R.drawable.location_icon;
    /**
     * logo and logo_overlay are two separate drawables, not one resource under two names.
     */
    public static int logo = com.go.tou.R.drawable.logo;
    public static int logo_overlay = com.go.tou.R.drawable.logo_overlay;
    public static int lowBalanceColor = com.go.tou.R.drawable.low_balance_color;
    public static int marker_pin = com.go.tou.R.drawable.marker_pin;
    public static int PAYMENT_ILLUSTRATION = com.go.tou.R.drawable.payment_illustration;
    /**
     * The PIN_ fields form a numbered series up to PIN_POWER_3, followed by one PIN_POWER_4_AND_5
     * field that reads a single drawable rather than one field each for 4 and 5. PIN_DEFAULT,
     * PIN_ON_REPAIR and the two Tesla pins stand outside the numbered series.
     */
    public static int PIN_DEFAULT = com.go.tou.R.drawable.pin_default;
    public static int PIN_ON_REPAIR = com.go.tou.R.drawable.pin_on_repair;
    public static int PIN_POWER_1 = com.go.tou.R.drawable.pin_power_1;
    public static int PIN_POWER_2 = com.go.tou.R.drawable.pin_power_2;
    public static int PIN_POWER_3 = com.go.tou.R.drawable.pin_power_3;
    public static int PIN_POWER_4_AND_5 = com.go.tou.R.drawable.pin_power_4_and_5;
    public static int PIN_TESLA_DESTINATION = com.go.tou.R.drawable.pin_tesla_destination;
    public static int PIN_TESLA_SUPERCHARGER = com.go.tou.R.drawable.pin_tesla_supercharger;
    public static int placeholder = com.go.tou.R.drawable.placeholder;
    /**
     * The plug-and-charge fields come as an off/on pair, each reading its own drawable. Code that
     * switches between them must pick the field itself, because the class holds no mapping from
     * state to field.
     */
    public static int plugAndChargeOffBackground = com.go.tou.R.drawable.plug_and_charge_off_background;
    public static int plugAndChargeOnBackground = com.go.tou.R.drawable.plug_and_charge_on_background;
    public static int productLocation = com.go.tou.R.drawable.product_location;
    public static int productPhone = com.go.tou.R.drawable.product_phone;
    public static int productWeb = com.go.tou.R.drawable.product_web;
    public static int REFUND_ADDITIONAL_ILLUSTRATION = com.go.tou.R.drawable.refund_additional_illustration;
    public static int reservationColor = com.go.tou.R.drawable.reservation_color;
    public static int selectedBackground = com.go.tou.R.drawable.selected_background;
    public static int selectedIcon = com.go.tou.R.drawable.selected_icon;
    /**
     * slot_pattern and slotPattern read different drawables, slot_pattern and slot_pattern_alt,
     * even though their names differ only in style.
     */
    public static int slot_pattern = com.go.tou.R.drawable.slot_pattern;
    public static int slotPattern = com.go.tou.R.drawable.slot_pattern_alt;
    public static int subscribedIcon = com.go.tou.R.drawable.subscribed_icon;
    public static int title_icon = com.go.tou.R.drawable.title_icon;
    /**
     * unavailableBackground reads unavailable_background, which is separate from
     * bg_header_unavailable, bg_long_number_unavailable and bg_title_unavailable above.
     */
    public static int unavailableBackground = com.go.tou.R.drawable.unavailable_background;
    public static int unitIconPlaceholder = com.go.tou.R.drawable.unit_icon_placeholder;
    public static int workingHoursArrow = com.go.tou.R.drawable.working_hours_arrow;
}
