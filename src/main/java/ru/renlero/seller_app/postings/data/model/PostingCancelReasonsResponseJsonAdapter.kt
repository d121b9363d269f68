/*
 * Converts PostingCancelReasonsResponse to and from a JSON object whose single "reasons" key holds
 * an array. The array is handed whole to a list adapter obtained from Moshi. Element parsing
 * therefore follows whatever adapter Moshi provides for PostingCancelReasons.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostingCancelReasonsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingCancelReasonsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reasons")

    /**
     * The parameterized List<PostingCancelReasons> type makes Moshi build a list adapter that
     * passes each element to the PostingCancelReasons adapter.
     */
    private val reasonsAdapter: JsonAdapter<List<PostingCancelReasons>> =
        moshi.adapter<List<PostingCancelReasons>>(
            Types.newParameterizedType(List::class.java, PostingCancelReasons::class.java),
            emptySet(),
            "reasons",
        )

    override fun fromJson(reader: JsonReader): PostingCancelReasonsResponse {
        var reasons: List<PostingCancelReasons>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list, but a null value or an absent key throws,
                // so a parsed response never has a null list.
                0 -> reasons = reasonsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasons", "reasons", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostingCancelReasonsResponse(
            reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PostingCancelReasonsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PostingCancelReasonsResponse").append(')')
    }
}
