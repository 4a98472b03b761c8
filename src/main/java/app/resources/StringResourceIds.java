/*
 * String resource ids held in public static int fields. The STRING_-prefixed fields are literal
 * integers. Every field from loginHint onward copies one com.go.tou.R.string constant once, at
 * class initialization. None is final, so callers read the current field value at run time, and
 * any code can reassign an id for all later readers.
 */
package app.resources;

public abstract class StringResourceIds {
  /**
   * The uppercase groups run from STRING_A to STRING_Z, each as a bare letter plus suffixes 0 to
   * 5. Values do not follow the names. STRING_B3 is 2131886820, below STRING_A3 at 2131886822, and
   * STRING_D0 (2131886384) is below STRING_B0 (2131886386). So no id can be found by stepping
   * through names, and none may be computed from another.
   */
  public static int STRING_A = 2131886223;

  public static int STRING_A0 = 2131886380;

  public static int STRING_A1 = 2131886451;

  public static int STRING_A2 = 2131886570;

  public static int STRING_A3 = 2131886822;

  public static int STRING_A4 = 2131886933;

  public static int STRING_A5 = 2131887361;

  public static int STRING_B = 2131886224;

  public static int STRING_B0 = 2131886386;

  public static int STRING_B1 = 2131886452;

  public static int STRING_B2 = 2131886595;

  public static int STRING_B3 = 2131886820;

  public static int STRING_B4 = 2131886934;

  public static int STRING_B5 = 2131887364;

  public static int STRING_C = 2131886225;

  public static int STRING_C0 = 2131886387;

  public static int STRING_C1 = 2131886453;

  public static int STRING_C2 = 2131886596;

  public static int STRING_C3 = 2131886823;

  public static int STRING_C4 = 2131886935;

  public static int STRING_C5 = 2131887365;

  public static int STRING_D = 2131886226;

  public static int STRING_D0 = 2131886384;

  public static int STRING_D1 = 2131886454;

  public static int STRING_D2 = 2131886599;

  public static int STRING_D3 = 2131886824;

  public static int STRING_D4 = 2131886936;

  public static int STRING_D5 = 2131887366;

  public static int STRING_E = 2131886227;

  public static int STRING_E0 = 2131886388;

  public static int STRING_E1 = 2131886455;

  public static int STRING_E2 = 2131886600;

  public static int STRING_E3 = 2131886825;

  public static int STRING_E4 = 2131886937;

  public static int STRING_E5 = 2131887369;

  public static int STRING_F = 2131886228;

  public static int STRING_F0 = 2131886389;

  public static int STRING_F1 = 2131886475;

  public static int STRING_F2 = 2131886605;

  public static int STRING_F3 = 2131886821;

  public static int STRING_F4 = 2131886941;

  public static int STRING_F5 = 2131887370;

  public static int STRING_G = 2131886229;

  public static int STRING_G0 = 2131886390;

  public static int STRING_G1 = 2131886469;

  public static int STRING_G2 = 2131886606;

  public static int STRING_G3 = 2131886826;

  public static int STRING_G4 = 2131886953;

  public static int STRING_G5 = 2131887372;

  public static int STRING_H = 2131886230;

  public static int STRING_H0 = 2131886391;

  public static int STRING_H1 = 2131886468;

  public static int STRING_H2 = 2131886607;

  public static int STRING_H3 = 2131886827;

  public static int STRING_H4 = 2131886949;

  public static int STRING_H5 = 2131887373;

  public static int STRING_I = 2131886231;

  public static int STRING_I0 = 2131886392;

  public static int STRING_I1 = 2131886470;

  public static int STRING_I2 = 2131886608;

  public static int STRING_I3 = 2131886829;

  public static int STRING_I4 = 2131886954;

  public static int STRING_I5 = 2131887374;

  public static int STRING_J = 2131886232;

  public static int STRING_J0 = 2131886393;

  public static int STRING_J1 = 2131886471;

  public static int STRING_J2 = 2131886609;

  public static int STRING_J3 = 2131886836;

  public static int STRING_J4 = 2131886955;

  public static int STRING_J5 = 2131887375;

  public static int STRING_K = 2131886233;

  public static int STRING_K0 = 2131886395;

  public static int STRING_K1 = 2131886472;

  public static int STRING_K2 = 2131886611;

  public static int STRING_K3 = 2131886837;

  public static int STRING_K4 = 2131886956;

  public static int STRING_K5 = 2131887378;

  public static int STRING_L = 2131886234;

  public static int STRING_L0 = 2131886401;

  public static int STRING_L1 = 2131886473;

  public static int STRING_L2 = 2131886615;

  public static int STRING_L3 = 2131886838;

  public static int STRING_L4 = 2131886946;

  public static int STRING_L5 = 2131887379;

  public static int STRING_M = 2131886235;

  public static int STRING_M0 = 2131886402;

  public static int STRING_M1 = 2131886474;

  public static int STRING_M2 = 2131886612;

  public static int STRING_M3 = 2131886839;

  public static int STRING_M4 = 2131886947;

  public static int STRING_M5 = 2131887380;

  public static int STRING_N = 2131886236;

  public static int STRING_N0 = 2131886405;

  public static int STRING_N1 = 2131886484;

