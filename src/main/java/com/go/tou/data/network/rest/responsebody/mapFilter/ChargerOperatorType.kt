package com.go.tou.data.network.rest.responsebody.mapFilter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import kotlinx.parcelize.Parcelize

/**
 * ChargerOperatorType contains the information about a Charger Operator Type
 * */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChargerOperatorType(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Transient var isChecked: Boolean = false
) : Parcelable {

    /**
     * Checks if the name contains text, ignoring case.
     *
     * @return a Boolean indicating if contains or not
     */
    fun search(text: String): Boolean {
        // Case-insensitive substring match on the name, so "char" matches "ABC Charging"; neither
        // side is trimmed or normalised first.
        return name.contains(text, true)
    }
}
