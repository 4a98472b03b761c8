/*
 * Moshi-serialized country entry with a mutable selection flag and a case-insensitive name search.
 */
package com.go.tou.domain.entities.user

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "identifier") val identifier: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts unselected.
     */
    var isSelected: Boolean = false

    /**
     * Substring match, so an empty text matches every country.
     */
    fun search(text: String) = name.contains(text, ignoreCase = true)

    fun getConfigItemId(): Long = id

    fun getConfigText(context: Context): String = name

}
