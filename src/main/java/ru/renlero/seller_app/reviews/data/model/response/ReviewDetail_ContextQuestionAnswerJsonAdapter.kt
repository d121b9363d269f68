/*
 * Converts a question-and-answer pair between JSON and ReviewDetail.ContextQuestionAnswer, with
 * both the answer and question keys required and read as strings through one shared String
 * adapter. Parsing makes one pass over the object, skips unknown keys and builds the value after
 * endObject. Serializing writes answer first and then question.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewDetail_ContextQuestionAnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDetail.ContextQuestionAnswer>() {
  /**
   * Index 0 is answer and index 1 is question, so reordering this list would swap the two fields
   * on read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer", "question")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  public override fun fromJson(reader: JsonReader): ReviewDetail.ContextQuestionAnswer {
    var answer: String? = null
    var question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails immediately, so {"answer":null,"question":"q"} throws rather than
        // yielding an empty answer.
        0 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
            reader)
        1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"question":"q"} reads cleanly but throws here, because answer stayed null.
    return ReviewDetail.ContextQuestionAnswer(
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewDetail.ContextQuestionAnswer?) {
    // A null value cannot be written directly; callers wrap this adapter with nullSafe() for
    // nullable positions.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ReviewDetail.ContextQuestionAnswer").append(')') }
}
