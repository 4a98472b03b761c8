/*
 * Converts AdditionalConnector to and from a JSON object with the fields id, name and isSelected.
 * fromJson collects each field into a nullable local, builds the object from id and name, and then
 * copies isSelected onto it, since that flag is not a constructor parameter. toJson writes all
 * three fields in a fixed order.
 */
package com.go.tou.presentation.profile.mycars.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalConnectorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalConnector>() {
  /**
   * The position of each name in this list is the index selectName returns, and the when branches
   * in fromJson match on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "isSelected")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val isSelectedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

  /**
   * The capacity hint of 41 is the exact length of GeneratedJsonAdapter(AdditionalConnector).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AdditionalConnector").append(')')
  }

  override fun fromJson(reader: JsonReader): AdditionalConnector {
    var id: Long? = null
    var name: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for any known key
      // throws.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isSelected", "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionalConnector(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    ).apply {
      // If the JSON has no isSelected, the default false stays, so {"id":3,"name":"A"} gives an
      // unselected connector.
      this.isSelected = isSelected ?: this.isSelected
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalConnector?) {
    if (value_ == null) {
      // Null values are accepted only through the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("isSelected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
