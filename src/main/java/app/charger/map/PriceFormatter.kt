/*
 * Builds display strings for durations, clock times, decimals and prices. The price helpers join a
 * formatted number, the currency name and a plural unit word from QuantityFormatter, optionally
 * followed by a tariff unit name. formatHighlighted fills a string resource with its arguments and
 * then colours each argument inside the result. The three DateTimeFormatter fields are shared by
 * all calls, and TimeFormats.is24Hour decides on each call whether 12- or 24-hour form is used.
 */
package app.charger.map

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.resources.PluralIds
import app.resources.StringIds
import com.go.tou.domain.entities.Currency
import app.bonus.PriceUnit
import ext.getColorCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import tariff.TariffUnit

abstract class PriceFormatter {

    companion object {

        private val timeFormat12 = DateTimeFormatter.ofPattern("h:mm")
        private val timeFormat24 = DateTimeFormatter.ofPattern("HH:mm")
        private val amPmFormat = DateTimeFormatter.ofPattern("a")

        private fun highlightSubstrings(string: SpannableString, subs: Array<out String>, color: Int) {
            // A fresh span is built for each match, because setting the same span object again
            // would move it rather than add a second highlight.
            val highlightColorSpan = { ForegroundColorSpan(color) }
            subs.forEach {
                val s = string.toString()
                // Only the first occurrence is coloured, so repeated subs such as "5" and "5"
                // colour the same range twice.
                val startIndex = s.indexOf(it)
                if (startIndex == -1)
                    return@forEach

                string.setSpan(highlightColorSpan(), startIndex, startIndex + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        fun formatTimeSpan(startTime: LocalDateTime,
                           endTime: LocalDateTime,
                           context: Context,
                           shouldUpdate: Boolean = true)
                : String
        {
            val duration = Duration.between(startTime, endTime)
            val hours = duration.toHours()
            // toHours truncates and seconds are dropped, e.g. 1 h 59 min 59 s gives hours 1 and
            // minutes 59.
            val minutes = duration.minusHours(hours).toMinutes()

            // With shouldUpdate false and under an hour, only minutes show, e.g. 45 min; otherwise
            // hours are printed, even when 0.
            return if (!shouldUpdate && hours == 0L) {
                val minutesSpanPattern = context.getString(StringIds.timeSpanMinutes)
                String.format(minutesSpanPattern, minutes, context.getString(StringIds.minuteUnit))
            } else {
                val hoursHoursMinutes = context.getString(StringIds.timeSpanHoursMinutes)
                String.format(hoursHoursMinutes, hours, context.getString(StringIds.hourUnit), minutes, context.getString(StringIds.minuteUnit))
            }
        }

        /**
         * '#' drops trailing zeros with default HALF_EVEN rounding, e.g. 2.5 gives "2.5" and 3.0
         * gives "3"; the separator follows the default locale.
         */
        fun formatDecimal(value: Float): String = DecimalFormat("0.###").format(value)

        fun formatDateTime(time: LocalDateTime, context: Context): String {
            return when (TimeFormats.is24Hour(context)) {
                true -> {
                    timeFormat24.format(time)
                }
                false -> {
                    // The 12-hour form appends the locale's AM/PM marker, e.g. 14:05 gives "2:05
                    // PM".
                    timeFormat12.format(time) + " " + amPmFormat.format(time)
                }
            }
        }

        fun formatLocalDateTime(time: LocalTime, context: Context): String {
            return when (TimeFormats.is24Hour(context)) {
                true -> {
                    timeFormat24.format(time)
                }
                false -> {
                    timeFormat12.format(time) + " " + amPmFormat.format(time)
                }
            }
        }

        fun formatPriceWithUnit(context: Context?, price: Float, currency: Currency?, unit: TariffUnit?): String {
            // The plural word is chosen from the price itself, e.g. 2.0 prints "2" with the form
            // for 2; context must be non-null here and is reused for the unit name.
            var s = formatDecimalShort(price) + " ${currency?.name}-${QuantityFormatter.formatQuantity(context!!, price)}"
            if (unit != null) {
                val unitName = unit.getString(context)
                s += " / $unitName"
            }
            return s
        }

        fun formatValueWithCurrency(context: Context?, value: String, currency: Currency?, unit: TariffUnit?): String {
            // The value is already a string, so the plural is picked for 0.5, which
            // QuantityFormatter maps to the form for 100.
            var s = value + " ${currency?.name}-${QuantityFormatter.formatQuantity(context!!, 0.5f)}"
            if (unit != null) {
                val unitName = unit.getString(context)
                s += " / $unitName"
            }
            return s
        }

        fun formatHighlighted(context: Context, strId: Int, color: Int, vararg subs: String): SpannableString {
            // The subs are both the format arguments and the texts to highlight, so they appear
            // verbatim in the result.
            val string = SpannableString(context.getString(strId, *subs))
            val c = context.getColorCompat(color)
            highlightSubstrings(string, subs, c)
            return string
        }

        fun formatPriceDecimal(context: Context, bonusUnits: Double): String {
            // BigDecimal(double) keeps the exact binary value before rounding to two places, so
            // 1.005 becomes 1.00 and 3.0 prints as 3.00.
            val quantity = BigDecimal(bonusUnits).setScale(2, RoundingMode.HALF_EVEN)
            val quantityUnits = QuantityFormatter.formatQuantityDouble(context, bonusUnits)
            // The no-break space keeps number and unit on one line.
            return "$quantity\u00A0$quantityUnits"
        }

        fun formatPriceInt(context: Context, bonusUnits: Int): String {
            val quantity = bonusUnits
            val quantityUnits = QuantityFormatter.formatQuantityInt(context, bonusUnits)
            return "$quantity\u00A0$quantityUnits"
        }

        fun formatDecimalShort(value: Float): String = DecimalFormat("0.##").format(value)

        fun formatDecimalTwo(value: Float): String = DecimalFormat("0.00").format(value)

        fun formatPriceCurrency(context: Context, price: Float, currency: Currency): String {
            return "${formatDecimalShort(price)} ${currency.name}-${QuantityFormatter.formatQuantity(context, price)}"
        }

        fun formatStringPrice(context: Context?, value: String, currency: Currency): String {
            // The plural form for 0 is used whatever the value string says.
            return "$value ${currency.name}-${QuantityFormatter.formatQuantity(context!!, 0f)}"
        }

        fun formatQuantityUnit(context: Context?, amount: Int, priceUnit: PriceUnit): String {
            // As an expression, this when must name a branch for every PriceUnit value.
            val result = when (priceUnit) {
                PriceUnit.BONUS -> {
                    // getQuantityText picks the bonusQuantity plural form matching amount, e.g.
                    // the form for 1 versus 5.
                    val bonus = context?.resources?.getQuantityText(PluralIds.bonusQuantity, amount)
                    "$amount $bonus"
                }

                PriceUnit.INVALID -> {
                    "$amount UNICORNS".lowercase(Locale.getDefault())
                }
            }

            return result
        }
    }
}
