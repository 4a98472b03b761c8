/*
 * Serializes ReservationStatus as the integer id it exposes through IdentifiedEnum, and parses
 * such integers back by a linear search over values().
 */
package com.go.tou.data._di

import com.go.tou.presentation.toolbox.utils.ReservationStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import enums.IdentifiedEnum

class ReservationStatusJsonAdapter : JsonAdapter<ReservationStatus>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ReservationStatus? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val jsonValue = reader.nextInt()
            ReservationStatus.values().find { reservationStatus ->
                reservationStatus.id == jsonValue
            }
        } else {
            reader.nextNull()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ReservationStatus?) {
        // A null value reaches writer.value as a null Number, which Moshi writes as a JSON null; a
        // non-null value is written as its id.
        writer.value(value?.let { (value as IdentifiedEnum).id })
    }
}
