/*
 * Small lookups for displaying charging connectors: parsing a color string without throwing,
 * mapping a numeric connector type to a Connector with a label and a color resource, and turning a
 * 0 to 1 alpha into a 0 to 255 value.
 */
package app.charger.map

import android.graphics.Color
import app.resources.ColorIds
import connector.Connector

abstract class ConnectorUtils {
        companion object {
            /**
             * Color.parseColor throws IllegalArgumentException for a string it does not recognize,
             * and this turns that case into null.
             */
            fun parseColorOrNull(colorString: String): Int? {
                return try {
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

            fun getConnectorType(type: Int): Connector {
                // Ids 1 to 34 each map to a Connector with the same id, a display label and a
                // color resource, and labels containing a newline render on two lines. Any other
                // value, including 0 or a negative, falls back to the EU Wall Outlet entry with id
                // 1.
                return when (type) {
                    1 -> Connector(1, "EU Wall Outlet", ColorIds.connector_eu_wall_outlet)
                    2 -> Connector(2, "Type 2\n(Cable is required)", ColorIds.connector_type_2)
                    3 -> Connector(3, "Type 1\n(Cable Attached)", ColorIds.connector_type_1)
                    4 -> Connector(4, "CHAdeMO", ColorIds.connector_chademo)
                    5 -> Connector(5, "CCS Combo 1", ColorIds.connector_ccs_combo_1)
                    6 -> Connector(6, "CCS Combo 2", ColorIds.connector_ccs_combo_2)
                    7 -> Connector(7, "NACS (Tesla)", ColorIds.connector_nacs)
                    8 -> Connector(8, "USA Wall Outlet", ColorIds.connector_usa_wall_outlet)
                    9 -> Connector(9, "CEE Type (16A 3P)", ColorIds.connector_cee_16a_3p)
                    10 -> Connector(10, "CEE Type (32A 3P)", ColorIds.connector_cee_32a_3p)
                    11 -> Connector(11, "CEE Type (16A)", ColorIds.connector_cee_16a)
                    12 -> Connector(12, "CEE Type (32A)", ColorIds.connector_cee_32a)
                    13 -> Connector(13, "Tesla Supercharger EU", ColorIds.connector_tesla_supercharger_eu)
                    14 -> Connector(14, "NACS (Tesla)", ColorIds.connector_nacs_alt)
                    15 -> Connector(15, "Type 2 (Cable Required)", ColorIds.connector_type_2)
                    // Several ids share a label, and some also share a color: 4 and 16 are both
                    // CHAdeMO with the same color, while 7 and 14 are both NACS (Tesla) with
                    // different color resources.
                    16 -> Connector(16, "CHAdeMO", ColorIds.connector_chademo)
                    17 -> Connector(17, "CCS Combo 2", ColorIds.connector_ccs_combo_2_alt)
                    18 -> Connector(18, "Type 2\n(Cable Attached)", ColorIds.connector_type_2_cable_attached)
                    19 -> Connector(19, "Type 1 (Cable Attached)", ColorIds.connector_type_1)
                    20 -> Connector(20, "CCS Combo 1", ColorIds.connector_ccs_combo_1_alt)
                    21 -> Connector(21, "Type F Schuko", ColorIds.connector_type_f_schuko)
                    22 -> Connector(22, "IEC 60309 Three Phase", ColorIds.connector_iec_60309_three_phase)
                    23 -> Connector(23, "Type 3 Outlet", ColorIds.connector_type_3_outlet)
                    24 -> Connector(24, "Type E French Standard", ColorIds.connector_type_e_french)
                    25 -> Connector(25, "IEC 60309 Single Phase", ColorIds.connector_iec_60309_single_phase)
                    26 -> Connector(26, "Type J Swiss Standard", ColorIds.connector_type_j_swiss)
                    27 -> Connector(27, "Type 2 (Cable Attached)", ColorIds.connector_tesla_supercharger_eu)
                    28 -> Connector(28, "NEMA 5-20", ColorIds.connector_nema_5_20)
                    29 -> Connector(29, "AVCON Connector", ColorIds.connector_avcon)
                    30 -> Connector(30, "Type G British Standard", ColorIds.connector_type_g_british)
                    31 -> Connector(31, "Small Paddle Inductive", ColorIds.connector_paddle_inductive)
                    32 -> Connector(32, "Large Paddle Inductive", ColorIds.connector_paddle_inductive)
                    33 -> Connector(33, "GB/T AC (Cable Attached)", ColorIds.connector_gbt_ac)
                    34 -> Connector(34, "GB/T DC", ColorIds.connector_gbt_dc)
                    else -> Connector(1, "EU Wall Outlet", ColorIds.connector_eu_wall_outlet)
                }
            }

            /**
             * This truncates rather than rounds, so 0.5 gives 127 and 1.0 gives 255.
             */
            fun alphaToByte(alpha: Float) = (alpha * 255).toInt()
        }
    }
