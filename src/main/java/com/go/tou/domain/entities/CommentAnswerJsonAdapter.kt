/*
 * Reads and writes CommentAnswer JSON, and hands both nested objects to the Comment adapter from
 * Moshi. fromJson accepts keys in any order. It requires comment and leaves answer null when that
 * key is absent or null. toJson writes comment and then answer.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<CommentAnswer>() {
  /**
   * selectName returns 0 for comment and 1 for answer, which matches the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "answer")

  private val commentAdapter: JsonAdapter<Comment> = moshi.adapter(Comment::class.java, emptySet(),
      "comment")

  /**
   * This is the same Comment lookup as commentAdapter, typed nullable because answer is never
   * checked for null.
   */
  private val answerAdapter: JsonAdapter<Comment?> = moshi.adapter(Comment::class.java, emptySet(),
      "answer")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CommentAnswer").append(')')
  }

  override fun fromJson(reader: JsonReader): CommentAnswer {
    var comment: Comment? = null
    var answer: Comment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        // With no null check, a missing or null answer leaves the field null.
        1 -> answer = answerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing comment key throws only after the whole object is consumed. For example,
    // {"answer":null} alone fails here.
    return CommentAnswer(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        answer = answer
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentAnswer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    commentAdapter.toJson(writer, value.comment)
    writer.name("answer")
    answerAdapter.toJson(writer, value.answer)
    writer.endObject()
  }
}
