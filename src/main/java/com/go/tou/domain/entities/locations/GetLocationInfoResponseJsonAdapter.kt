/*
 * Converts location-info JSON objects to and from GetLocationInfoResponse for Moshi. The
 * constructor looks up one delegate adapter per distinct value type, and several fields and both
 * directions share those delegates. fromJson matches each key against a fixed name table, keeps
 * the latest value for each field in a local, and skips unknown keys. Only after the object closes
 * does it check the required fields and build the response. toJson writes the same 29 keys in
 * table order, so its output reads back through fromJson.
 */
package com.go.tou.domain.entities.locations

import com.go.tou.domain.entities.ChargerInfo
import com.go.tou.domain.entities.Comment
import com.go.tou.domain.entities.payment.PaymentDTO
import com.go.tou.presentation.map.btlocation.mc2.MCGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ConvertCallChainIntoSequence", "unused", "UNUSED_ANONYMOUS_PARAMETER")
public class GetLocationInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetLocationInfoResponse>() {
  /**
   * Order matters here: selectName returns the position of the matched name, and the branches in
   * fromJson are keyed to these positions. For example, "comments_count" is entry 5, so inserting
   * or reordering a name means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "latitude",
      "longitude", "status", "comments_count", "rating", "services", "address", "photo",
      "charger_count", "location_phone", "additional_services", "additional_info", "categories",
      "last_comment", "is_open", "working_hours", "chargers", "payments", "mcReservation",
      "mcConnectorTypes", "favorite", "distance", "service_data", "source_id", "min_max_tariff",
      "couldBeActivated", "gpsTrackOff")

  /**
   * Shared by id, commentsCount and chargerCount. The trailing name only labels the lookup in
   * Moshi's error messages and does not tie the adapter to one field.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * Uses the boxed Float type so that JSON null is allowed. Rating and distance both read through
   * it without a null check.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating")

  private val longListAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "services")

  /**
   * Shared by photo and categories. Both store the result as is, so a JSON null list stays null.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "photo")

  /**
   * Resolves the same String type as stringAdapter. It is used only for location phone, additional
   * info and min/max tariff, whose null results are stored without an error.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationPhone")

  /**
   * Serves the three required flags: additional services, reservation and favorite. The nullable
   * flags go through optionalBooleanAdapter instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "additionalServices")

  private val commentAdapter: JsonAdapter<Comment?> = moshi.adapter(Comment::class.java, emptySet(),
      "lastComment")

  private val optionalBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOpen")

  private val workingHoursListAdapter: JsonAdapter<List<WorkingHoursEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkingHoursEntity::class.java),
      emptySet(), "workingHours")

  private val chargerListAdapter: JsonAdapter<List<ChargerInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargerInfo::class.java),
      emptySet(), "chargers")

  private val paymentListAdapter: JsonAdapter<List<PaymentDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentDTO::class.java),
      emptySet(), "payments")

  private val mcGroupListAdapter: JsonAdapter<List<MCGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MCGroup::class.java), emptySet(),
      "mcConnectorTypes")

  private val serviceDataAdapter: JsonAdapter<LocationServiceData?> =
      moshi.adapter(LocationServiceData::class.java, emptySet(), "serviceData")

  /**
   * Every local starts as null, so after the loop a null means the key never appeared or was
   * explicitly null. This is how the final step tells missing required keys apart from optional
   * ones.
   */
  public override fun fromJson(reader: JsonReader): GetLocationInfoResponse {
    var id: Long? = null
    var title: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var status: Int? = null
    var commentsCount: Long? = null
    var rating: Float? = null
    var services: List<Long>? = null
    var address: String? = null
    var photo: List<String>? = null
    var chargerCount: Long? = null
    var locationPhone: String? = null
    var additionalServices: Boolean? = null
    var additionalInfo: String? = null
    var categories: List<String>? = null
    var lastComment: Comment? = null
    var isOpen: Boolean? = null
    var workingHours: List<WorkingHoursEntity>? = null
    var chargers: List<ChargerInfo>? = null
    var payments: List<PaymentDTO>? = null
    var mcReservation: Boolean? = null
    var mcConnectorTypes: List<MCGroup>? = null
    var favorite: Boolean? = null
    var distance: Float? = null
    var serviceData: LocationServiceData? = null
    var sourceId: Int? = null
    var minMaxTariff: String? = null
    var couldBeActivated: Boolean? = null
    var gpsTrackOff: Boolean? = null
    // Fails unless the next token opens an object, so a top-level JSON null is not accepted by
    // this adapter.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its later value overwrites the earlier one, because each branch simply
      // reassigns the local.
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null as soon as it is read. The error names both
        // the Kotlin property and the JSON key, so "title": null fails before the rest of the
        // object is read.
        0 -> id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("latitude", "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("longitude", "longitude", reader)
        // status and source_id go through the Int adapter, which fails on numbers that do not fit
        // an Int, such as 3.5.
        4 -> status = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        5 -> commentsCount = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsCount", "comments_count", reader)
        // Optional fields keep whatever the adapter returns, including null. So "rating": null and
        // an absent rating both end up as null.
        6 -> rating = floatAdapter.fromJson(reader)
        7 -> services = longListAdapter.fromJson(reader)
        8 -> address = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        9 -> photo = stringListAdapter.fromJson(reader)
        10 -> chargerCount = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chargerCount", "charger_count", reader)
        11 -> locationPhone = optionalStringAdapter.fromJson(reader)
        12 -> additionalServices = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("additionalServices", "additional_services", reader)
        13 -> additionalInfo = optionalStringAdapter.fromJson(reader)
        14 -> categories = stringListAdapter.fromJson(reader)
        15 -> lastComment = commentAdapter.fromJson(reader)
        16 -> isOpen = optionalBooleanAdapter.fromJson(reader)
        17 -> workingHours = workingHoursListAdapter.fromJson(reader)
        18 -> chargers = chargerListAdapter.fromJson(reader)
        19 -> payments = paymentListAdapter.fromJson(reader)
        20 -> mcReservation = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mcReservation", "mcReservation", reader)
        21 -> mcConnectorTypes = mcGroupListAdapter.fromJson(reader)
        22 -> favorite = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("favorite", "favorite", reader)
        23 -> distance = floatAdapter.fromJson(reader)
        24 -> serviceData = serviceDataAdapter.fromJson(reader)
        25 -> sourceId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceId", "source_id", reader)
        26 -> minMaxTariff = optionalStringAdapter.fromJson(reader)
        27 -> couldBeActivated = optionalBooleanAdapter.fromJson(reader)
        28 -> gpsTrackOff = optionalBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value as the next token. skipValue consumes it,
          // including a whole nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Must run before the required-field checks so that the closing brace is consumed. Missing
    // fields are therefore reported only after the whole object has been read.
    reader.endObject()
    // Every constructor argument is passed explicitly, so an absent optional key yields null
    // rather than any default the constructor declares. An absent required key throws a
    // missing-property error with both spellings: an object without "comments_count" fails here,
    // naming commentsCount and comments_count.
    return GetLocationInfoResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount",
            "comments_count", reader),
        rating = rating,
        services = services,
        address = address ?: throw Util.missingProperty("address", "address", reader),
        photo = photo,
        chargerCount = chargerCount ?: throw Util.missingProperty("chargerCount", "charger_count",
            reader),
        locationPhone = locationPhone,
        additionalServices = additionalServices ?: throw
            Util.missingProperty("additionalServices", "additional_services", reader),
        additionalInfo = additionalInfo,
        categories = categories,
        lastComment = lastComment,
        isOpen = isOpen,
        workingHours = workingHours,
        chargers = chargers,
        payments = payments,
        mcReservation = mcReservation ?: throw Util.missingProperty("mcReservation",
            "mcReservation", reader),
        mcConnectorTypes = mcConnectorTypes,
        favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
        distance = distance,
        serviceData = serviceData,
        sourceId = sourceId ?: throw Util.missingProperty("sourceId", "source_id", reader),
        minMaxTariff = minMaxTariff,
        couldBeActivated = couldBeActivated,
        gpsTrackOff = gpsTrackOff
    )
  }

  /**
   * A null response is rejected instead of being written as JSON null. Callers that need null
   * output wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: GetLocationInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("comments_count")
    longAdapter.toJson(writer, value_.commentsCount)
    // Nullable properties are handed straight to their delegates. Whether a null value still emits
    // its key depends on the writer's serializeNulls setting.
    writer.name("rating")
    floatAdapter.toJson(writer, value_.rating)
    writer.name("services")
    longListAdapter.toJson(writer, value_.services)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("photo")
    stringListAdapter.toJson(writer, value_.photo)
    writer.name("charger_count")
    longAdapter.toJson(writer, value_.chargerCount)
    writer.name("location_phone")
    optionalStringAdapter.toJson(writer, value_.locationPhone)
    writer.name("additional_services")
    booleanAdapter.toJson(writer, value_.additionalServices)
    writer.name("additional_info")
    optionalStringAdapter.toJson(writer, value_.additionalInfo)
    writer.name("categories")
    stringListAdapter.toJson(writer, value_.categories)
    writer.name("last_comment")
    commentAdapter.toJson(writer, value_.lastComment)
    writer.name("is_open")
    optionalBooleanAdapter.toJson(writer, value_.isOpen)
    writer.name("working_hours")
    workingHoursListAdapter.toJson(writer, value_.workingHours)
    writer.name("chargers")
    chargerListAdapter.toJson(writer, value_.chargers)
    writer.name("payments")
    paymentListAdapter.toJson(writer, value_.payments)
    // Uses the same key spelling that fromJson expects, so written output round-trips through this
    // adapter.
    writer.name("mcReservation")
    booleanAdapter.toJson(writer, value_.mcReservation)
    writer.name("mcConnectorTypes")
    mcGroupListAdapter.toJson(writer, value_.mcConnectorTypes)
    writer.name("favorite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.name("distance")
    floatAdapter.toJson(writer, value_.distance)
    writer.name("service_data")
    serviceDataAdapter.toJson(writer, value_.serviceData)
    writer.name("source_id")
    intAdapter.toJson(writer, value_.sourceId)
    writer.name("min_max_tariff")
    optionalStringAdapter.toJson(writer, value_.minMaxTariff)
    writer.name("couldBeActivated")
    optionalBooleanAdapter.toJson(writer, value_.couldBeActivated)
    writer.name("gpsTrackOff")
    optionalBooleanAdapter.toJson(writer, value_.gpsTrackOff)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 23 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetLocationInfoResponse").append(')') }
}
