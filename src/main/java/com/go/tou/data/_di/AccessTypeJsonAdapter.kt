/*
 * Maps AccessType to and from a bare JSON integer by matching the number against each constant's
 * id in both directions.
 */
package com.go.tou.data._di

import com.go.tou.domain.entities.AccessType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import enums.IdentifiedEnum

class AccessTypeJsonAdapter : JsonAdapter<AccessType>() {

    @FromJson
    override fun fromJson(reader: JsonReader): AccessType? {
        // A JSON null is consumed and yields null, and a number that matches no constant's id also
        // yields null rather than an exception.
        return if (reader.peek() != JsonReader.Token.NULL) {
            val jsonValue = reader.nextInt()
            AccessType.values().find { accessType ->
                accessType.id == jsonValue
            }
        } else {
            reader.nextNull()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: AccessType?) {
        writer.value(value?.let { (value as IdentifiedEnum).id })
    }
}
