/*
 * Maps LocationNotification to and from a JSON object with five required keys: a long locationId,
 * the doubles lat and lng, and the strings title and body. One adapter is kept per value type and
 * shared by the keys of that type, so lat and lng both go through doubleAdapter, and title and
 * body go through stringAdapter. fromJson collects each key into a nullable local and skips
 * unknown keys. After the closing brace it requires all five keys, and throws for the first
 * missing one in constructor order. toJson writes the five keys in the same fixed order as the
 * options.
 */
package com.go.tou.data.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** {@link JsonAdapter} for {@link LocationNotification}. */
class GTUNotification_LocationNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GTUNotification.LocationNotification>() {
  /**
   * selectName returns the position in this list: locationId 0, lat 1, lng 2, title 3, body 4. The
   * when branches in fromJson must keep these numbers in step with the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "locationId", "lat", "lng", "title", "body")
  private val locationIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "locationId")
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): GTUNotification.LocationNotification {
    reader.beginObject()
    var locationId: Long? = null
    var lat: Double? = null
    var lng: Double? = null
    var title: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          locationId = locationIdAdapter.fromJson(reader) 
              ?: throw Util.unexpectedNull("locationId", "locationId", reader)
        }
        1 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        }
        2 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        4 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If several keys are absent, only the first in this order is reported; for example, an object
    // with only title and body fails on locationId.
    return GTUNotification.LocationNotification(
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", 
            reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: GTUNotification.LocationNotification?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationId")
    locationIdAdapter.toJson(writer, value_.locationId)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GTUNotification.LocationNotification)"
}