  public static int STRING_N2 = 2131886613;

  public static int STRING_N3 = 2131886840;

  public static int STRING_N4 = 2131886948;

  public static int STRING_N5 = 2131887381;

  public static int STRING_O = 2131886237;

  public static int STRING_O0 = 2131886406;

  public static int STRING_O1 = 2131886485;

  public static int STRING_O2 = 2131886620;

  public static int STRING_O3 = 2131886842;

  public static int STRING_O4 = 2131886950;

  public static int STRING_O5 = 2131887382;

  public static int STRING_P = 2131886239;

  public static int STRING_P0 = 2131886407;

  public static int STRING_P1 = 2131886486;

  public static int STRING_P2 = 2131886623;

  public static int STRING_P3 = 2131886844;

  public static int STRING_P4 = 2131886959;

  public static int STRING_P5 = 2131887383;

  public static int STRING_Q = 2131886240;

  public static int STRING_Q0 = 2131886412;

  public static int STRING_Q1 = 2131886487;

  public static int STRING_Q2 = 2131886624;

  public static int STRING_Q3 = 2131886856;

  public static int STRING_Q4 = 2131886960;

  public static int STRING_Q5 = 2131887384;

  public static int STRING_R = 2131886242;

  public static int STRING_R0 = 2131886413;

  public static int STRING_R1 = 2131886488;

  public static int STRING_R2 = 2131886627;

  public static int STRING_R3 = 2131886857;

  public static int STRING_R4 = 2131886961;

  public static int STRING_R5 = 2131887385;

  public static int STRING_S = 2131886243;

  public static int STRING_S0 = 2131886414;

  public static int STRING_S1 = 2131886489;

  public static int STRING_S2 = 2131886631;

  public static int STRING_S3 = 2131886859;

  public static int STRING_S4 = 2131886962;

  public static int STRING_S5 = 2131887386;

  public static int STRING_T = 2131886244;

  public static int STRING_T0 = 2131886415;

  public static int STRING_T1 = 2131886490;

  public static int STRING_T2 = 2131886633;

  public static int STRING_T3 = 2131886860;

  public static int STRING_T4 = 2131886964;

  public static int STRING_T5 = 2131887387;

  public static int STRING_U = 2131886258;

  public static int STRING_U0 = 2131886416;

  public static int STRING_U1 = 2131886491;

  public static int STRING_U2 = 2131886634;

  public static int STRING_U3 = 2131886862;

  public static int STRING_U4 = 2131886951;

  public static int STRING_U5 = 2131887388;

  public static int STRING_V = 2131886260;

  public static int STRING_V0 = 2131886417;

  public static int STRING_V1 = 2131886492;

  public static int STRING_V2 = 2131886641;

  public static int STRING_V3 = 2131886865;

  public static int STRING_V4 = 2131886966;

  public static int STRING_V5 = 2131887389;

  public static int STRING_W = 2131886261;

  public static int STRING_W0 = 2131886418;

  public static int STRING_W1 = 2131886493;

  public static int STRING_W2 = 2131886642;

  public static int STRING_W3 = 2131886866;

  public static int STRING_W4 = 2131886952;

  public static int STRING_W5 = 2131887390;

  public static int STRING_X = 2131886266;

  public static int STRING_X0 = 2131886419;

  public static int STRING_X1 = 2131886494;

  public static int STRING_X2 = 2131886643;

  public static int STRING_X3 = 2131886883;

  public static int STRING_X4 = 2131886967;

  public static int STRING_X5 = 2131887391;

  public static int STRING_Y = 2131886280;

  public static int STRING_Y0 = 2131886420;

  public static int STRING_Y1 = 2131886496;

  public static int STRING_Y2 = 2131886644;

  public static int STRING_Y3 = 2131886884;

  public static int STRING_Y4 = 2131886969;

  public static int STRING_Y5 = 2131887392;

  public static int STRING_Z = 2131886326;

  public static int STRING_Z0 = 2131886421;

  public static int STRING_Z1 = 2131886497;

  public static int STRING_Z2 = 2131886648;

  public static int STRING_Z3 = 2131886885;

  public static int STRING_Z4 = 2131886970;

  public static int STRING_Z5 = 2131887393;

  /**
   * The lowercase groups are separate fields from the uppercase ones with the same letter.
   * STRING_a through STRING_l carry suffixes 0 to 6, while STRING_m through STRING_z stop at 5, so
   * a name such as STRING_m6 does not exist here.
   */
  public static int STRING_a = 2131886093;

  public static int STRING_a0 = 2131886327;

  public static int STRING_a1 = 2131886423;

  public static int STRING_a2 = 2131886498;

  public static int STRING_a3 = 2131886649;

  public static int STRING_a4 = 2131886886;

  public static int STRING_a5 = 2131886971;

  public static int STRING_a6 = 2131887394;

  public static int STRING_b = 2131886126;

  public static int STRING_b0 = 2131886344;

  public static int STRING_b1 = 2131886424;

  public static int STRING_b2 = 2131886499;

  public static int STRING_b3 = 2131886650;

  public static int STRING_b4 = 2131886887;

  public static int STRING_b5 = 2131886972;

  public static int STRING_b6 = 2131887395;

  public static int STRING_c = 2131886127;

