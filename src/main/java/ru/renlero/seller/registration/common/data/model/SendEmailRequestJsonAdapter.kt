/*
 * Reads and writes SendEmailRequest as a one-key JSON object with Moshi, passing the value to
 * Moshi's String adapter. Parsing accepts user_name in any position, skips other keys, and throws
 * if user_name is null or absent. Writing emits exactly that one key.
 */
package ru.renlero.seller.registration.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SendEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_name")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): SendEmailRequest {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"user_name": null}, throws here rather than reaching
                // the missing-property check.
                0 -> email = emailAdapter.fromJson(reader)
                    ?: throw unexpectedNull("email", "user_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Email is null here only when user_name never appeared; for example, {} throws
        // missingProperty.
        return SendEmailRequest(
            email = email ?: throw missingProperty("email", "user_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_name")
        emailAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of GeneratedJsonAdapter(SendEmailRequest).
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("SendEmailRequest").append(')')
    }
}
