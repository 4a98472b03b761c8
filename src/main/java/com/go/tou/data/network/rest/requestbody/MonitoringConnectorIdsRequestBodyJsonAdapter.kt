/*
 * Reads and writes MonitoringConnectorIdsRequestBody as a JSON object with one key, "connectorId",
 * whose value is an array of longs. fromJson walks the object once and hands that value to a list
 * adapter obtained from the Moshi instance. It skips any other key and throws if "connectorId" is
 * absent or null. toJson writes the same key back from the body's connectorId property.
 */
package com.go.tou.data.network.rest.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MonitoringConnectorIdsRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitoringConnectorIdsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connectorId")

  /**
   * Boxed Long is used because a primitive long cannot be a generic type argument, so Moshi
   * resolves an adapter for List<java.lang.Long>.
   */
  private val connectorIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "connectorId")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MonitoringConnectorIdsRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): MonitoringConnectorIdsRequestBody {
    var connectorIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          connectorIds = connectorIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectorId",
              "connectorId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MonitoringConnectorIdsRequestBody(
        connectorIds ?: throw Util.missingProperty("connectorId", "connectorId",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MonitoringConnectorIdsRequestBody?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectorId")
    connectorIdsAdapter.toJson(writer, value_.connectorId)
    writer.endObject()
  }
}
