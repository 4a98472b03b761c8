/*
 * Reads and writes FilterLocationType as its integer id; Moshi uses the annotated fromJson and
 * toJson when an instance is registered through Moshi.Builder.add.
 */
package com.go.tou.data._di

import com.go.tou.data.network.rest.responsebody.mapFilter.FilterLocationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import enums.IdentifiedEnum

class FilterLocationTypeJsonAdapter : JsonAdapter<FilterLocationType>() {

    @FromJson
    override fun fromJson(reader: JsonReader): FilterLocationType? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            // nextInt throws a JsonDataException when the token cannot be read as an int, such as
            // 2.5 or an object; a valid int with no matching id gives null.
            val jsonValue = reader.nextInt()
            FilterLocationType.values().find { accessType ->
                accessType.id == jsonValue
            }
        } else {
            reader.nextNull()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FilterLocationType?) {
        writer.value(value?.let { (value as IdentifiedEnum).id })
    }
}
