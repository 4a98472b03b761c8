/*
 * Formats a distance in the unit stored in preferences, falling back to DistanceUnit.default when
 * the stored id does not resolve, and also supplies that unit's label on its own.
 */
package app.charger.map

import android.content.Context
import app.prefs.AppSharedPreferences
import app.units.DistanceUnit
import app.units.Quantity
import java.text.DecimalFormat

abstract class DistanceFormatter {
        companion object {
            private fun unitFromPrefs(appSharedPreferences: AppSharedPreferences): DistanceUnit? {
                val distanceUnitKey = appSharedPreferences.getDistanceUnits()
                return DistanceUnit.fromId(distanceUnitKey)
            }

            internal fun formatDistance(
                context: Context,
                distanceInMeters: Quantity,
                appSharedPreferences: AppSharedPreferences,
            ): String {
                val resolvedUnit = unitFromPrefs(appSharedPreferences)

                val converted = distanceInMeters.convertTo(resolvedUnit ?: DistanceUnit.default)
                // The cast requires the converted quantity to carry a DistanceUnit, and the label
                // comes from that unit's string resource.
                val unitLabelRes = (converted.unit as DistanceUnit).symbolRes
                val unitLabel = context.getString(unitLabelRes)

                val dist = converted.value
                // Values below 1 print as "< 1" plus the label. Otherwise #.## keeps up to two
                // decimals and drops trailing zeros, so 2.50 prints as 2.5 and 3.456 as 3.46.
                return if (dist < 1){
                    "< ${DecimalFormat("#.##").format(1.0)} $unitLabel"
                } else {
                    "${DecimalFormat("#.##").format(dist)} $unitLabel"
                }
            }

            fun getUnitLabel(context: Context, appSharedPreferences: AppSharedPreferences): String {
                val resolvedUnit = unitFromPrefs(appSharedPreferences)
                return context.getString((resolvedUnit ?: DistanceUnit.default).symbolRes)
            }
        }
    }
