/*
 * Reads and writes NetworkResponse for one concrete type argument, which the caller supplies as
 * the only element of types. fromJson records in a bit mask which of the two keys appeared. When
 * either key is absent, it builds the object through Kotlin's synthetic defaults constructor so
 * that the declared default applies. That constructor is looked up reflectively once and then
 * cached. toJson writes error and then data.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class NetworkResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
  JsonAdapter<NetworkResponse<T>>() {
  init {
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  // Cached synthetic defaults constructor, looked up on first use
  @Volatile
  private var constructorRef: Constructor<NetworkResponse<T>>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("error", "data")

  private val errorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * T is whatever type the caller passed in types[0], so this adapter decodes data as that type.
   */
  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkResponse").append(')') }

  override fun fromJson(reader: JsonReader): NetworkResponse<T> {
    var error: Error? = null
    var data: T? = null
    // mask0 starts with every bit set. Bit 0 is cleared when "error" is read and bit 1 when "data"
    // is read, even if the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = errorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared, so both keys were present. For example, if only
    // "data" appears, the mask is 0xfffffffd. Bit 0 is still set, so the else branch passes this
    // mask and the constructor uses the default for error.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      NetworkResponse<T>(
          error = error,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkResponse<T>> = this.constructorRef
          ?: (NetworkResponse::class.java.getDeclaredConstructor(Error::class.java,
              Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              as Constructor<NetworkResponse<T>>).also { this.constructorRef = it }
      localConstructor.newInstance(
          error,
          data,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
