/*
 * Converts PostingCancelRequest to and from a JSON object with the keys cancel_reason_id,
 * cancel_reason_message and posting_id. The property names differ from the keys, for example
 * reasonId for cancel_reason_id. fromJson therefore maps values by each key's position in options,
 * and both error paths report the Kotlin name and the JSON name. toJson writes all three keys in
 * that fixed order.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingCancelRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingCancelRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cancel_reason_id", "cancel_reason_message", "posting_id")

    /**
     * Int::class.javaPrimitiveType is not null for Int, so the !! cannot fail, and the adapter
     * reads a primitive int.
     */
    private val reasonIdAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "reasonId")
    /**
     * Shared by reasonMessage and postingId, since both are plain Strings without qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "reasonMessage")

    override fun fromJson(reader: JsonReader): PostingCancelRequest {
        var reasonId: Int? = null
        var reasonMessage: String? = null
        var postingId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key overwrites the earlier value, and a
            // JSON null throws at once.
            when (reader.selectName(options)) {
                0 -> reasonId = reasonIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasonId", "cancel_reason_id", reader)
                1 -> reasonMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasonMessage", "cancel_reason_message", reader)
                2 -> postingId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postingId", "posting_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A local that is still null here means its key never appeared, and that throws rather
        // than falling back to a default.
        return PostingCancelRequest(
            reasonId = reasonId ?: throw Util.missingProperty("reasonId", "cancel_reason_id", reader),
            reasonMessage = reasonMessage ?: throw Util.missingProperty("reasonMessage", "cancel_reason_message", reader),
            postingId = postingId ?: throw Util.missingProperty("postingId", "posting_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PostingCancelRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cancel_reason_id")
        reasonIdAdapter.toJson(writer, value.reasonId)
        writer.name("cancel_reason_message")
        stringAdapter.toJson(writer, value.reasonMessage)
        writer.name("posting_id")
        stringAdapter.toJson(writer, value.postingId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PostingCancelRequest").append(')')
    }
}