  public static int STRING_c0 = 2131886345;

  public static int STRING_c1 = 2131886425;

  public static int STRING_c2 = 2131886503;

  public static int STRING_c3 = 2131886651;

  public static int STRING_c4 = 2131886888;

  public static int STRING_c5 = 2131886975;

  public static int STRING_c6 = 2131887396;

  public static int STRING_d = 2131886128;

  public static int STRING_d0 = 2131886346;

  public static int STRING_d1 = 2131886426;

  public static int STRING_d2 = 2131886504;

  public static int STRING_d3 = 2131886652;

  public static int STRING_d4 = 2131886889;

  public static int STRING_d5 = 2131886979;

  public static int STRING_d6 = 2131887397;

  public static int STRING_e = 2131886129;

  public static int STRING_e0 = 2131886347;

  public static int STRING_e1 = 2131886427;

  public static int STRING_e2 = 2131886509;

  public static int STRING_e3 = 2131886653;

  public static int STRING_e4 = 2131886891;

  public static int STRING_e5 = 2131886985;

  public static int STRING_e6 = 2131887401;

  public static int STRING_f = 2131886130;

  public static int STRING_f0 = 2131886348;

  public static int STRING_f1 = 2131886428;

  public static int STRING_f2 = 2131886510;

  public static int STRING_f3 = 2131886654;

  public static int STRING_f4 = 2131886892;

  public static int STRING_f5 = 2131886993;

  public static int STRING_f6 = 2131887402;

  public static int STRING_g = 2131886134;

  public static int STRING_g0 = 2131886349;

  public static int STRING_g1 = 2131886429;

  public static int STRING_g2 = 2131886512;

  public static int STRING_g3 = 2131886678;

  public static int STRING_g4 = 2131886895;

  public static int STRING_g5 = 2131886994;

  public static int STRING_g6 = 2131887403;

  public static int STRING_h = 2131886135;

  public static int STRING_h0 = 2131886350;

  public static int STRING_h1 = 2131886430;

  public static int STRING_h2 = 2131886513;

  public static int STRING_h3 = 2131886681;

  public static int STRING_h4 = 2131886896;

  public static int STRING_h5 = 2131887003;

  public static int STRING_h6 = 2131887404;

  public static int STRING_i = 2131886137;

  public static int STRING_i0 = 2131886351;

  public static int STRING_i1 = 2131886431;

  public static int STRING_i2 = 2131886514;

  public static int STRING_i3 = 2131886682;

  public static int STRING_i4 = 2131886897;

  public static int STRING_i5 = 2131887004;

  public static int STRING_i6 = 2131887408;

  public static int STRING_j = 2131886139;

  public static int STRING_j0 = 2131886352;

  public static int STRING_j1 = 2131886432;

  public static int STRING_j2 = 2131886515;

  public static int STRING_j3 = 2131886691;

  public static int STRING_j4 = 2131886906;

  /**
   * STRING_j5 (2131887330) sits far above STRING_i5 (2131887004), and STRING_l6 (2131887407) is
   * below STRING_k6 (2131887409). Each literal is fixed per name, not ranked by position.
   */
  public static int STRING_j5 = 2131887330;

  public static int STRING_j6 = 2131887405;

  public static int STRING_k = 2131886140;

  public static int STRING_k0 = 2131886353;

  public static int STRING_k1 = 2131886433;

  public static int STRING_k2 = 2131886516;

  public static int STRING_k3 = 2131886695;

  public static int STRING_k4 = 2131886907;

  public static int STRING_k5 = 2131887331;

  public static int STRING_k6 = 2131887409;

  public static int STRING_l = 2131886160;

  public static int STRING_l0 = 2131886354;

  public static int STRING_l1 = 2131886434;

  public static int STRING_l2 = 2131886517;

  public static int STRING_l3 = 2131886697;

  public static int STRING_l4 = 2131886908;

  public static int STRING_l5 = 2131887343;

  public static int STRING_l6 = 2131887407;

  public static int STRING_m = 2131886162;

  public static int STRING_m0 = 2131886359;

  public static int STRING_m1 = 2131886435;

  public static int STRING_m2 = 2131886518;

  public static int STRING_m3 = 2131886698;

  public static int STRING_m4 = 2131886912;

  public static int STRING_m5 = 2131887344;

  public static int STRING_n = 2131886163;

  public static int STRING_n0 = 2131886362;

  public static int STRING_n1 = 2131886436;

  public static int STRING_n2 = 2131886521;

  public static int STRING_n3 = 2131886699;

  public static int STRING_n4 = 2131886913;

  public static int STRING_n5 = 2131887346;

  public static int STRING_o = 2131886166;

  public static int STRING_o0 = 2131886363;

  public static int STRING_o1 = 2131886437;

  public static int STRING_o2 = 2131886522;

  public static int STRING_o3 = 2131886786;

  public static int STRING_o4 = 2131886914;

  public static int STRING_o5 = 2131887347;

  public static int STRING_p = 2131886167;

  public static int STRING_p0 = 2131886366;

  public static int STRING_p1 = 2131886438;

  public static int STRING_p2 = 2131886523;

  public static int STRING_p3 = 2131886787;

  public static int STRING_p4 = 2131886915;

  public static int STRING_p5 = 2131887348;

