/*
 * Converts UniversalDayPart objects to and from JSON objects with Moshi. Each of the nine
 * properties goes through its own adapter, obtained once from the supplied Moshi instance. Reading
 * walks the object's keys, fills nullable locals and records in a bitmask which of four properties
 * appeared. When all four appeared it calls the primary constructor directly; otherwise it calls
 * Kotlin's synthetic default-argument constructor by reflection, cached in constructorRef, so the
 * missing ones take their defaults. Writing emits all nine names in a fixed order.
 */
package com.go.tou.domain.entities.hubject

import com.go.tou.domain.entities.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tariff.TariffUnit
import java.lang.reflect.Constructor

class UniversalDayPartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversalDayPart>() {

  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * reordering this list without renumbering the when branches would read values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("id", "referenceUnit", "maximumProductChargingPower", "currency", "additionalReferences",
          "isValid24hours", "isDefault", "availabilityTimes", "priceForClient")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val referenceUnitAdapter: JsonAdapter<TariffUnit> = moshi.adapter<TariffUnit>(
      TariffUnit::class.java, emptySet(), "referenceUnit")

  /**
   * The boxed Integer type lets this adapter carry null, matching the nullable property, unlike
   * the primitive type used for id.
   */
  private val maximumProductChargingPowerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maximumProductChargingPower")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter<Currency>(Currency::class.java,
      emptySet(), "currency")

  private val additionalReferencesAdapter: JsonAdapter<List<AdditionalReference>> =
      moshi.adapter<List<AdditionalReference>>(
          Types.newParameterizedType(List::class.java, AdditionalReference::class.java), emptySet(),
          "additionalReferences")

  private val isValid24hoursAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "isValid24hours")

  private val isDefaultAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "isDefault")

  private val availabilityTimesAdapter: JsonAdapter<List<AvailabilityTimes>> =
      moshi.adapter<List<AvailabilityTimes>>(
          Types.newParameterizedType(List::class.java, AvailabilityTimes::class.java), emptySet(),
          "availabilityTimes")

  private val priceForClientAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "priceForClient")

  /**
   * Caches the reflective defaults constructor, and volatile makes a stored value visible to other
   * threads. If two threads both look it up before either stores it, the lookup is merely
   * repeated.
   */
  @Volatile
  private var constructorRef: Constructor<UniversalDayPart>? = null


  override fun fromJson(reader: JsonReader): UniversalDayPart {
    var id: Int? = null
    var referenceUnit: TariffUnit? = null
    var maximumProductChargingPower: Int? = null
    var currency: Currency? = null
    var additionalReferences: List<AdditionalReference>? = null
    var isValid24hours: Boolean? = null
    var isDefault: String? = null
    var availabilityTimes: List<AvailabilityTimes>? = null
    var priceForClient: Float? = null
    // Starts with every bit set. Bits 2, 5, 6 and 7 match the constructor positions of
    // maximumProductChargingPower, isValid24hours, isDefault and availabilityTimes, and each bit
    // is cleared when its key is read. A bit still set later tells the defaults constructor to use
    // that parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are consumed together with their values, so unknown fields
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required key fails here, naming the key, rather than later
          // as a missing property. A repeated key simply overwrites the earlier value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "id", "id", reader)
        }
        1 -> {
          referenceUnit = referenceUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "referenceUnit", "referenceUnit", reader)
        }
        2 -> {
          // Null is an accepted value here, and the bit is cleared even for null, so an explicit
          // null overrides the default instead of falling back to it.
          maximumProductChargingPower = maximumProductChargingPowerAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // currency and additionalReferences clear no mask bit and have no null check, so they
          // are passed as null when absent.
          currency = currencyAdapter.fromJson(reader)
        }
        4 -> {
          additionalReferences = additionalReferencesAdapter.fromJson(reader)
        }
        5 -> {
          isValid24hours = isValid24hoursAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          isDefault = isDefaultAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          // Null is rejected even though this property has a mask bit, and bit 7 is cleared only
          // after a non-null list has been stored.
          availabilityTimes = availabilityTimesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "availabilityTimes", "availabilityTimes", reader)
          mask = mask and 128.inv()
        }
        8 -> {
          priceForClient = priceForClientAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "priceForClient", "priceForClient", reader)
        }
      }
    }
    reader.endObject()
    // 0xffffff1b is -1 with exactly bits 2, 5, 6 and 7 cleared (low byte 0xff becomes 0x1b), so
    // all four defaultable keys were read and no default is needed. The cast of availabilityTimes
    // holds because bit 7 is cleared only after a non-null value.
    if (mask == 0xffffff1b.toInt()) {
      return UniversalDayPart(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          referenceUnit = referenceUnit ?: throw Util.missingProperty("referenceUnit",
              "referenceUnit", reader),
          maximumProductChargingPower = maximumProductChargingPower,
          currency = currency,
          additionalReferences = additionalReferences,
          isValid24hours = isValid24hours,
          isDefault = isDefault,
          availabilityTimes = availabilityTimes as List<AvailabilityTimes>,
          priceForClient = priceForClient ?: throw Util.missingProperty("priceForClient",
              "priceForClient", reader)
      )
    } else {
      // The synthetic constructor takes the nine properties, then the Int mask and a marker
      // argument, and the parameter types must match exactly, with primitives for id and
      // priceForClient. For example, if isDefault is absent, mask is 0xffffff5b, bit 6 stays set
      // and isDefault's default is used.
      val localConstructor: Constructor<UniversalDayPart> = this.constructorRef ?: UniversalDayPart::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, TariffUnit::class.java, Int::class.javaObjectType,
          Currency::class.java, List::class.java, Boolean::class.javaObjectType,
          String::class.java, List::class.java, Float::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // id, referenceUnit and priceForClient are still required here. availabilityTimes can be
      // null only while its bit is set, and in that case the default replaces it.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          referenceUnit ?: throw Util.missingProperty("referenceUnit", "referenceUnit", reader),
          maximumProductChargingPower,
          currency,
          additionalReferences,
          isValid24hours,
          isDefault,
          availabilityTimes,
          priceForClient ?: throw Util.missingProperty("priceForClient", "priceForClient", reader),
          mask,
          null
      )
    }
  }

  /**
   * Writes every property name, including those whose value is null, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: UniversalDayPart?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value.id)
    writer.name("referenceUnit")
    this.referenceUnitAdapter.toJson(writer, value.referenceUnit)
    writer.name("maximumProductChargingPower")
    this.maximumProductChargingPowerAdapter.toJson(writer, value.maximumProductChargingPower)
    writer.name("currency")
    this.currencyAdapter.toJson(writer, value.currency)
    writer.name("additionalReferences")
    this.additionalReferencesAdapter.toJson(writer, value.additionalReferences)
    writer.name("isValid24hours")
    this.isValid24hoursAdapter.toJson(writer, value.isValid24hours)
    writer.name("isDefault")
    this.isDefaultAdapter.toJson(writer, value.isDefault)
    writer.name("availabilityTimes")
    this.availabilityTimesAdapter.toJson(writer, value.availabilityTimes)
    writer.name("priceForClient")
    this.priceForClientAdapter.toJson(writer, value.priceForClient)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("UniversalDayPart").append(')')
  }

}
