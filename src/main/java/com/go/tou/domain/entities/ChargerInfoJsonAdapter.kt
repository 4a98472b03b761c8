/*
 * Converts ChargerInfo to and from a JSON object of 29 known keys. Reading is one loop that
 * matches each key by its position in a fixed name table, and writing emits the same keys in that
 * order. Adapters are taken from Moshi once, at construction, and properties of one type share an
 * adapter; for example, one Long adapter serves id, type_id and location_id. Eight properties are
 * required. A JSON null for one of them fails at once inside the loop, while an absent key fails
 * only after the whole object has been read. Every other property stays null when its key is
 * missing, and unknown keys are skipped.
 */
package com.go.tou.domain.entities

import subscription.SubscribeStatus
import com.go.tou.data.location.LocationRepo
import com.go.tou.domain.entities.hubject.UniversalDayPart
import com.go.tou.domain.entities.locations.WorkingHoursEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChargerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargerInfo>() {
  /**
   * The position of each name here, 0 to 28, is the case number in fromJson's when. Inserting a
   * name anywhere but the end shifts every later case. Keys mix snake_case and camelCase and must
   * match the JSON spelling exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "vip", "timeToNearestReservation",
      "type_id", "type_desc", "access_type", "access_type_desc", "power_desc", "power_value_range", "connectors",
      "status", "activations", "tariffs", "universalDayPart", "need_confirmation", "ocpp_version", "steve",
      "isHaveBooking", "working_hours", "charger_image_url", "max_reserve_time", "time_to_available_slot",
      "location_id", "coordinates", "orderNumberId", "activationTypes", "subscribeStatus", "timeZone",
      "fastTrackTimePicker")

  /**
   * Built for the primitive long, unlike the boxed Long below. It is reused for type_id and
   * location_id, and fromJson treats all three as required.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by vip and need_confirmation, both required.
   */
  private val vipAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "vip")

  /**
   * Boxed Long, so it can yield null; it also reads max_reserve_time and time_to_available_slot.
   */
  private val timeToNearestReservationAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeToNearestReservation")

  /**
   * One nullable String adapter shared by five keys: type_desc, access_type_desc,
   * power_value_range, charger_image_url and orderNumberId.
   */
  private val typeDescAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "typeDesc")

  /**
   * Declared nullable, yet fromJson rejects a null or missing access_type, so a ChargerInfo built
   * here never gets a null accessType.
   */
  private val accessTypeAdapter: JsonAdapter<AccessType?> = moshi.adapter(AccessType::class.java, emptySet(),
      "accessType")

  /**
   * Boxed Float, so power_desc may be null.
   */
  private val powerDescAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "powerDesc")

  /**
   * List of boxed Integers, reused for the activations key.
   */
  private val connectorsAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "connectors")

  /**
   * Primitive Int, shared by status and ocpp_version, both required.
   */
  private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val tariffsAdapter: JsonAdapter<List<ChargerTariff>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargerTariff::class.java), emptySet(), "tariffs")

  private val universalDayPartAdapter: JsonAdapter<List<UniversalDayPart>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UniversalDayPart::class.java), emptySet(),
          "universalDayPart")

  /**
   * Boxed Boolean, so null is allowed; it also reads isHaveBooking.
   */
  private val steveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "steve")

  private val workingHoursAdapter: JsonAdapter<List<WorkingHoursEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkingHoursEntity::class.java), emptySet(), "workingHours")

  private val coordinatesAdapter: JsonAdapter<LocationRepo.Coordinates?> = moshi.adapter(LocationRepo.Coordinates::class.java, emptySet(),
      "coordinates")

  private val activationTypesAdapter: JsonAdapter<List<ChargerActivationType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargerActivationType::class.java), emptySet(),
          "activationTypes")
  private val subscribeStatusAdapter : JsonAdapter<SubscribeStatus?> =
      moshi.adapter(SubscribeStatus::class.java,emptySet(),"subscribeStatus")
  private val timeZoneAdapter : JsonAdapter<ApiTimeZone?> =
      moshi.adapter(ApiTimeZone::class.java,emptySet(),"timeZone")
  private val fastTrackTimePickerAdapter : JsonAdapter<FastTrackTimePicker?> =
      moshi.adapter(FastTrackTimePicker::class.java,emptySet(),"fastTrackTimePicker")
  /**
   * Every local starts as null, so the constructor call at the end can tell which required keys
   * never appeared.
   */
  override fun fromJson(reader: JsonReader): ChargerInfo {
    var id: Long? = null
    var vip: Boolean? = null
    var timeToNearestReservation: Long? = null
    var typeId: Long? = null
    var typeDesc: String? = null
    var accessType: AccessType? = null
    var accessTypeDesc: String? = null
    var powerDesc: Float? = null
    var powerValueRange: String? = null
    var connectors: List<Int>? = null
    var status: Int? = null
    var activations: List<Int>? = null
    var tariffs: List<ChargerTariff>? = null
    var universalDayPart: List<UniversalDayPart>? = null
    var needConfirmation: Boolean? = null
    var ocppVersion: Int? = null
    var steve: Boolean? = null
    var isHaveBooking: Boolean? = null
    var workingHours: List<WorkingHoursEntity>? = null
    var chargerImageUrl: String? = null
    var maxReserveTime: Long? = null
    var timeToAvailableSlot: Long? = null
    var locationId: Long? = null
    var coordinates: LocationRepo.Coordinates? = null
    var orderNumberId: String? = null
    var activationTypes: List<ChargerActivationType>? = null
    var subscribeStatus: SubscribeStatus? = null
    var timeZone: ApiTimeZone? = null
    var fastTrackTimePicker: FastTrackTimePicker? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key throws at once through Util.unexpectedNull, which is
          // given both the property name and the JSON key; a repeated key overwrites the earlier
          // value.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          vip = vipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
        }
        2 -> timeToNearestReservation = timeToNearestReservationAdapter.fromJson(reader)
        3 -> {
          // type_id reads through the same Long adapter as id.
          typeId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "type_id", reader)
        }
        4 -> typeDesc = typeDescAdapter.fromJson(reader)
        5 -> {
          accessType = accessTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessType", "access_type", reader)
        }
        6 -> accessTypeDesc = typeDescAdapter.fromJson(reader)
        7 -> powerDesc = powerDescAdapter.fromJson(reader)
        8 -> powerValueRange = typeDescAdapter.fromJson(reader)
        9 -> connectors = connectorsAdapter.fromJson(reader)
        10 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        // activations uses the connectors adapter because both are lists of Int.
        11 -> activations = connectorsAdapter.fromJson(reader)

        12 -> tariffs = tariffsAdapter.fromJson(reader)
        13 -> universalDayPart = universalDayPartAdapter.fromJson(reader)
        14 -> {
          needConfirmation = vipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needConfirmation", "need_confirmation", reader)
        }
        15 -> {
          ocppVersion = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ocppVersion", "ocpp_version", reader)
        }
        16 -> steve = steveAdapter.fromJson(reader)
        17 -> isHaveBooking = steveAdapter.fromJson(reader)
        18 -> workingHours = workingHoursAdapter.fromJson(reader)
        19 -> chargerImageUrl = typeDescAdapter.fromJson(reader)
        20 -> maxReserveTime = timeToNearestReservationAdapter.fromJson(reader)
        21 -> timeToAvailableSlot = timeToNearestReservationAdapter.fromJson(reader)
        22 -> {
          locationId = idAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("locationId", "location_id", reader)
        }
        23 -> coordinates = coordinatesAdapter.fromJson(reader)
        24 -> orderNumberId = typeDescAdapter.fromJson(reader)
        25 -> activationTypes = activationTypesAdapter.fromJson(reader)
        26 -> subscribeStatus = subscribeStatusAdapter.fromJson(reader)
        27 -> timeZone = timeZoneAdapter.fromJson(reader)
        28 -> fastTrackTimePicker = fastTrackTimePickerAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is skipped along with its whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required property that never appeared throws Util.missingProperty here, after endObject,
    // checked in argument order. For example, an object lacking both vip and status reports vip.
    return ChargerInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        vip = vip ?: throw Util.missingProperty("vip", "vip", reader),
        timeToNearestReservation = timeToNearestReservation,
        typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
        typeDesc = typeDesc,
        accessType = accessType ?: throw Util.missingProperty("accessType", "access_type", reader),
        accessTypeDesc = accessTypeDesc,
        powerDesc = powerDesc,
        powerValueRange = powerValueRange,
        connectors = connectors,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        activations = activations,
        tariffs = tariffs,
        universalDayPart = universalDayPart,
        needConfirmation = needConfirmation ?: throw Util.missingProperty("needConfirmation",
            "need_confirmation", reader),
        ocppVersion = ocppVersion ?: throw Util.missingProperty("ocppVersion", "ocpp_version", reader),
        steve = steve,
        isHaveBooking = isHaveBooking,
        workingHours = workingHours,
        chargerImageUrl = chargerImageUrl,
        maxReserveTime = maxReserveTime,
        timeToAvailableSlot = timeToAvailableSlot,
        locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
        coordinates = coordinates,
        orderNumberId = orderNumberId,
        activationTypes = activationTypes,
        subscribeStatus = subscribeStatus,
        timeZone = timeZone,
        fastTrackTimePicker = fastTrackTimePicker
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChargerInfo?) {
    if (value_ == null) {
      // Null input is rejected rather than written as JSON null; callers wanting that must wrap
      // this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same spelling as the options table, so output read back by fromJson
    // maps each value to the same property.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("vip")
    vipAdapter.toJson(writer, value_.vip)
    writer.name("timeToNearestReservation")
    timeToNearestReservationAdapter.toJson(writer, value_.timeToNearestReservation)
    writer.name("type_id")
    idAdapter.toJson(writer, value_.typeId)
    writer.name("type_desc")
    typeDescAdapter.toJson(writer, value_.typeDesc)
    writer.name("access_type")
    accessTypeAdapter.toJson(writer, value_.accessType)
    writer.name("access_type_desc")
    typeDescAdapter.toJson(writer, value_.accessTypeDesc)
    writer.name("power_desc")
    powerDescAdapter.toJson(writer, value_.powerDesc)
    writer.name("power_value_range")
    typeDescAdapter.toJson(writer, value_.powerValueRange)
    writer.name("connectors")
    connectorsAdapter.toJson(writer, value_.connectors)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("activations")
    connectorsAdapter.toJson(writer, value_.activations)
    writer.name("tariffs")
    tariffsAdapter.toJson(writer, value_.tariffs)
    writer.name("universalDayPart")
    universalDayPartAdapter.toJson(writer, value_.universalDayPart)
    writer.name("need_confirmation")
    vipAdapter.toJson(writer, value_.needConfirmation)
    writer.name("ocpp_version")
    statusAdapter.toJson(writer, value_.ocppVersion)
    writer.name("steve")
    steveAdapter.toJson(writer, value_.steve)
    writer.name("isHaveBooking")
    steveAdapter.toJson(writer, value_.isHaveBooking)
    writer.name("working_hours")
    workingHoursAdapter.toJson(writer, value_.workingHours)
    writer.name("charger_image_url")
    typeDescAdapter.toJson(writer, value_.chargerImageUrl)
    writer.name("max_reserve_time")
    timeToNearestReservationAdapter.toJson(writer, value_.maxReserveTime)
    writer.name("time_to_available_slot")
    timeToNearestReservationAdapter.toJson(writer, value_.timeToAvailableSlot)
    writer.name("location_id")
    idAdapter.toJson(writer, value_.locationId)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("orderNumberId")
    typeDescAdapter.toJson(writer, value_.orderNumberId)
    writer.name("activationTypes")
    activationTypesAdapter.toJson(writer, value_.activationTypes)
    writer.name("subscribeStatus")
    subscribeStatusAdapter.toJson(writer, value_.subscribeStatus)
    writer.name("timeZone")
    timeZoneAdapter.toJson(writer, value_.timeZone)
    writer.name("fastTrackTimePicker")
    fastTrackTimePickerAdapter.toJson(writer, value_.fastTrackTimePicker)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 characters of prefix, 11 of ChargerInfo and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("ChargerInfo")
      append(')')
    }
}