  public static int STRING_q = 2131886192;

  public static int STRING_q0 = 2131886375;

  public static int STRING_q1 = 2131886439;

  public static int STRING_q2 = 2131886524;

  public static int STRING_q3 = 2131886788;

  public static int STRING_q4 = 2131886916;

  public static int STRING_q5 = 2131887349;

  public static int STRING_r = 2131886203;

  public static int STRING_r0 = 2131886369;

  public static int STRING_r1 = 2131886440;

  public static int STRING_r2 = 2131886525;

  public static int STRING_r3 = 2131886790;

  public static int STRING_r4 = 2131886917;

  public static int STRING_r5 = 2131887350;

  public static int STRING_s = 2131886204;

  public static int STRING_s0 = 2131886370;

  public static int STRING_s1 = 2131886441;

  public static int STRING_s2 = 2131886527;

  public static int STRING_s3 = 2131886792;

  public static int STRING_s4 = 2131886921;

  public static int STRING_s5 = 2131887353;

  public static int STRING_t = 2131886205;

  public static int STRING_t0 = 2131886376;

  public static int STRING_t1 = 2131886442;

  public static int STRING_t2 = 2131886528;

  public static int STRING_t3 = 2131886794;

  public static int STRING_t4 = 2131886924;

  public static int STRING_t5 = 2131887354;

  public static int STRING_u = 2131886206;

  public static int STRING_u0 = 2131886377;

  public static int STRING_u1 = 2131886443;

  public static int STRING_u2 = 2131886529;

  public static int STRING_u3 = 2131886795;

  public static int STRING_u4 = 2131886925;

  public static int STRING_u5 = 2131887355;

  public static int STRING_v = 2131886211;

  public static int STRING_v0 = 2131886371;

  public static int STRING_v1 = 2131886444;

  public static int STRING_v2 = 2131886530;

  public static int STRING_v3 = 2131886797;

  public static int STRING_v4 = 2131886927;

  public static int STRING_v5 = 2131887356;

  public static int STRING_w = 2131886215;

  public static int STRING_w0 = 2131886372;

  public static int STRING_w1 = 2131886445;

  public static int STRING_w2 = 2131886546;

  public static int STRING_w3 = 2131886798;

  public static int STRING_w4 = 2131886928;

  public static int STRING_w5 = 2131887357;

  public static int STRING_x = 2131886220;

  public static int STRING_x0 = 2131886374;

  public static int STRING_x1 = 2131886446;

  public static int STRING_x2 = 2131886564;

  public static int STRING_x3 = 2131886800;

  public static int STRING_x4 = 2131886930;

  public static int STRING_x5 = 2131887358;

  public static int STRING_y = 2131886221;

  public static int STRING_y0 = 2131886378;

  public static int STRING_y1 = 2131886448;

  public static int STRING_y2 = 2131886565;

  public static int STRING_y3 = 2131886801;

  public static int STRING_y4 = 2131886931;

  public static int STRING_y5 = 2131887359;

  public static int STRING_z = 2131886222;

  public static int STRING_z0 = 2131886379;

  public static int STRING_z1 = 2131886450;

  public static int STRING_z2 = 2131886567;

  public static int STRING_z3 = 2131886816;

  public static int STRING_z4 = 2131886932;

  public static int STRING_z5 = 2131887360;

  /**
   * From here each field takes its R.string constant's value once; after that the field and that
   * constant are independent, and a write here does not affect R.string.
   */
  public static int loginHint = com.go.tou.R.string.loginHint;

  /**
   * Bare names such as A4, B4, C3, D3, e2, n0, x4 and z4 read R.string entries of the same name.
   * They are unrelated to the literal fields STRING_A4, STRING_C3, STRING_e2 or STRING_n0 above,
   * and a bare name and its STRING_ counterpart can hold different ids.
   */
  public static int A4 = com.go.tou.R.string.A4;

  public static int ACCESS_TYPE_CUSTOMERS_OF_STATION_OPERATOR = com.go.tou.R.string.ACCESS_TYPE_CUSTOMERS_OF_STATION_OPERATOR;

  public static int ACCESS_TYPE_CUSTOMERS_ONLY = com.go.tou.R.string.ACCESS_TYPE_CUSTOMERS_ONLY;

  public static int ACCESS_TYPE_EMPTY = com.go.tou.R.string.ACCESS_TYPE_EMPTY;

  public static int ACCESS_TYPE_NOT_AVAILABLE = com.go.tou.R.string.ACCESS_TYPE_NOT_AVAILABLE;

  public static int ACCESS_TYPE_PAY_AT_THE_PUMP = com.go.tou.R.string.ACCESS_TYPE_PAY_AT_THE_PUMP;

  public static int ACCESS_TYPE_PUBLIC = com.go.tou.R.string.ACCESS_TYPE_PUBLIC;

  public static int ACCESS_TYPE_PUBLIC_NO_PAY_ACCESS = com.go.tou.R.string.ACCESS_TYPE_PUBLIC_NO_PAY_ACCESS;

  public static int ACCESS_TYPE_PUBLIC_PAY_ACCESS = com.go.tou.R.string.ACCESS_TYPE_PUBLIC_PAY_ACCESS;

