/*
 * Converts between JSON objects and GetCommentsResponse with Moshi: the constructor takes one
 * delegate adapter per property from the given Moshi instance, and fromJson and toJson pass each
 * value through its delegate. fromJson reads the fields in any order, matches each name to an
 * index in options, skips unknown keys and builds the response once the object closes. Only
 * comments is required: an explicit null throws during the loop and an absent key throws after it,
 * while the other four properties simply stay null. toJson always emits the five keys in one fixed
 * order.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class GetCommentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCommentsResponse>() {
  /**
   * The position of each name sets the index that selectName returns below (0 is user_comment, 4
   * is count), so the when branches must change if this order does.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_comment", "comments",
      "ratings_count", "rating", "count")

  private val userCommentAdapter: JsonAdapter<Comment?> = moshi.adapter(Comment::class.java,
      emptySet(), "userComment")

  private val commentsAdapter: JsonAdapter<List<CommentAnswer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentAnswer::class.java),
      emptySet(), "comments")

  /**
   * Long is requested as its boxed type so the list element type matches List<Long> at runtime.
   */
  private val ratingsCountAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "ratingsCount")

  /**
   * The boxed Float and Int types let a JSON null arrive as Kotlin null instead of failing as a
   * primitive.
   */
  private val ratingAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating")

  private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GetCommentsResponse {
    reader.beginObject()
    var userComment: Comment? = null
    var comments: List<CommentAnswer>? = null
    var ratingsCount: List<Long>? = null
    var rating: Float? = null
    var count: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userComment = userCommentAdapter.fromJson(reader)
        // A present but null comments value fails here with JsonDataException, for example
        // {"comments": null}; an absent key is caught after the loop instead.
        1 -> comments = commentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)
        2 -> ratingsCount = ratingsCountAdapter.fromJson(reader)
        3 -> rating = ratingAdapter.fromJson(reader)
        4 -> count = countAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value are skipped so the reader stays aligned, for example
          // {"extra": [1, 2]} is ignored entirely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only comments needs a presence check here, because the other constructor parameters accept
    // null.
    return GetCommentsResponse(
        userComment = userComment,
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
        ratingsCount = ratingsCount,
        rating = rating,
        count = count)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: GetCommentsResponse?) {
    // This adapter rejects a null root value, and the message points callers to nullSafe() for
    // that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_comment")
    userCommentAdapter.toJson(writer, value_.userComment)
    writer.name("comments")
    commentsAdapter.toJson(writer, value_.comments)
    writer.name("ratings_count")
    ratingsCountAdapter.toJson(writer, value_.ratingsCount)
    writer.name("rating")
    ratingAdapter.toJson(writer, value_.rating)
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact output length: 21 characters of prefix, 19 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetCommentsResponse").append(')') }
}
