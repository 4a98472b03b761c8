/*
 * Reads and writes ArchiveReservationPageResponse as a JSON object with four required fields. One
 * long adapter serves both totalPages and size, and one boolean adapter serves last. content goes
 * through a list adapter that hands each element to the adapter Moshi resolves for
 * ArchiveReservationResponseBody. fromJson gathers values in any key order, skips unknown keys,
 * and constructs the page only after endObject. toJson writes the four keys in declaration order.
 */
package com.go.tou.data.network.rest.responsebody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArchiveReservationPageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArchiveReservationPageResponse>() {
  /**
   * The indices follow this order (totalPages 0, size 1, last 2, content 3) and must match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalPages", "size", "last",
      "content")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "totalPages")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "last")

  /**
   * newParameterizedType builds the List<ArchiveReservationResponseBody> type, so each element is
   * read as ArchiveReservationResponseBody.
   */
  private val contentAdapter: JsonAdapter<List<ArchiveReservationResponseBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArchiveReservationResponseBody::class.java), emptySet(), "content")

  /**
   * 52 = 21 for "GeneratedJsonAdapter(" + 30 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ArchiveReservationPageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ArchiveReservationPageResponse {
    var totalPages: Long? = null
    var size: Long? = null
    var last: Boolean? = null
    var content: List<ArchiveReservationResponseBody>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            totalPages = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
        }
        1 -> {
            size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        }
        2 -> {
            last = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last",
                reader)
        }
        3 -> {
            // An empty array gives an empty list and passes, and only a null content fails here.
            content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                "content", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in this order, so an object lacking both size and content reports
    // size.
    return ArchiveReservationPageResponse(
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ArchiveReservationPageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalPages")
    longAdapter.toJson(writer, value_.totalPages)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("last")
    booleanAdapter.toJson(writer, value_.last)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
