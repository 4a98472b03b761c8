/*
 * Maps each tariff unit to a string resource id, and getString resolves that id through the given
 * Context's resources.
 */
package tariff

import android.content.Context
import androidx.annotation.StringRes
import app.resources.StringResourceIds

enum class TariffUnit(@StringRes val strRes: Int) {

    HOUR(StringResourceIds.hour_short),
    KILOWATT_HOUR(StringResourceIds.kwh_unit),
    MINUTE(StringResourceIds.minute_short),
    DOWNTIME(StringResourceIds.downtime_unit);

    fun getString(context: Context): String = context.getString(strRes)

}
