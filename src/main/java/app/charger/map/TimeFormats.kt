/*
 * Formats dates, clock times and durations for display. Clock times switch between cached 12-hour
 * and 24-hour formatters, or SimpleDateFormat patterns, according to the device's 24-hour setting
 * read through is24Hour. Durations are split into whole hours and a 0–59 minute remainder, then
 * placed into string resources with localized unit words. Some methods take their locale from the
 * system Resources configuration and others from the JVM default; the companion holds only
 * constant patterns and immutable formatters.
 */
package app.charger.map

import org.threeten.bp.chrono.IsoChronology
import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import androidx.core.os.ConfigurationCompat
import app.resources.StringResourceIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle

/**
 * Time and date formatting helpers.
 */
abstract class TimeFormats private constructor() {
    companion object {
        private const val yearPattern = "yyyy"
        private const val monthPattern = "MM"
        private const val dayPattern = "dd"

        /**
         * In SimpleDateFormat, k numbers hours 1 to 24, so the midnight hour prints as 24, while h
         * numbers them 1 to 12.
         */
        val hour24Pattern = "kk"
        val hourPattern = "hh"

        val minutePattern = "mm"

        val amPmPattern = "a"

        /**
         * These formatters are built once with the default locale current when the companion
         * initializes, so their am/pm text keeps that locale.
         */
        private val timeFormat12h: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
        private val timeFormat24h: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        private val timeFormat12hWithSeconds: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm:ss a")
        private val timeFormat24hWithSeconds: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

        /**
         * Formats 3:00 and 15:00 of today with the am/pm pattern in the device's first locale,
         * giving the morning marker and then the afternoon one, e.g. [AM, PM] in English.
         */
        fun getAmPmSamples(): List<String> {
            val amPmSamples = mutableListOf<String>()

            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            val dateFormat = SimpleDateFormat(amPmPattern, locale)
            val date = Date()

            date.hours = 3
            amPmSamples.add(dateFormat.format(date))

            date.hours = 15

            amPmSamples.add(dateFormat.format(date))
            return amPmSamples
        }

        // ===== All-day / date formatting =====
        fun formatDate(date: LocalDate, format: FormatStyle = FormatStyle.MEDIUM): String =
            date.format(DateTimeFormatter.ofLocalizedDate(format).withLocale(Locale.getDefault()))

        fun formatLocalDateTime(localDataTime: LocalDateTime): String {
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            val style = FormatStyle.LONG
            // The year is compared with now in the system default zone; a date in the current year
            // drops its year, and any other date keeps it.
            return if (localDataTime.getYear() == LocalDateTime.now().getYear()) {
                // Same year: localized date pattern reduced to month and day
                val dateFormat = DateTimeFormatterBuilder.getLocalizedDateTimePattern(style, null, IsoChronology.INSTANCE, locale)
                // A LONG pattern such as "MMMM d, y" reduces to "MMMM d", printing e.g. "March 5".
                localDataTime.format(
                    DateTimeFormatter.ofPattern(
                        toDateSkeleton(dateFormat),
                        locale
                    )
                )
            } else {
                // This formatter uses its default locale, not the locale read above.
                DateTimeFormatter.ofLocalizedDate(style).format(localDataTime)
            }
        }

        // ===== Generic duration / time formatting =====

        fun formatHoursMinutes(context: Context, duration: Int): String {
            // duration is in minutes: 135 gives 2 hours and 15 minutes, 120 takes the hours-only
            // format, and 45 or 0 take the minutes-only one.
            val hours = Duration.ofMinutes(duration.toLong()).toHours()
            val minutes = Duration.ofMinutes(duration.toLong()).toMinutesPart()
            return if (hours == 0L) {
                context.getString(
                    StringResourceIds.durationMinutesFormat,
                    minutes,
                    context.getString(StringResourceIds.minutesUnit)
                )
            } else if (minutes == 0) {
                context.getString(
                    StringResourceIds.durationHoursFormat,
                    hours,
                    context.getString(StringResourceIds.hoursUnit)
                )
            } else {
                context.getString(
                    StringResourceIds.durationHoursMinutesFormat,
                    hours,
                    context.getString(StringResourceIds.hoursUnit),
                    minutes,
                    context.getString(StringResourceIds.minutesUnit)
                )
            }
        }

        /**
         * Takes milliseconds and drops any seconds, so 90_000 gives 1 minute; there is no
         * hours-only branch, so 7_200_000 prints 2 hours and 0 minutes.
         */
        fun formatHoursMinutesLong(context: Context, durationMillis: Long): String {
            val hours = Duration.ofMillis(durationMillis).toHours()
            val minutes = Duration.ofMillis(durationMillis).toMinutesPart()
            return if (hours == 0L) {
                context.getString(
                    StringResourceIds.durationMinutesFormat,
                    minutes,
                    context.getString(StringResourceIds.minutesUnit)
                )
            } else {
                context.getString(
                    StringResourceIds.durationHoursMinutesFormat,
                    hours,
                    context.getString(StringResourceIds.hoursUnit),
                    minutes,
                    context.getString(StringResourceIds.minutesUnit)
                )
            }
        }

        /**
         * Hours are not wrapped at 24 and are padded to at least two digits, so 90_061_000 ms
         * prints "25:01:01".
         */
        fun formatDurationHms(durationMillis: Long): String {
            val duration = Duration.ofMillis(durationMillis)
            val hours = duration.toHours()
            val minutes = duration.toMinutesPart()
            val seconds = duration.toSecondsPart()
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        // ===== Time formatting (24h/12h vs system) =====
        fun formatTime(localDataTime: LocalDateTime, context: Context): String {
            return if (is24Hour(context)) {
                timeFormat24h.format(localDataTime)
            } else {
                timeFormat12h.format(localDataTime)
            }
        }

        fun formatTimeWithSeconds(localDataTime: LocalDateTime, context: Context): String {
            return if (is24Hour(context)) {
                timeFormat24hWithSeconds.format(localDataTime)
            } else {
                timeFormat12hWithSeconds.format(localDataTime)
            }
        }

        /**
         * atZone follows ZonedDateTime rules: a time inside a daylight-saving gap moves forward by
         * the length of the gap, and an ambiguous overlap time takes the earlier offset.
         */
        fun toEpochMillis(ldt: LocalDateTime, zoneId: ZoneId): Long =
            ldt.atZone(zoneId).toInstant().toEpochMilli()

        fun is24Hour(context: Context): Boolean {
            return DateFormat.is24HourFormat(context)
        }

        /**
         * Prints the clock time of date in the default time zone; hour and minute use the default
         * locale, and am/pm uses the device's first locale.
         */
        fun formatElapsed(date: Date, context: Context): String {
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            if (is24Hour(context)) {
                val hourFormat = SimpleDateFormat("$hour24Pattern:")
                val minuteFormat = SimpleDateFormat(minutePattern)
                // With k, midnight formats as "24:" and is replaced by "00:", so five past
                // midnight prints "00:05".
                val hours = if(hourFormat.format(date)!="24:"){ hourFormat.format(date)} else {"00:"}
                return hours + minuteFormat.format(date)
            } else {
                val hourFormat = SimpleDateFormat("$hourPattern:")
                val minuteFormat = SimpleDateFormat(minutePattern)
                val amPmFormat = SimpleDateFormat(amPmPattern, locale)
                val hours = if(hourFormat.format(date)!="24:"){ hourFormat.format(date)} else {"00:"}
                // h pads to two digits, so 15:07 prints as "03:07 PM" in English.
                return hours + minuteFormat.format(date) + " " + amPmFormat.format(date)
            }
        }

        /**
         * Removes quoted literals, then every character except M, d and space, then collapses runs
         * of spaces: "d 'de' MMMM 'de' y" becomes "d MMMM".
         */
        private fun toDateSkeleton(dateFormat: String): String {
            return dateFormat
                .replace(Regex("'.*?'"), "")    // remove quoted literals
                .replace(Regex("[^Md ]+"), "")  // keep only M, d and spaces
                .replace(Regex("\\s{2,}"), " ") // collapse repeated spaces
                .trim()
        }
    }
}