  public static int ACCESS_TYPE_RESIDENTS = com.go.tou.R.string.ACCESS_TYPE_RESIDENTS;

  public static int ACCESS_TYPE_RESTRICTED = com.go.tou.R.string.ACCESS_TYPE_RESTRICTED;

  public static int ACCESS_TYPE_TARIFF = com.go.tou.R.string.ACCESS_TYPE_TARIFF;

  public static int ACCESS_TYPE_TEST_STATION = com.go.tou.R.string.ACCESS_TYPE_TEST_STATION;

  public static int accessNotAvailable = com.go.tou.R.string.accessNotAvailable;

  public static int accessTypesSeveral = com.go.tou.R.string.accessTypesSeveral;

  public static int active_monitoring = com.go.tou.R.string.active_monitoring;

  public static int allConnectors = com.go.tou.R.string.allConnectors;

  public static int amountFormat = com.go.tou.R.string.amountFormat;

  public static int available = com.go.tou.R.string.available;

  public static int B4 = com.go.tou.R.string.B4;

  public static int basePricePerUnit = com.go.tou.R.string.basePricePerUnit;

  public static int batteryCapacityFormat = com.go.tou.R.string.batteryCapacityFormat;

  /**
   * Uppercase _TITLE and _DESCRIPTION fields pair up only for some prefixes: BIRTHDAY_BONUS,
   * CARD_PAY_HOLD_REFUND, CASHBACK, DEDUCT, REFUND and RETURN. GENERIC_DESCRIPTION,
   * IPAY_DESCRIPTION, LIQPAY_DESCRIPTION, REFILL_DESCRIPTION and STRIPE_DESCRIPTION have no
   * matching title field here, so a caller cannot assume a title exists for every description.
   */
  public static int BIRTHDAY_BONUS_DESCRIPTION = com.go.tou.R.string.BIRTHDAY_BONUS_DESCRIPTION;

  public static int BIRTHDAY_BONUS_TITLE = com.go.tou.R.string.BIRTHDAY_BONUS_TITLE;

  public static int birthdayUpdated = com.go.tou.R.string.birthdayUpdated;

  public static int BONUS_TITLE = com.go.tou.R.string.BONUS_TITLE;

  public static int C3 = com.go.tou.R.string.C3;

  public static int C4 = com.go.tou.R.string.C4;

  public static int captionCharging = com.go.tou.R.string.captionCharging;

  public static int captionNotCharging = com.go.tou.R.string.captionNotCharging;

  public static int card = com.go.tou.R.string.card;

  public static int CARD_PAY_HOLD_REFUND_DESCRIPTION = com.go.tou.R.string.CARD_PAY_HOLD_REFUND_DESCRIPTION;

  public static int CARD_PAY_HOLD_REFUND_TITLE = com.go.tou.R.string.CARD_PAY_HOLD_REFUND_TITLE;

  public static int card_payment_alert_text = com.go.tou.R.string.card_payment_alert_text;

  public static int card_payment_time_text = com.go.tou.R.string.card_payment_time_text;

  public static int carSaved = com.go.tou.R.string.carSaved;

  public static int CASHBACK_DESCRIPTION = com.go.tou.R.string.CASHBACK_DESCRIPTION;

  public static int CASHBACK_TITLE = com.go.tou.R.string.CASHBACK_TITLE;

  public static int changeCars = com.go.tou.R.string.changeCars;

  public static int charger_booked = com.go.tou.R.string.charger_booked;

  public static int charger_too_far = com.go.tou.R.string.charger_too_far;

  public static int CHARGING_TITLE = com.go.tou.R.string.CHARGING_TITLE;

  public static int checkIn = com.go.tou.R.string.checkIn;

  public static int checkInFormat = com.go.tou.R.string.checkInFormat;

  public static int closed = com.go.tou.R.string.closed;

  /**
   * closedStatus and openStatus also exist in ColorResourceIds, where they read R.color. Callers
   * need the StringResourceIds qualifier to get these string ids.
   */
  public static int closedStatus = com.go.tou.R.string.closedStatus;

  public static int connectErrorAction = com.go.tou.R.string.connectErrorAction;

  public static int connector_available = com.go.tou.R.string.connector_available;

  public static int connector_occupied = com.go.tou.R.string.connector_occupied;

  public static int connector_unavailable = com.go.tou.R.string.connector_unavailable;

  public static int connectorsPlaceholder = com.go.tou.R.string.connectorsPlaceholder;

  /**
   * copied_to_clipboard and copiedToClipboard read two different R.string entries. So do
   * location_unavailable and locationUnavailable further down. Editing the text behind one name
   * leaves the other unchanged.
   */
  public static int copied_to_clipboard = com.go.tou.R.string.copied_to_clipboard;

  public static int copiedToClipboard = com.go.tou.R.string.copiedToClipboard;

  public static int copyLinkMessage = com.go.tou.R.string.copyLinkMessage;

  public static int copyLocationMessage = com.go.tou.R.string.copyLocationMessage;

  public static int copyPhoneMessage = com.go.tou.R.string.copyPhoneMessage;

  public static int cost_unknown = com.go.tou.R.string.cost_unknown;

  public static int countryUpdated = com.go.tou.R.string.countryUpdated;

  public static int D3 = com.go.tou.R.string.D3;

