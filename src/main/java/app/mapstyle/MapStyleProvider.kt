package app.mapstyle

import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.prefs.AppSharedPreferences
import com.go.tou.R

/**
 * The map styles the user can pick, read from the two map-style preferences: "auto" follows the
 * system's night mode, otherwise the night flag picks the style.
 */
class MapStyleProvider {

    enum class Style(@RawRes val styleResId: Int, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
        DAY(R.raw.map_style_day, R.string.map_style_day, R.drawable.map_style_day),
        NIGHT(R.raw.map_style_night, R.string.map_style_night, R.drawable.map_style_night),
    }

    /** The style in force, as the map and the cluster icons apply it. */
    class Settings(val mapStyle: Style)

    /** One choice of the settings screen: automatic, or one of the styles. */
    class Item(@StringRes val titleRes: Int, val isSelected: Boolean)

    fun resolve(preferences: AppSharedPreferences, resources: Resources): Settings {
        val night = if (preferences.isMapStyleAuto()) {
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } else {
            preferences.isMapStyleNight()
        }
        return Settings(if (night) Style.NIGHT else Style.DAY)
    }

    fun getItems(preferences: AppSharedPreferences): List<Item> {
        val auto = preferences.isMapStyleAuto()
        val night = preferences.isMapStyleNight()
        return listOf(Item(R.string.map_style_auto, auto)) +
            Style.values().map { Item(it.titleRes, !auto && (it == Style.NIGHT) == night) }
    }

    @StringRes
    fun getSelectedTitleRes(preferences: AppSharedPreferences): Int = getItems(preferences).first { it.isSelected }.titleRes

    fun getMapStyles(preferences: AppSharedPreferences): List<MapStyleDTO> {
        val night = preferences.isMapStyleNight()
        return Style.values().map { style ->
            MapStyleDTO(style.ordinal.toLong(), style.titleRes, style.iconRes, style == Style.NIGHT, (style == Style.NIGHT) == night)
        }
    }
}
