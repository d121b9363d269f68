/*
 * Maps QuestionsCounterDTO to and from a JSON object keyed by the upper-case status names ALL,
 * ANSWERED, NEW and SEEN, each holding an integer. One Int adapter from Moshi reads and writes all
 * four counts. fromJson skips unknown keys and throws on a count that is null or absent. toJson
 * rejects a null value and always writes all four keys.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionsCounterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionsCounterDTO>() {
    /**
     * The order matters because selectName returns these indices, which the when branches in
     * fromJson use. Matching is case-sensitive, so a lower-case "all" key would be skipped as
     * unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ALL",
        "ANSWERED",
        "NEW",
        "SEEN"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "all")

    override fun toString() =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("QuestionsCounterDTO")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionsCounterDTO {
        var all: Int? = null
        var answered: Int? = null
        // The local is named newCount, but the property is called new and the error messages
        // report new.
        var newCount: Int? = null
        var seen: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> all = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "ALL", reader)
                1 -> answered = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("answered", "ANSWERED", reader)
                2 -> newCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("new", "NEW", reader)
                3 -> seen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen", "SEEN", reader)
            }
        }
        reader.endObject()
        // Counts are checked in declaration order, so when several keys are absent the first one
        // in that order is the one reported.
        return QuestionsCounterDTO(
            all = all ?: throw Util.missingProperty("all", "ALL", reader),
            answered = answered ?: throw Util.missingProperty("answered", "ANSWERED", reader),
            new = newCount ?: throw Util.missingProperty("new", "NEW", reader),
            seen = seen ?: throw Util.missingProperty("seen", "SEEN", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionsCounterDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as ALL, ANSWERED, NEW, SEEN, the same order as options.
        writer.beginObject()
        writer.name("ALL")
        intAdapter.toJson(writer, value.all)
        writer.name("ANSWERED")
        intAdapter.toJson(writer, value.answered)
        writer.name("NEW")
        intAdapter.toJson(writer, value.new)
        writer.name("SEEN")
        intAdapter.toJson(writer, value.seen)
        writer.endObject()
    }
}
