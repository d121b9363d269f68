/*
 * Converts between an InteractionStatusListItem and a JSON object with the keys review_uuid and
 * interaction_status, both of them required strings. fromJson walks the object key by key, holds
 * each value in a nullable local, and builds the item only after endObject. toJson writes the two
 * keys back in a fixed order. One string adapter serves both fields.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InteractionStatusListItemJsonAdapter(moshi: Moshi) : JsonAdapter<InteractionStatusListItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("review_uuid", "interaction_status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reviewUuid")

    override fun fromJson(reader: JsonReader): InteractionStatusListItem {
        reader.beginObject()
        var reviewUuid: String? = null
        var interactionStatus: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for an unlisted
            // key, which is skipped along with its value. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> reviewUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reviewUuid", "review_uuid", reader)

                1 -> interactionStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interactionStatus", "interaction_status", reader)
            }
        }
        reader.endObject()
        // A key that never appeared throws a JsonDataException that names both the Kotlin property
        // and the JSON key.
        return InteractionStatusListItem(
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader),
            interactionStatus = interactionStatus
                ?: throw Util.missingProperty("interactionStatus", "interaction_status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: InteractionStatusListItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("review_uuid")
        stringAdapter.toJson(writer, value.reviewUuid)
        writer.name("interaction_status")
        stringAdapter.toJson(writer, value.interactionStatus)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("InteractionStatusListItem").append(')') }
}
