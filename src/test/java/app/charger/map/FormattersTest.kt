/*
 * Checks the formatters on fixed inputs: prices, distances in the unit saved in the preferences
 * store, and durations.
 */
package app.charger.map

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.prefs.PreferencesStore
import app.units.DistanceUnit
import app.units.meters
import ext.secondsToLocalTime
import org.threeten.bp.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormattersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pricesRoundHalfToEvenAtTwoDecimalsBeforeTheUnit() {
        // 1.125 is exact in binary and lies exactly halfway, so half-even rounding keeps the even
        // digit: 1.12.
        assertEquals("1.12\u00A0quantityUnit", PriceFormatter.formatPriceDecimal(context, 1.125))
        assertEquals("3.46", PriceFormatter.formatDecimalShort(3.456f))
        assertEquals("3.00", PriceFormatter.formatDecimalTwo(3f))
    }

    @Test
    fun distancesFollowTheChosenUnitAndShowLessThanOneBelowOne() {
        val prefs = PreferencesStore(context)
        assertEquals("< 1 kilometerSymbol", DistanceFormatter.formatDistance(context, 500.meters, prefs))
        assertEquals("3.46 kilometerSymbol", DistanceFormatter.formatDistance(context, 3456.meters, prefs))
        // The unit is switched only after the kilometre checks; 3218.68 m over 1609.34 m per mile
        // is exactly 2.
        prefs.saveDistanceUnits(DistanceUnit.mile.id)
        assertEquals("2 mileSymbol", DistanceFormatter.formatDistance(context, 3218.68.meters, prefs))
    }

    @Test
    fun durationsPrintHoursMinutesAndSecondsWithTwoDigits() {
        // 3,723,000 ms is 1 h 2 min 3 s; 360,000,000 ms is 100 h, so the hours don't wrap at 24.
        assertEquals("01:02:03", TimeFormats.formatDurationHms(3_723_000))
        assertEquals("100:00:00", TimeFormats.formatDurationHms(360_000_000))
    }

    @Test
    fun secondsOfDayDropWholeDays() {
        // 90,061 s is one day plus 3661 s, and only 01:01:01 remains.
        assertEquals(LocalTime.of(1, 1, 1), 90_061.secondsToLocalTime())
    }
}
