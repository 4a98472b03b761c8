/*
 * Builds a Moshi adapter for an enum whose constants implement IdentifiedEnum, so each constant is
 * written and read as its integer id. The cast to IdentifiedEnum happens only at runtime, so an
 * enum that does not implement it throws ClassCastException when a constant is checked.
 */
package com.go.tou.data.network.rest.moshiadapter.enums

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import enums.IdentifiedEnum

inline fun <reified T : Enum<T>> createEnumJsonAdapter(): JsonAdapter<T> = object : JsonAdapter<T>() {
    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            // An id that matches no constant gives null rather than an error.
            val id = reader.nextInt()
            // Picks the constant of T whose id matches the number read
            enumValues<T>().firstOrNull { (it as IdentifiedEnum).id == id }
        } else {
            // Consumes the JSON null token so the reader moves past it, and returns null.
            reader.nextNull()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        // A null value reaches writer.value as null, which writes a JSON null.
        writer.value(value?.let { (it as IdentifiedEnum).id })
    }
}
