/*
 * Converts between JSON objects and MonitoringLocationResponseBody with Moshi, covering
 * twenty-five named properties. The constructor asks the Moshi instance for one adapter per value
 * type and reuses each one for every property of that type. fromJson matches keys against a
 * prebuilt name table, collects the values into nullable locals, then builds the object. toJson
 * writes every property back under the same names in a fixed order. locationId, name, latitude and
 * longitude are required: a null value for them fails as soon as it is read, and an absent key
 * fails after the object ends.
 */
package com.go.tou.domain.entities.monitoring

import com.go.tou.domain.entities.locations.WorkingHoursEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MonitoringLocationResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonitoringLocationResponseBody>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0 to 24
   * branches in fromJson; a key that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationId", "language", "name",
      "street", "additional", "city", "province", "postalCode", "latitude", "longitude",
      "locationCategoryId", "locationCategory", "partnerId", "locationPhone", "countryId",
      "country", "locationImageUrls", "locationInfrastructures", "workingHours",
      "specialRequestReception", "forGroupOnly", "gpsTrackOff", "specialRequestCategories",
      "mcReservation", "steve")

  /**
   * Primitive long, used only for locationId; fromJson still checks its result for null so that
   * the error names the field.
   */
  private val locationIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "locationId")

  /**
   * One nullable string adapter serves language and every other optional text property; the
   * "language" argument does not tie it to that key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * Same String type as stringAdapter but typed non-null, and used only for name, which fails
   * decoding when null or absent.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Primitive double for latitude and longitude, which are both required.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * Boxed Long, so a JSON null decodes to null; shared by the optional locationCategoryId,
   * partnerId and countryId.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "locationCategoryId")

  /**
   * Builds the type List<WorkingHoursEntity> so Moshi can look up a list adapter; each entry is
   * decoded by whatever adapter it supplies, and the list itself may be null or absent.
   */
  private val workingHoursAdapter: JsonAdapter<List<WorkingHoursEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WorkingHoursEntity::class.java), emptySet(), "workingHours")

  /**
   * Boxed Boolean accepting null, shared by the five optional flags from specialRequestReception
   * to steve.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "specialRequestReception")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MonitoringLocationResponseBody").append(')') }

  public override fun fromJson(reader: JsonReader): MonitoringLocationResponseBody {
    // Every local starts as null, meaning the key has not been seen yet; required ones are checked
    // only after the whole object has been read.
    var locationId: Long? = null
    var language: String? = null
    var name: String? = null
    var street: String? = null
    var additional: String? = null
    var city: String? = null
    var province: String? = null
    var postalCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var locationCategoryId: Long? = null
    var locationCategory: String? = null
    var partnerId: Long? = null
    var locationPhone: String? = null
    var countryId: Long? = null
    var country: String? = null
    var locationImageUrls: String? = null
    var locationInfrastructures: String? = null
    var workingHours: List<WorkingHoursEntity>? = null
    var specialRequestReception: Boolean? = null
    var forGroupOnly: Boolean? = null
    var gpsTrackOff: Boolean? = null
    var specialRequestCategories: String? = null
    var mcReservation: Boolean? = null
    var steve: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key repeats, each read overwrites the local, so the last value read is the one
      // kept.
      when (reader.selectName(options)) {
        // A null result throws at once through Util.unexpectedNull, which is a separate error from
        // the missingProperty raised later when the key never appears.
        0 -> locationId = locationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "locationId", reader)
        1 -> language = stringAdapter.fromJson(reader)
        2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> street = stringAdapter.fromJson(reader)
        4 -> additional = stringAdapter.fromJson(reader)
        5 -> city = stringAdapter.fromJson(reader)
        6 -> province = stringAdapter.fromJson(reader)
        7 -> postalCode = stringAdapter.fromJson(reader)
        8 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        9 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        10 -> locationCategoryId = longAdapter.fromJson(reader)
        11 -> locationCategory = stringAdapter.fromJson(reader)
        12 -> partnerId = longAdapter.fromJson(reader)
        13 -> locationPhone = stringAdapter.fromJson(reader)
        14 -> countryId = longAdapter.fromJson(reader)
        15 -> country = stringAdapter.fromJson(reader)
        16 -> locationImageUrls = stringAdapter.fromJson(reader)
        17 -> locationInfrastructures = stringAdapter.fromJson(reader)
        18 -> workingHours = workingHoursAdapter.fromJson(reader)
        19 -> specialRequestReception = booleanAdapter.fromJson(reader)
        20 -> forGroupOnly = booleanAdapter.fromJson(reader)
        21 -> gpsTrackOff = booleanAdapter.fromJson(reader)
        22 -> specialRequestCategories = stringAdapter.fromJson(reader)
        23 -> mcReservation = booleanAdapter.fromJson(reader)
        24 -> steve = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped along with the name, or the next selectName would land on
          // the value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so the first absent one is the one reported.
    // Example: {"locationId":5,"name":"A","latitude":1.0} passes three checks and throws
    // missingProperty for longitude, while every absent optional field stays null.
    return MonitoringLocationResponseBody(
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        language = language,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        street = street,
        additional = additional,
        city = city,
        province = province,
        postalCode = postalCode,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        locationCategoryId = locationCategoryId,
        locationCategory = locationCategory,
        partnerId = partnerId,
        locationPhone = locationPhone,
        countryId = countryId,
        country = country,
        locationImageUrls = locationImageUrls,
        locationInfrastructures = locationInfrastructures,
        workingHours = workingHours,
        specialRequestReception = specialRequestReception,
        forGroupOnly = forGroupOnly,
        gpsTrackOff = gpsTrackOff,
        specialRequestCategories = specialRequestCategories,
        mcReservation = mcReservation,
        steve = steve
    )
  }

  /**
   * A null body is refused with NullPointerException instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: MonitoringLocationResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nullable properties go through adapters that accept null, so a null value is written as JSON
    // null, or the pair is left out when the writer does not serialize nulls.
    writer.name("locationId")
    locationIdAdapter.toJson(writer, value_.locationId)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("additional")
    stringAdapter.toJson(writer, value_.additional)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("locationCategoryId")
    longAdapter.toJson(writer, value_.locationCategoryId)
    writer.name("locationCategory")
    stringAdapter.toJson(writer, value_.locationCategory)
    writer.name("partnerId")
    longAdapter.toJson(writer, value_.partnerId)
    writer.name("locationPhone")
    stringAdapter.toJson(writer, value_.locationPhone)
    writer.name("countryId")
    longAdapter.toJson(writer, value_.countryId)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("locationImageUrls")
    stringAdapter.toJson(writer, value_.locationImageUrls)
    writer.name("locationInfrastructures")
    stringAdapter.toJson(writer, value_.locationInfrastructures)
    writer.name("workingHours")
    workingHoursAdapter.toJson(writer, value_.workingHours)
    writer.name("specialRequestReception")
    booleanAdapter.toJson(writer, value_.specialRequestReception)
    writer.name("forGroupOnly")
    booleanAdapter.toJson(writer, value_.forGroupOnly)
    writer.name("gpsTrackOff")
    booleanAdapter.toJson(writer, value_.gpsTrackOff)
    writer.name("specialRequestCategories")
    stringAdapter.toJson(writer, value_.specialRequestCategories)
    writer.name("mcReservation")
    booleanAdapter.toJson(writer, value_.mcReservation)
    writer.name("steve")
    booleanAdapter.toJson(writer, value_.steve)
    writer.endObject()
  }
}
