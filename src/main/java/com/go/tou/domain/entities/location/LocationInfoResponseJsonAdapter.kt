/*
 * Converts LocationInfoResponse to and from JSON for Moshi. The constructor asks the Moshi
 * instance once for a delegate adapter per field type, and fromJson and toJson reuse those for
 * every field. Reading matches names by index against options and gathers values into local
 * nullables, then builds the object only after the whole JSON object is consumed, so missing
 * required fields fail at the end while explicit nulls for them fail as soon as they are read.
 * Writing emits all eleven names in a fixed order, and null optional fields are written as null or
 * left out depending on the writer's serializeNulls setting.
 */
package com.go.tou.domain.entities.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationInfoResponse>() {
  /**
   * The index of each name here is the case number in fromJson's when, so reordering or inserting
   * names shifts those numbers and the cases must be changed to match; selectName returns -1 for
   * any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "phoneNumber", "address", "workingHoursGeneralInfo", "additionalInfo", "websiteLink",
      "bookingUrl", "locationAmenities", "locationOrderServices", "tripadvisorPlaceInfos")

  /**
   * Shared by latitude and longitude; the field name passed last is used only to describe a failed
   * adapter lookup.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * One String adapter serves all five optional text fields and reads and writes JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  /**
   * Required nested object; a null from this adapter is rejected in fromJson.
   */
  private val workingHoursGeneralInfoAdapter: JsonAdapter<WorkingHoursGeneralInfo> =
      moshi.adapter(WorkingHoursGeneralInfo::class.java, emptySet(), "workingHoursGeneralInfo")

  /**
   * Types.newParameterizedType builds the List<LocationAmenity> type so Moshi returns a collection
   * adapter that decodes each element with LocationAmenity's own adapter.
   */
  private val nullableListOfLocationAmenityAdapter:
      JsonAdapter<List<LocationAmenity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationAmenity::class.java),
      emptySet(), "locationAmenities")

  private val nullableListOfLocationOrderServiceAdapter:
      JsonAdapter<List<LocationOrderService>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationOrderService::class.java),
      emptySet(), "locationOrderServices")

  /**
   * Same list form, but the Kotlin type is non-null, so a JSON null here throws in fromJson.
   */
  private val listOfTripadvisorPlaceInfoAdapter:
      JsonAdapter<List<TripadvisorPlaceInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TripadvisorPlaceInfo::class.java),
      emptySet(), "tripadvisorPlaceInfos")

  /**
   * Every local starts as null so that after the loop null means the name never appeared, and
   * required ones then throw missingProperty, e.g. an object holding only latitude fails on
   * longitude; a repeated name overwrites the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): LocationInfoResponse {
    var latitude: Double? = null
    var longitude: Double? = null
    var phoneNumber: String? = null
    var address: String? = null
    var workingHoursGeneralInfo: WorkingHoursGeneralInfo? = null
    var additionalInfo: String? = null
    var websiteLink: String? = null
    var bookingUrl: String? = null
    var locationAmenities: List<LocationAmenity>? = null
    var locationOrderServices: List<LocationOrderService>? = null
    var tripadvisorPlaceInfos: List<TripadvisorPlaceInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match selectName consumes the name; on -1 the name is still pending, which is why the
      // unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // A JSON null for a required field throws unexpectedNull right away, e.g. "latitude":
        // null, instead of waiting for the missing-property check after the loop.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        // Optional strings stay null both when absent and when given as null, so the two cases
        // cannot be told apart afterwards.
        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> address = nullableStringAdapter.fromJson(reader)
        4 -> workingHoursGeneralInfo =
            workingHoursGeneralInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("workingHoursGeneralInfo", "workingHoursGeneralInfo",
                reader)
        5 -> additionalInfo = nullableStringAdapter.fromJson(reader)
        6 -> websiteLink = nullableStringAdapter.fromJson(reader)
        7 -> bookingUrl = nullableStringAdapter.fromJson(reader)
        8 -> locationAmenities = nullableListOfLocationAmenityAdapter.fromJson(reader)
        9 -> locationOrderServices = nullableListOfLocationOrderServiceAdapter.fromJson(reader)
        10 -> tripadvisorPlaceInfos =
            listOfTripadvisorPlaceInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tripadvisorPlaceInfos", "tripadvisorPlaceInfos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires the object to be fully consumed before construction; the reader is passed
    // to the Util errors so they can report its path.
    reader.endObject()
    return LocationInfoResponse(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        phoneNumber = phoneNumber,
        address = address,
        workingHoursGeneralInfo = workingHoursGeneralInfo ?:
            throw Util.missingProperty("workingHoursGeneralInfo", "workingHoursGeneralInfo", reader),
        additionalInfo = additionalInfo,
        websiteLink = websiteLink,
        bookingUrl = bookingUrl,
        locationAmenities = locationAmenities,
        locationOrderServices = locationOrderServices,
        tripadvisorPlaceInfos = tripadvisorPlaceInfos ?:
            throw Util.missingProperty("tripadvisorPlaceInfos", "tripadvisorPlaceInfos", reader)
    )
  }

  /**
   * Passing null throws; callers who need null output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LocationInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each writer.name must be followed by exactly one value, which each delegate toJson call
    // provides.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("workingHoursGeneralInfo")
    workingHoursGeneralInfoAdapter.toJson(writer, value_.workingHoursGeneralInfo)
    writer.name("additionalInfo")
    nullableStringAdapter.toJson(writer, value_.additionalInfo)
    writer.name("websiteLink")
    nullableStringAdapter.toJson(writer, value_.websiteLink)
    writer.name("bookingUrl")
    nullableStringAdapter.toJson(writer, value_.bookingUrl)
    writer.name("locationAmenities")
    nullableListOfLocationAmenityAdapter.toJson(writer, value_.locationAmenities)
    writer.name("locationOrderServices")
    nullableListOfLocationOrderServiceAdapter.toJson(writer, value_.locationOrderServices)
    writer.name("tripadvisorPlaceInfos")
    listOfTripadvisorPlaceInfoAdapter.toJson(writer, value_.tripadvisorPlaceInfos)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type, e.g. GeneratedJsonAdapter(LocationInfoResponse).
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LocationInfoResponse").append(')')
  }
}
