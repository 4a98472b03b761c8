/*
 * Converts CustomerEVConfiguration to and from a JSON object with nine keys, one for each
 * constructor property, and picks a Moshi adapter for each value by its type. id, name, inUse and
 * connectors are required, so a JSON null or a missing key throws. yearFrom, yearTo,
 * batteryNominalCapacity, rangeEPA and imageUrl may be null or absent, and then they stay null.
 * Writing always emits all nine keys in the same order as options.
 */
package com.go.tou.data.network.rest.responsebody.mapFilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerEVConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerEVConfiguration>() {
  /**
   * The order matters: the when branches in fromJson match on each key's position here, from 0 for
   * "id" to 8 for "connectors".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "yearFrom",
      "yearTo", "batteryNominalCapacity", "rangeEPA", "inUse", "imageUrl", "connectors")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by yearFrom, yearTo and rangeEPA; the boxed Int type lets a JSON null come back as null
   * instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "yearFrom")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "batteryNominalCapacity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inUse")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * The element type is the boxed Long because a type argument of the generic List must be an
   * object type.
   */
  private val connectorsAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "connectors")

  override fun fromJson(reader: JsonReader): CustomerEVConfiguration {
    var id: Long? = null
    var name: String? = null
    var yearFrom: Int? = null
    var yearTo: Int? = null
    var batteryNominalCapacity: Float? = null
    var rangeEPA: Int? = null
    // inUse is boxed here so that null can mean the key has not been seen yet.
    var inUse: Boolean? = null
    var imageUrl: String? = null
    var connectors: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, unknown keys are skipped, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // There is no null check, so an absent key and a JSON null both leave yearFrom null, which
        // the constructor accepts.
        2 -> yearFrom = integerAdapter.fromJson(reader)
        3 -> yearTo = integerAdapter.fromJson(reader)
        4 -> batteryNominalCapacity = floatAdapter.fromJson(reader)
        5 -> rangeEPA = integerAdapter.fromJson(reader)
        6 -> inUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inUse", "inUse",
            reader)
        7 -> imageUrl = imageUrlAdapter.fromJson(reader)
        8 -> connectors = connectorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "connectors", "connectors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after endObject; for example
    // {"id":1,"name":"A","connectors":[]} gets through the loop but throws missingProperty for
    // inUse.
    return CustomerEVConfiguration(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        yearFrom = yearFrom,
        yearTo = yearTo,
        batteryNominalCapacity = batteryNominalCapacity,
        rangeEPA = rangeEPA,
        inUse = inUse ?: throw Util.missingProperty("inUse", "inUse", reader),
        imageUrl = imageUrl,
        connectors = connectors ?: throw Util.missingProperty("connectors", "connectors", reader)
    )
  }

  /**
   * A null value throws; to write null, wrap the adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerEVConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("yearFrom")
    integerAdapter.toJson(writer, value_.yearFrom)
    writer.name("yearTo")
    integerAdapter.toJson(writer, value_.yearTo)
    writer.name("batteryNominalCapacity")
    floatAdapter.toJson(writer, value_.batteryNominalCapacity)
    writer.name("rangeEPA")
    integerAdapter.toJson(writer, value_.rangeEPA)
    writer.name("inUse")
    booleanAdapter.toJson(writer, value_.inUse)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("connectors")
    connectorsAdapter.toJson(writer, value_.connectors)
    writer.endObject()
  }

  /**
   * The capacity of 45 is exactly the length of the built text: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CustomerEVConfiguration").append(')')
  }
}
