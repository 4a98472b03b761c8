/*
 * Turns a JSON object into a ShopProductDetails and back with Moshi. fromJson matches each key
 * against the options table and reads its value through one of four child adapters taken from the
 * Moshi instance. It records in mask0 which defaulted properties appeared. After the object
 * closes, it calls the primary constructor when all six appeared, or a reflected default-arguments
 * constructor otherwise. toJson writes all seven properties in a fixed order through the same
 * child adapters, and the cached constructor is the only state kept between calls.
 */
package com.go.tou.presentation.shop.data

import com.go.tou.presentation.shop.data.attribites.Attribute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated JsonAdapter for [ShopProductDetails]. */
internal class ShopProductDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopProductDetails>() {
  /**
   * The order here fixes the index selectName returns: 0 is id and 6 is attributes. The when
   * branches in fromJson rely on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "img", "imgTitle",
      "description", "prices", "attributes")

  private val idAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * One adapter is shared by title, img, imgTitle and description.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val pricesAdapter: JsonAdapter<List<Price>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Price::class.java), emptySet(),
      "prices")

  private val attributesAdapter: JsonAdapter<List<Attribute>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attribute::class.java),
      emptySet(), "attributes")

  /**
   * Holds the default-arguments constructor, looked up on the first parse that needs it and reused
   * after that. Volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<ShopProductDetails>? = null

  override fun fromJson(reader: JsonReader): ShopProductDetails {
    var id: Long? = null
    var title: String? = null
    var img: String? = null
    var imgTitle: String? = null
    var description: String? = null
    var prices: List<Price>? = null
    var attributes: List<Attribute>? = null
    // Starts with every bit set, and each defaulted property that appears clears its own bit:
    // title is bit 1, on through attributes at bit 6. id has no bit because a missing id always
    // throws.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        // A JSON null for id fails here. An absent id fails only after the loop, with a
        // missing-property error.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          title = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null title is
          // passed as null rather than taking the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          img = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imgTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Unlike the string fields, a null prices list is rejected before its bit can be
          // cleared.
          prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is skipped first, then its whole value, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 is the start value with bits 1 to 6 cleared, meaning all six defaulted keys were
    // present. If only description is absent, bit 4 stays set, mask0 is 0xffffff91, and the else
    // branch runs.
    if (mask0 == 0xffffff81.toInt()) {
      // Every defaulted property was present, so the primary constructor is called directly.
      @Suppress("UNCHECKED_CAST")
      return ShopProductDetails(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          img = img,
          imgTitle = imgTitle,
          description = description,
          prices = prices as List<Price>,
          attributes = attributes as List<Attribute>
      )
    } else {
      // The parameter list is the seven property types, an Int mask and the marker type. It must
      // match the class's default-arguments constructor, or getDeclaredConstructor throws.
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<ShopProductDetails> =
          cachedConstructor ?: ShopProductDetails::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      // Each set bit in mask0 makes that constructor use the default for its parameter, so the
      // nulls passed for absent properties are not used.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          img,
          imgTitle,
          description,
          prices,
          attributes,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Passes every property, null strings included, to its adapter in options order. A null root
   * value throws instead of being written as null.
   */
  override fun toJson(writer: JsonWriter, value_: ShopProductDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.name("imgTitle")
    stringAdapter.toJson(writer, value_.imgTitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("prices")
    pricesAdapter.toJson(writer, value_.prices)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  /**
   * A capacity of 40 fits the text exactly: a 21-character prefix, the 18-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShopProductDetails").append(')')
  }
}
