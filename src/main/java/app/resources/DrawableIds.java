/*
 * Keeps int identifiers in public static fields. A large block of fixed literals under one- and
 * two-character names comes first, followed by named fields that each take their value from a
 * com.go.tou.R.layout entry. Despite the class name, every named field refers to a layout
 * resource, not a drawable. The fields are not final, so their values are set when the abstract,
 * method-free class initializes and can be reassigned by any code afterwards.
 */
package app.resources;

public abstract class DrawableIds {
    /**
     * From A through Z1 each value is an int literal written in place, with no link to
     * com.go.tou.R, so regenerating R does not change any of these numbers.
     */
    public static int A = 2131492946;
    public static int B = 2131492947;
    public static int C = 2131492948;
    public static int D = 2131492949;
    public static int E = 2131492950;
    public static int F = 2131492951;
    public static int G = 2131492952;
    public static int H = 2131492953;
    public static int I = 2131492954;
    public static int J = 2131492955;
    public static int K = 2131492956;
    public static int L = 2131492957;
    public static int M = 2131492958;
    public static int N = 2131492959;
    public static int O = 2131492960;
    public static int P = 2131492961;
    public static int Q = 2131492962;
    public static int R = 2131492963;
    public static int S = 2131492964;
    public static int T = 2131492965;
    public static int U = 2131492966;
    public static int V = 2131492967;
    public static int W = 2131492968;
    public static int X = 2131492969;
    public static int Y = 2131492970;
    public static int Z = 2131492971;
    /**
     * For many letters the lower-case names run in parallel series such as a, a0, a1 and a2. Each
     * name is its own field with no arithmetic link to the rest: a holds 2131492892 and a2 holds
     * 2131493232, both written directly.
     */
    public static int a = 2131492892;
    public static int a0 = 2131492973;
    public static int a1 = 2131493029;
    public static int a2 = 2131493232;
    public static int b = 2131492896;
    public static int b0 = 2131492974;
    public static int b1 = 2131493030;
    public static int b2 = 2131493233;
    public static int c = 2131492897;
    public static int c0 = 2131492975;
    public static int c1 = 2131493031;
    public static int c2 = 2131493234;
    public static int d = 2131492898;
    public static int d0 = 2131492976;
    public static int d1 = 2131493032;
    public static int d2 = 2131493235;
    public static int e = 2131492899;
    public static int e0 = 2131492977;
    public static int e1 = 2131493103;
    public static int e2 = 2131493236;
    public static int f = 2131492900;
    public static int f0 = 2131492978;
    public static int f1 = 2131493129;
    public static int f2 = 2131493237;
    public static int g = 2131492901;
    public static int g0 = 2131492979;
    public static int g1 = 2131493130;
    public static int g2 = 2131493238;
    public static int h = 2131492902;
    public static int h0 = 2131492980;
    public static int h1 = 2131493131;
    public static int h2 = 2131493239;
    public static int i = 2131492903;
    public static int i0 = 2131492981;
    public static int i1 = 2131493132;
    public static int i2 = 2131493240;
    public static int j = 2131492904;
    public static int j0 = 2131492982;
    public static int j1 = 2131493133;
    public static int j2 = 2131493241;
    public static int k = 2131492905;
    public static int k0 = 2131492983;
    public static int k1 = 2131493134;
    public static int k2 = 2131493243;
    public static int l = 2131492906;
    public static int l0 = 2131492984;
    public static int l1 = 2131493135;
    public static int l2 = 2131493244;
    public static int m = 2131492907;
    public static int m0 = 2131492985;
    public static int m1 = 2131493136;
    public static int m2 = 2131493245;
    public static int n = 2131492910;
    public static int n0 = 2131492986;
    public static int n1 = 2131493137;
    public static int n2 = 2131493246;
    public static int o = 2131492931;
    public static int o0 = 2131492987;
    public static int o1 = 2131493138;
    public static int o2 = 2131493247;
    public static int p = 2131492932;
    public static int p0 = 2131492988;
    public static int p1 = 2131493140;
    public static int p2 = 2131493248;
    public static int q = 2131492934;
    public static int q0 = 2131492989;
    public static int q1 = 2131493141;
    public static int q2 = 2131493249;
    public static int r = 2131492936;
    public static int r0 = 2131492990;
    public static int r1 = 2131493142;
    public static int r2 = 2131493250;
    public static int s = 2131492937;
    public static int s0 = 2131492991;
    public static int s1 = 2131493143;
    public static int s2 = 2131493251;
    public static int t = 2131492938;
    public static int t0 = 2131492992;
    public static int t1 = 2131493144;
    public static int t2 = 2131493252;
    public static int u = 2131492939;
    public static int u0 = 2131492993;
    public static int u1 = 2131493145;
    public static int u2 = 2131493253;
    public static int v = 2131492940;
    public static int v0 = 2131492994;
    public static int v1 = 2131493146;
    public static int v2 = 2131493254;
    public static int w = 2131492941;
    public static int w0 = 2131492995;
    public static int w1 = 2131493147;
    public static int x = 2131492943;
    public static int x0 = 2131492996;
    public static int x1 = 2131493148;
    public static int y = 2131492944;
    public static int y0 = 2131492997;
    public static int y1 = 2131493149;
    public static int z = 2131492945;
    public static int z0 = 2131492998;
    public static int z1 = 2131493150;
    /**
     * A0 through Z0, and later A1 through Z1, continue the same literal block. Because Java
     * identifiers are case-sensitive, A0 and a0 are different fields with different values.
     */
    public static int A0 = 2131492999;
    public static int B0 = 2131493000;
    public static int C0 = 2131493001;
    public static int D0 = 2131493002;
    public static int E0 = 2131493003;
    public static int F0 = 2131493004;
    public static int G0 = 2131493005;
    public static int H0 = 2131493006;
    public static int I0 = 2131493007;
    public static int J0 = 2131493008;
    public static int K0 = 2131493009;
    public static int L0 = 2131493010;
    public static int M0 = 2131493011;
    public static int N0 = 2131493012;
    public static int O0 = 2131493013;
    public static int P0 = 2131493014;
    public static int Q0 = 2131493015;
    public static int R0 = 2131493020;
    public static int S0 = 2131493021;
    public static int T0 = 2131493022;
    public static int U0 = 2131493023;
    public static int V0 = 2131493024;
    public static int W0 = 2131493025;
    public static int X0 = 2131493026;
    public static int Y0 = 2131493027;
    public static int Z0 = 2131493028;
    /**
     * The capital-plus-one names end the literal block. Like every other field, they can be
     * reassigned, and later reads return the new value.
     */
    public static int A1 = 2131493151;
    public static int B1 = 2131493152;
    public static int C1 = 2131493153;
    public static int D1 = 2131493154;
    public static int E1 = 2131493155;
    public static int F1 = 2131493156;
    public static int G1 = 2131493157;
    public static int H1 = 2131493158;
    public static int I1 = 2131493160;
    public static int J1 = 2131493161;
    public static int K1 = 2131493162;
    public static int L1 = 2131493163;
    public static int M1 = 2131493164;
    public static int N1 = 2131493165;
    public static int O1 = 2131493166;
    public static int P1 = 2131493167;
    public static int Q1 = 2131493168;
    public static int R1 = 2131493169;
    public static int S1 = 2131493174;
    public static int T1 = 2131493225;
    public static int U1 = 2131493226;
    public static int V1 = 2131493227;
    public static int W1 = 2131493228;
    public static int X1 = 2131493229;
    public static int Y1 = 2131493230;
    public static int Z1 = 2131493231;
    /**
     * From here each field copies a com.go.tou.R.layout value during class initialization, so
     * removing or renaming that layout stops this class from compiling. fragment_main_navigation
     * sits before the roughly alphabetical list that follows. Static initializers run in textual
     * order, but no initializer here reads another field, so the order does not change any value.
     */
    public static int fragment_main_navigation = com.go.tou.R.layout.fragment_main_navigation;
    public static int bfdSocialNetworks = com.go.tou.R.layout.bfd_social_networks;
    /**
     * bg_blue_marker and myCarMarker come from R.layout like the rest of this block, so they hold
     * layout identifiers despite the bg_ prefix and the marker names.
     */
    public static int bg_blue_marker = com.go.tou.R.layout.bg_blue_marker;
    /**
     * The bottom-sheet fields mix snake_case and camelCase aliases, as
     * bottom_sheet_settings_map_style and bottomSheetSettingsDistance show. The right-hand side,
     * not the Java name, tells which layout a field names.
     */
    public static int bottom_sheet_mc2_gs = com.go.tou.R.layout.bottom_sheet_mc2_gs;
    public static int bottom_sheet_settings_map_style = com.go.tou.R.layout.bottom_sheet_settings_map_style;
    public static int bottomSheetSettingsDistance = com.go.tou.R.layout.bottom_sheet_settings_distance;
    public static int buttonBar = com.go.tou.R.layout.button_bar;
    public static int card = com.go.tou.R.layout.card;
    public static int chipLayout = com.go.tou.R.layout.chip_layout;
    public static int constraintRoot = com.go.tou.R.layout.constraint_root;
    public static int containerLayout = com.go.tou.R.layout.container_layout;
    public static int content = com.go.tou.R.layout.content;
    public static int detailCard = com.go.tou.R.layout.detail_card;
    public static int detailPanel = com.go.tou.R.layout.detail_panel;
    public static int emptyConstraint = com.go.tou.R.layout.empty_constraint;
    /**
     * fragment_active_monitoring and fragmentActivateMonitoring read two different layouts, active
     * and activate, not one layout under two aliases.
     */
    public static int fragment_active_monitoring = com.go.tou.R.layout.fragment_active_monitoring;
    public static int fragment_all_tariffs = com.go.tou.R.layout.fragment_all_tariffs;
    public static int fragment_become_a_partner = com.go.tou.R.layout.fragment_become_a_partner;
    public static int fragment_car_configurations = com.go.tou.R.layout.fragment_car_configurations;
    public static int fragment_car_connectors = com.go.tou.R.layout.fragment_car_connectors;
    public static int fragment_car_report = com.go.tou.R.layout.fragment_car_report;
    public static int fragment_charging_instruction = com.go.tou.R.layout.fragment_charging_instruction;
    public static int fragment_edit_plate_number = com.go.tou.R.layout.fragment_edit_plate_number;
    public static int fragment_location_review = com.go.tou.R.layout.fragment_location_review;
    public static int fragment_login_mail = com.go.tou.R.layout.fragment_login_mail;
    public static int fragment_plug_and_charge_confirm = com.go.tou.R.layout.fragment_plug_and_charge_confirm;
    public static int fragment_policy = com.go.tou.R.layout.fragment_policy;
    public static int fragment_shop_success_order = com.go.tou.R.layout.fragment_shop_success_order;
    public static int fragment_upcoming_reservation = com.go.tou.R.layout.fragment_upcoming_reservation;
    /**
     * fragmentEditCountry and fragment_edit_plate_number are unrelated layouts even though both
     * names refer to editing. Each camelCase alias here maps to exactly one snake_case resource
     * name.
     */
    public static int fragmentActivateMonitoring = com.go.tou.R.layout.fragment_activate_monitoring;
    public static int fragmentEditCountry = com.go.tou.R.layout.fragment_edit_country;
    public static int fragmentLocationInfo = com.go.tou.R.layout.fragment_location_info;
    public static int fragmentShop = com.go.tou.R.layout.fragment_shop;
    public static int fragmentShopHistory = com.go.tou.R.layout.fragment_shop_history;
    public static int fragmentWorkingHours = com.go.tou.R.layout.fragment_working_hours;
    /**
     * imageText, imageThreeText and imageTextLinear are three separate layouts. imageTextLinear
     * sits at the end of the class, and that position does not affect its value.
     */
    public static int imageText = com.go.tou.R.layout.image_text;
    public static int imageThreeText = com.go.tou.R.layout.image_three_text;
    public static int itemText = com.go.tou.R.layout.item_text;
    public static int list_header = com.go.tou.R.layout.list_header;
    public static int myCarMarker = com.go.tou.R.layout.my_car_marker;
    public static int myCarsItem = com.go.tou.R.layout.my_cars_item;
    public static int pairedContent = com.go.tou.R.layout.paired_content;
    public static int reservationTimePicker = com.go.tou.R.layout.reservation_time_picker;
    public static int searchList = com.go.tou.R.layout.search_list;
    public static int shimmerList = com.go.tou.R.layout.shimmer_list;
    public static int shopPage = com.go.tou.R.layout.shop_page;
    /**
     * simpleContainer, containerLayout, simpleRoot and constraintRoot each read their own layout,
     * so none can stand in for another.
     */
    public static int simpleContainer = com.go.tou.R.layout.simple_container;
    public static int simpleRoot = com.go.tou.R.layout.simple_root;
    public static int statsPanel = com.go.tou.R.layout.stats_panel;
    public static int summaryRow = com.go.tou.R.layout.summary_row;
    public static int switchRow = com.go.tou.R.layout.switch_row;
    public static int tabReservations = com.go.tou.R.layout.tab_reservations;
    public static int textItemLayout = com.go.tou.R.layout.text_item_layout;
    public static int textOnly = com.go.tou.R.layout.text_only;
    /**
     * THREE is upper-case but, like every field here, is not final. It is therefore not a
     * compile-time constant, so other classes read its current value at run time instead of having
     * it inlined.
     */
    public static int THREE = com.go.tou.R.layout.three;
    /**
     * three_label and two_label are separate layouts from THREE, which reads R.layout.three.
     */
    public static int three_label = com.go.tou.R.layout.three_label;
    public static int two_label = com.go.tou.R.layout.two_label;
    public static int twoButtonLayout = com.go.tou.R.layout.two_button_layout;
    public static int walletCardLayout = com.go.tou.R.layout.wallet_card_layout;
    public static int imageTextLinear = com.go.tou.R.layout.image_text_linear;
}
