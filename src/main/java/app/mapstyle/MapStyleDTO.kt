package app.mapstyle

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One card of the map-style picker. */
data class MapStyleDTO(
    val id: Long,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val isNight: Boolean,
    var isSelected: Boolean,
)
