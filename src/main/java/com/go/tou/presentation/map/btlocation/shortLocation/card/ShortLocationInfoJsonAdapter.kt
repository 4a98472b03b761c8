/*
 * Converts ShortLocationInfo to and from a JSON object with Moshi, building one delegate adapter
 * per value type from the Moshi instance passed to the constructor. fromJson matches each key
 * against the options table by index and reads its value through the matching delegate into a
 * local nullable variable. It builds the object only after the whole JSON object is consumed, so
 * missing or null required values surface as JsonDataException. toJson writes all twenty-two keys
 * in a fixed order through the same delegates. Several delegates are shared by properties of the
 * same type, such as the Boolean one for favorite and mcReservation.
 */
package com.go.tou.presentation.map.btlocation.shortLocation.card

import subscription.SubscribeStatus
import app.charger.ChargerStatus
import com.go.tou.domain.entities.AccessType
import com.go.tou.domain.entities.ApiTimeZone
import com.go.tou.domain.entities.ChargerActivationType
import com.go.tou.domain.entities.Currency
import com.go.tou.domain.entities.pin.LocationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShortLocationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShortLocationInfo>() {
  /**
   * A name's position in this list is the index selectName returns, and the when branches in
   * fromJson rely on it: key 0 is id and 21 is subscribeStatus. Inserting or reordering a name
   * without renumbering the branches would route values into the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "favorite",
      "accessTypes",
      "ownerName",
      "title",
      "latitude",
      "longitude",
      "status",
      "category",
      "connectors",
      "chargersActivationTypes",
      "chargerStatuses",
      "chargersWorkingHours",
      "locationWorkingHours",
      "timeZone",
      "minMaxTariff",
      "currency",
      "referenceUnit",
      "powerValueRange",
      "bookingUrl",
      "mcReservation",
      "subscribeStatus")

  /**
   * Each delegate is resolved once here. The trailing name is the first property that uses it, and
   * the same instance also serves other properties of its type; for example, stringAdapter reads
   * both ownerName and title.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "favorite")

  /**
   * Typed as nullable because accessTypes may be absent or null, and fromJson does not throw for
   * it.
   */
  private val accessTypesAdapter: JsonAdapter<List<AccessType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccessType::class.java),
      emptySet(), "accessTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ownerName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  private val statusAdapter: JsonAdapter<LocationStatus> = moshi.adapter(LocationStatus::class.java,
      emptySet(), "status")

  private val categoryAdapter: JsonAdapter<LocationCategory?> =
      moshi.adapter(LocationCategory::class.java, emptySet(), "category")

  /**
   * Long::class.javaObjectType asks for boxed Long elements, since a List cannot hold primitive
   * longs.
   */
  private val connectorsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Long::class.javaObjectType), emptySet(), "connectors")

  private val chargersActivationTypesAdapter: JsonAdapter<List<ChargerActivationType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargerActivationType::class.java),
      emptySet(), "chargersActivationTypes")

  private val chargerStatusesAdapter: JsonAdapter<List<ChargerStatus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargerStatus::class.java),
      emptySet(), "chargerStatuses")

  /**
   * Shared by the six optional string properties: both working-hours fields, tariff, reference
   * unit, power range and booking URL. A JSON null simply stays null.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chargersWorkingHours")

  private val timeZoneAdapter: JsonAdapter<ApiTimeZone> = moshi.adapter(ApiTimeZone::class.java,
      emptySet(), "timeZone")

  private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val subscribeStatusAdapter: JsonAdapter<SubscribeStatus?> =
      moshi.adapter(SubscribeStatus::class.java, emptySet(), "subscribeStatus")

  @Suppress("unchecked_cast")
  override fun fromJson(reader: JsonReader): ShortLocationInfo {
    // Every property starts as null, so after the loop null means the key never appeared; required
    // properties are checked against that at construction.
    var id: Long? = null
    var favorite: Boolean? = null
    var accessTypes: List<AccessType>? = null
    var ownerName: String? = null
    var title: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var status: LocationStatus? = null
    var category: LocationCategory? = null
    var connectors: List<Long>? = null
    var chargersActivationTypes: List<ChargerActivationType>? = null
    var chargerStatuses: List<ChargerStatus>? = null
    var chargersWorkingHours: String? = null
    var locationWorkingHours: String? = null
    var timeZone: ApiTimeZone? = null
    var minMaxTariff: String? = null
    var currency: Currency? = null
    var referenceUnit: String? = null
    var powerValueRange: String? = null
    var bookingUrl: String? = null
    var mcReservation: Boolean? = null
    var subscribeStatus: SubscribeStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index for a known key or -1 for any other key. A repeated
      // key is read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // For a required property, an explicit JSON null such as "id": null throws
          // unexpectedNull at once, while an absent key is only reported later as missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          continue
        }
        1 -> favorite = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("favorite", "favorite", reader)
        // accessTypes, category, currency, subscribeStatus and the optional strings accept null
        // and are assigned without a check.
        2 -> accessTypes = accessTypesAdapter.fromJson(reader)
        3 -> ownerName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ownerName", "ownerName", reader)
        4 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        5 -> latitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        6 -> longitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        7 -> status = statusAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        8 -> category = categoryAdapter.fromJson(reader)
        9 -> connectors = connectorsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("connectors", "connectors", reader)
        10 -> chargersActivationTypes = chargersActivationTypesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("chargersActivationTypes", "chargersActivationTypes",
            reader)
        11 -> chargerStatuses = chargerStatusesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("chargerStatuses", "chargerStatuses", reader)
        12 -> chargersWorkingHours = optionalStringAdapter.fromJson(reader)
        13 -> locationWorkingHours = optionalStringAdapter.fromJson(reader)
        14 -> timeZone = timeZoneAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeZone", "timeZone", reader)
        15 -> minMaxTariff = optionalStringAdapter.fromJson(reader)
        16 -> currency = currencyAdapter.fromJson(reader)
        17 -> referenceUnit = optionalStringAdapter.fromJson(reader)
        18 -> powerValueRange = optionalStringAdapter.fromJson(reader)
        19 -> bookingUrl = optionalStringAdapter.fromJson(reader)
        20 -> mcReservation = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mcReservation", "mcReservation", reader)
        21 -> subscribeStatus = subscribeStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys, such as a property this class does not declare, are skipped along with
          // their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before construction, leaving the reader positioned
    // after this object.
    reader.endObject()
    // Required properties absent from the JSON throw missingProperty here, while optional ones
    // pass through as null. Arguments are evaluated left to right, so for {"id":1} alone, favorite
    // is the first check to fail.
    return ShortLocationInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader),
        accessTypes = accessTypes,
        ownerName = ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        category = category,
        connectors = connectors ?: throw Util.missingProperty("connectors", "connectors", reader),
        chargersActivationTypes = chargersActivationTypes ?: throw
            Util.missingProperty("chargersActivationTypes", "chargersActivationTypes", reader),
        chargerStatuses = chargerStatuses ?: throw Util.missingProperty("chargerStatuses",
            "chargerStatuses", reader),
        chargersWorkingHours = chargersWorkingHours,
        locationWorkingHours = locationWorkingHours,
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        minMaxTariff = minMaxTariff,
        currency = currency,
        referenceUnit = referenceUnit,
        powerValueRange = powerValueRange,
        bookingUrl = bookingUrl,
        mcReservation = mcReservation ?: throw Util.missingProperty("mcReservation", "mcReservation",
            reader),
        subscribeStatus = subscribeStatus
    )
  }

  /**
   * A null value is rejected rather than written; callers that need nulls must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShortLocationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and null optional values still go
    // through their delegates. Whether those null entries appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("favorite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.name("accessTypes")
    accessTypesAdapter.toJson(writer, value_.accessTypes)
    writer.name("ownerName")
    stringAdapter.toJson(writer, value_.ownerName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("connectors")
    connectorsAdapter.toJson(writer, value_.connectors)
    writer.name("chargersActivationTypes")
    chargersActivationTypesAdapter.toJson(writer, value_.chargersActivationTypes)
    writer.name("chargerStatuses")
    chargerStatusesAdapter.toJson(writer, value_.chargerStatuses)
    writer.name("chargersWorkingHours")
    optionalStringAdapter.toJson(writer, value_.chargersWorkingHours)
    writer.name("locationWorkingHours")
    optionalStringAdapter.toJson(writer, value_.locationWorkingHours)
    writer.name("timeZone")
    timeZoneAdapter.toJson(writer, value_.timeZone)
    writer.name("minMaxTariff")
    optionalStringAdapter.toJson(writer, value_.minMaxTariff)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("referenceUnit")
    optionalStringAdapter.toJson(writer, value_.referenceUnit)
    writer.name("powerValueRange")
    optionalStringAdapter.toJson(writer, value_.powerValueRange)
    writer.name("bookingUrl")
    optionalStringAdapter.toJson(writer, value_.bookingUrl)
    writer.name("mcReservation")
    booleanAdapter.toJson(writer, value_.mcReservation)
    writer.name("subscribeStatus")
    subscribeStatusAdapter.toJson(writer, value_.subscribeStatus)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; it carries no field state.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ShortLocationInfo").append(')')
  }
}