  public static int D4 = com.go.tou.R.string.D4;

  /**
   * The seven day fields are declared alphabetically, not in week order, so their position in this
   * class gives no weekday index.
   */
  public static int dayFriday = com.go.tou.R.string.dayFriday;

  public static int dayMonday = com.go.tou.R.string.dayMonday;

  public static int daySaturday = com.go.tou.R.string.daySaturday;

  public static int daySunday = com.go.tou.R.string.daySunday;

  public static int dayThursday = com.go.tou.R.string.dayThursday;

  public static int dayTuesday = com.go.tou.R.string.dayTuesday;

  public static int dayWednesday = com.go.tou.R.string.dayWednesday;

  public static int DEDUCT_DESCRIPTION = com.go.tou.R.string.DEDUCT_DESCRIPTION;

  public static int DEDUCT_TITLE = com.go.tou.R.string.DEDUCT_TITLE;

  public static int defaultActionText = com.go.tou.R.string.defaultActionText;

  public static int downtime_unit = com.go.tou.R.string.downtime_unit;

  public static int durationHoursFormat = com.go.tou.R.string.durationHoursFormat;

  public static int durationHoursMinutesFormat = com.go.tou.R.string.durationHoursMinutesFormat;

  public static int durationMinutesFormat = com.go.tou.R.string.durationMinutesFormat;

  public static int e2 = com.go.tou.R.string.e2;

  public static int E3 = com.go.tou.R.string.E3;

  public static int email_updated = com.go.tou.R.string.email_updated;

  public static int error_invalid_email = com.go.tou.R.string.error_invalid_email;

  public static int extra_label = com.go.tou.R.string.extra_label;

  public static int f2 = com.go.tou.R.string.f2;

  public static int fast_track_end = com.go.tou.R.string.fast_track_end;

  public static int fast_track_energy = com.go.tou.R.string.fast_track_energy;

  public static int fast_track_price = com.go.tou.R.string.fast_track_price;

  public static int fast_track_start = com.go.tou.R.string.fast_track_start;

  public static int firstSectionHeader = com.go.tou.R.string.firstSectionHeader;

  public static int footnoteCharging = com.go.tou.R.string.footnoteCharging;

  public static int footnoteNotCharging = com.go.tou.R.string.footnoteNotCharging;

  public static int free = com.go.tou.R.string.free;

  public static int g2 = com.go.tou.R.string.g2;

  public static int GENERIC_DESCRIPTION = com.go.tou.R.string.GENERIC_DESCRIPTION;

  public static int h2 = com.go.tou.R.string.h2;

  public static int hour_short = com.go.tou.R.string.hour_short;

  public static int hoursUnit = com.go.tou.R.string.hoursUnit;

  public static int howToOrderTitle = com.go.tou.R.string.howToOrderTitle;

  public static int i2 = com.go.tou.R.string.i2;

  public static int imageCounterFormat = com.go.tou.R.string.imageCounterFormat;

  public static int INVALID_FIRST_NAME = com.go.tou.R.string.INVALID_FIRST_NAME;

  public static int INVALID_LAST_NAME = com.go.tou.R.string.INVALID_LAST_NAME;

  public static int IPAY_DESCRIPTION = com.go.tou.R.string.IPAY_DESCRIPTION;

  public static int issueTypeTitle = com.go.tou.R.string.issueTypeTitle;

  public static int itemFourLabel = com.go.tou.R.string.itemFourLabel;

  public static int itemOneLabel = com.go.tou.R.string.itemOneLabel;

  public static int itemThreeLabel = com.go.tou.R.string.itemThreeLabel;

  public static int itemTwoLabel = com.go.tou.R.string.itemTwoLabel;

  public static int j2 = com.go.tou.R.string.j2;

  public static int k2 = com.go.tou.R.string.k2;

  public static int kilometerName = com.go.tou.R.string.kilometerName;

  public static int kilometerSymbol = com.go.tou.R.string.kilometerSymbol;

  public static int kwh_unit = com.go.tou.R.string.kwh_unit;

  public static int l2 = com.go.tou.R.string.l2;

  public static int labelCharging = com.go.tou.R.string.labelCharging;

  public static int leaveFeedback = com.go.tou.R.string.leaveFeedback;

  public static int LIQPAY_DESCRIPTION = com.go.tou.R.string.LIQPAY_DESCRIPTION;

  public static int location_unavailable = com.go.tou.R.string.location_unavailable;

  public static int locationUnavailable = com.go.tou.R.string.locationUnavailable;

  public static int mainActionText = com.go.tou.R.string.mainActionText;

  public static int measureFormat = com.go.tou.R.string.measureFormat;

  public static int meterName = com.go.tou.R.string.meterName;

  public static int meterSymbol = com.go.tou.R.string.meterSymbol;

  public static int mileName = com.go.tou.R.string.mileName;

  public static int mileSymbol = com.go.tou.R.string.mileSymbol;

  public static int minute_short = com.go.tou.R.string.minute_short;

  public static int minutesUnit = com.go.tou.R.string.minutesUnit;

  public static int monitoring_stopped_message = com.go.tou.R.string.monitoring_stopped_message;

  public static int monitoringActivatedMessage = com.go.tou.R.string.monitoringActivatedMessage;

