package tariff

import androidx.annotation.StringRes
import com.go.tou.R

/**
 * The days a tariff applies on, as the server names them: one day of the week (named as
 * DayOfWeek names it), the weekend, the working days or every day.
 */
enum class DayType(@StringRes val strRes: Int) {
    MONDAY(R.string.day_type_monday),
    TUESDAY(R.string.day_type_tuesday),
    WEDNESDAY(R.string.day_type_wednesday),
    THURSDAY(R.string.day_type_thursday),
    FRIDAY(R.string.day_type_friday),
    SATURDAY(R.string.day_type_saturday),
    SUNDAY(R.string.day_type_sunday),
    WEEKEND(R.string.day_type_weekend),
    WORKDAYS(R.string.day_type_workdays),
    EVERYDAY(R.string.day_type_everyday),
}
