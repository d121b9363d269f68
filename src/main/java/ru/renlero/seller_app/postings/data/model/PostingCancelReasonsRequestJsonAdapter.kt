/*
 * Converts PostingCancelReasonsRequest to and from a JSON object with the keys
 * tpl_integration_type, status_id and language. fromJson fills one nullable local per key while
 * walking the object and calls the constructor only at the end, so the keys may come in any order.
 * toJson writes all three keys, in the order above.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingCancelReasonsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingCancelReasonsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("tpl_integration_type", "status_id", "language")

    /**
     * One String adapter serves both string properties, since they share a type and have no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "tplIntegrationType")
    private val statusIdAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "statusId")

    override fun fromJson(reader: JsonReader): PostingCancelReasonsRequest {
        var tplIntegrationType: String? = null
        var statusId: Int? = null
        var language: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are indexes into options: 0 is tpl_integration_type, 1 is status_id
            // and 2 is language.
            when (reader.selectName(options)) {
                0 -> tplIntegrationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tplIntegrationType", "tpl_integration_type", reader)
                1 -> statusId = statusIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusId", "status_id", reader)
                2 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property is required: an absent key throws a missing-property error naming both
        // the Kotlin and the JSON name, while a present null has already been rejected inside the
        // loop.
        return PostingCancelReasonsRequest(
            tplIntegrationType = tplIntegrationType ?: throw Util.missingProperty("tplIntegrationType", "tpl_integration_type", reader),
            statusId = statusId ?: throw Util.missingProperty("statusId", "status_id", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PostingCancelReasonsRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tpl_integration_type")
        stringAdapter.toJson(writer, value.tplIntegrationType)
        writer.name("status_id")
        statusIdAdapter.toJson(writer, value.statusId)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PostingCancelReasonsRequest").append(')')
    }
}