  public static int my_impact_ahead_percent = com.go.tou.R.string.my_impact_ahead_percent;

  public static int n0 = com.go.tou.R.string.n0;

  public static int no_tariffs = com.go.tou.R.string.no_tariffs;

  public static int noPrice = com.go.tou.R.string.noPrice;

  public static int noSearchResults = com.go.tou.R.string.noSearchResults;

  public static int not_working_hours = com.go.tou.R.string.not_working_hours;

  public static int noTimeOptions = com.go.tou.R.string.noTimeOptions;

  public static int noTimesAvailable = com.go.tou.R.string.noTimesAvailable;

  public static int noValue = com.go.tou.R.string.noValue;

  public static int o0 = com.go.tou.R.string.o0;

  public static int occupied = com.go.tou.R.string.occupied;

  public static int onRepair = com.go.tou.R.string.onRepair;

  public static int openStatus = com.go.tou.R.string.openStatus;

  public static int PAYMENT_TITLE = com.go.tou.R.string.PAYMENT_TITLE;

  public static int paymentTypeCard = com.go.tou.R.string.paymentTypeCard;

  public static int paymentTypeCorporateWallet = com.go.tou.R.string.paymentTypeCorporateWallet;

  public static int paymentTypePersonalWallet = com.go.tou.R.string.paymentTypePersonalWallet;

  public static int pickerArrivalAction = com.go.tou.R.string.pickerArrivalAction;

  public static int pickerDurationAction = com.go.tou.R.string.pickerDurationAction;

  public static int pickerDurationActionAlt = com.go.tou.R.string.pickerDurationActionAlt;

  public static int plug_and_charge_bad_request_message = com.go.tou.R.string.plug_and_charge_bad_request_message;

  public static int plug_and_charge_bad_request_title = com.go.tou.R.string.plug_and_charge_bad_request_title;

  public static int plug_and_charge_car_title = com.go.tou.R.string.plug_and_charge_car_title;

  public static int plug_and_charge_conflict_message = com.go.tou.R.string.plug_and_charge_conflict_message;

  public static int plug_and_charge_conflict_title = com.go.tou.R.string.plug_and_charge_conflict_title;

  public static int plug_and_charge_order_consent = com.go.tou.R.string.plug_and_charge_order_consent;

  public static int plug_and_charge_second_consent = com.go.tou.R.string.plug_and_charge_second_consent;

  public static int policy_link_text_1 = com.go.tou.R.string.policy_link_text_1;

  public static int policy_link_text_2 = com.go.tou.R.string.policy_link_text_2;

  public static int policy_link_text_3 = com.go.tou.R.string.policy_link_text_3;

  public static int policy_link_url_1 = com.go.tou.R.string.policy_link_url_1;

  public static int policy_link_url_2 = com.go.tou.R.string.policy_link_url_2;

  public static int policy_link_url_3 = com.go.tou.R.string.policy_link_url_3;

  public static int powerFormat = com.go.tou.R.string.powerFormat;

  public static int powerRangeFormat = com.go.tou.R.string.powerRangeFormat;

  public static int priceUnavailable = com.go.tou.R.string.priceUnavailable;

  public static int privacy_policy_text = com.go.tou.R.string.privacy_policy_text;

  public static int productDetailsTitle = com.go.tou.R.string.productDetailsTitle;
  public static int productAddressTitle = com.go.tou.R.string.productAddressTitle;

  public static int referenceUnitMissing = com.go.tou.R.string.referenceUnitMissing;

  public static int REFILL_DESCRIPTION = com.go.tou.R.string.REFILL_DESCRIPTION;

  public static int REFUND_DESCRIPTION = com.go.tou.R.string.REFUND_DESCRIPTION;

  public static int REFUND_TITLE = com.go.tou.R.string.REFUND_TITLE;

  public static int reminderFiveMinutesBeforeEndBody = com.go.tou.R.string.reminderFiveMinutesBeforeEndBody;

  public static int reminderFiveMinutesBeforeEndTitle = com.go.tou.R.string.reminderFiveMinutesBeforeEndTitle;

  public static int reminderOneMinuteBeforeTitle = com.go.tou.R.string.reminderOneMinuteBeforeTitle;

  public static int reminderTenMinutesBeforeTitle = com.go.tou.R.string.reminderTenMinutesBeforeTitle;

  public static int reminderTitle = com.go.tou.R.string.reminderTitle;

  public static int report_sent = com.go.tou.R.string.report_sent;

  public static int reportProblemTitle = com.go.tou.R.string.reportProblemTitle;

  public static int reportSentSuccess = com.go.tou.R.string.reportSentSuccess;

  public static int reservation = com.go.tou.R.string.reservation;

  public static int reservation_date_time = com.go.tou.R.string.reservation_date_time;

  public static int reservation_ended = com.go.tou.R.string.reservation_ended;

  public static int reservation_in_progress = com.go.tou.R.string.reservation_in_progress;

  public static int reservation_time_range = com.go.tou.R.string.reservation_time_range;

  public static int reservations = com.go.tou.R.string.reservations;

  public static int reservationTooFar = com.go.tou.R.string.reservationTooFar;

  public static int reserveTimeRange = com.go.tou.R.string.reserveTimeRange;

