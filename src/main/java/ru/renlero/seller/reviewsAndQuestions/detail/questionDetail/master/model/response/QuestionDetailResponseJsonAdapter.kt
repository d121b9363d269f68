/*
 * Converts QuestionDetailResponse to and from a JSON object whose "questions" key holds a single
 * question object, parsed by the QuestionDetailDTO adapter. Other keys are skipped while reading,
 * and no response can be built without that key.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questions")

  private val questionAdapter: JsonAdapter<QuestionDetailDTO> =
      moshi.adapter<QuestionDetailDTO>(QuestionDetailDTO::class.java, emptySet(), "question")

  public override fun fromJson(reader: JsonReader): QuestionDetailResponse {
    var question: QuestionDetailDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property question together with the JSON key questions, and a
        // JSON null here throws at once.
        0 -> question = questionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "questions" never appeared, missingProperty throws, so any returned response carries a
    // question.
    return QuestionDetailResponse(
        question = question ?: throw Util.missingProperty("question", "questions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: QuestionDetailResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("questions")
    questionAdapter.toJson(writer, value.question)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("QuestionDetailResponse").append(')')
  }
}
