package ui.countries

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What CountryPickerSheet shows: each row in [layoutResId], the countries whose ISO code is in
 * [allowedCodes] (all when empty) and not in [excludedCodes].
 */
@Parcelize
data class PickerArgs(
    val layoutResId: Int,
    val allowedCodes: List<String> = emptyList(),
    val excludedCodes: List<String> = emptyList(),
) : Parcelable