  public static int RESET = com.go.tou.R.string.RESET;

  public static int RETURN_DESCRIPTION = com.go.tou.R.string.RETURN_DESCRIPTION;

  public static int RETURN_TITLE = com.go.tou.R.string.RETURN_TITLE;

  public static int saveCars = com.go.tou.R.string.saveCars;

  public static int secondSectionHeader = com.go.tou.R.string.secondSectionHeader;

  public static int SELECT_ALL = com.go.tou.R.string.SELECT_ALL;

  public static int selectedTimeFormat = com.go.tou.R.string.selectedTimeFormat;

  public static int shop_success_snack_message = com.go.tou.R.string.shop_success_snack_message;

  public static int showAllAmenities = com.go.tou.R.string.showAllAmenities;

  /**
   * status_available, status_occupied and status_on_repair read R.string here and R.color in
   * ColorResourceIds. They are also distinct from statusAvailable and the other camelCase status
   * fields below, which have their own R.string entries.
   */
  public static int status_available = com.go.tou.R.string.status_available;

  public static int status_occupied = com.go.tou.R.string.status_occupied;

  public static int status_on_repair = com.go.tou.R.string.status_on_repair;

  public static int statusAccepted = com.go.tou.R.string.statusAccepted;

  public static int statusAvailable = com.go.tou.R.string.statusAvailable;

  public static int statusCharging = com.go.tou.R.string.statusCharging;

  public static int statusDowntime = com.go.tou.R.string.statusDowntime;

  public static int statusReminder = com.go.tou.R.string.statusReminder;

  public static int statusUnavailable = com.go.tou.R.string.statusUnavailable;

  public static int statusVirtualStop = com.go.tou.R.string.statusVirtualStop;

  public static int statusWaitingToStart = com.go.tou.R.string.statusWaitingToStart;

  public static int STRIPE_DESCRIPTION = com.go.tou.R.string.STRIPE_DESCRIPTION;

  public static int SUBMIT = com.go.tou.R.string.SUBMIT;

  public static int subscribedText = com.go.tou.R.string.subscribedText;

  public static int subscribeText = com.go.tou.R.string.subscribeText;

  public static int subtitleWaiting = com.go.tou.R.string.subtitleWaiting;

  public static int tabConnectors = com.go.tou.R.string.tabConnectors;

  public static int tabInfo = com.go.tou.R.string.tabInfo;

  public static int tabReviews = com.go.tou.R.string.tabReviews;

  public static int tariff_not_available = com.go.tou.R.string.tariff_not_available;

  public static int tariffNotSpecified = com.go.tou.R.string.tariffNotSpecified;

  public static int tariffUnavailable = com.go.tou.R.string.tariffUnavailable;

  public static int time_in_hour = com.go.tou.R.string.time_in_hour;

  public static int time_range = com.go.tou.R.string.time_range;

  public static int timeRangeFormat = com.go.tou.R.string.timeRangeFormat;

  public static int timezoneNote = com.go.tou.R.string.timezoneNote;

  /**
   * TODAY and today, and YESTERDAY and yesterday further down, differ only in case. Java treats
   * each pair as two fields reading two separate R.string entries.
   */
  public static int TODAY = com.go.tou.R.string.TODAY;

  public static int today = com.go.tou.R.string.today;

  public static int tomorrow = com.go.tou.R.string.tomorrow;

  public static int unavailableUntil = com.go.tou.R.string.unavailableUntil;

  public static int UNKNOWN_WORKING_HOURS = com.go.tou.R.string.UNKNOWN_WORKING_HOURS;

  public static int used_energy_kwh = com.go.tou.R.string.used_energy_kwh;

  public static int USED_WAT_UNIT = com.go.tou.R.string.USED_WAT_UNIT;

  public static int viewOnlyActionText = com.go.tou.R.string.viewOnlyActionText;

  public static int vip = com.go.tou.R.string.vip;

  public static int waitingAction = com.go.tou.R.string.waitingAction;

  public static int waitingForPaymentAction = com.go.tou.R.string.waitingForPaymentAction;

  public static int wholeNumberFormat = com.go.tou.R.string.wholeNumberFormat;

  public static int working_hours_24h = com.go.tou.R.string.working_hours_24h;

  public static int working_hours_closed = com.go.tou.R.string.working_hours_closed;

  public static int working_hours_open = com.go.tou.R.string.working_hours_open;

  /**
   * WORKING_HOURS_RANGE and workingHoursRange are separate R.string entries, as are the snake_case
   * working_hours_ fields above. working_hours_closed and working_hours_open also exist in
   * ColorResourceIds as R.color ids.
   */
  public static int WORKING_HOURS_RANGE = com.go.tou.R.string.WORKING_HOURS_RANGE;

  public static int workingHoursRange = com.go.tou.R.string.workingHoursRange;

  public static int x4 = com.go.tou.R.string.x4;

  public static int y2 = com.go.tou.R.string.y2;

  public static int y4 = com.go.tou.R.string.y4;

  public static int YESTERDAY = com.go.tou.R.string.YESTERDAY;

  public static int yesterday = com.go.tou.R.string.yesterday;

  public static int z4 = com.go.tou.R.string.z4;

  public static int zeroPrice = com.go.tou.R.string.zeroPrice;
}
