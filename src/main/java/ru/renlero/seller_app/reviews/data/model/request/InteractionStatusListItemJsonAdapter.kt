/*
 * Reads and writes InteractionStatusListItem as a JSON object with the keys review_uuid and
 * interaction_status. One string adapter serves both properties. fromJson collects the values
 * while scanning keys. It rejects an explicit null as soon as it reads it, and a missing key only
 * after the object closes. toJson writes both keys in a fixed order.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InteractionStatusListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InteractionStatusListItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "review_uuid",
            "interaction_status",
        )

    /**
     * Shared by both properties; the name reviewUuid only labels this adapter in messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "reviewUuid",
        )

    override fun fromJson(reader: JsonReader): InteractionStatusListItem {
        var reviewUuid: String? = null
        var interactionStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here instead of being stored, because the property
                    // is non-null.
                    reviewUuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reviewUuid",
                            "review_uuid",
                            reader,
                        )
                }

                1 -> {
                    interactionStatus =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "interactionStatus",
                            "interaction_status",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject, and the error names both the Kotlin
        // property and the JSON key.
        return InteractionStatusListItem(
            reviewUuid = reviewUuid ?: throw Util.missingProperty("reviewUuid", "review_uuid", reader),
            interactionStatus =
                interactionStatus
                    ?: throw Util.missingProperty(
                        "interactionStatus",
                        "interaction_status",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InteractionStatusListItem?,
    ) {
        // A null value throws before beginObject, so nothing is written for it.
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

    override fun toString(): String = "GeneratedJsonAdapter(InteractionStatusListItem)"
}
