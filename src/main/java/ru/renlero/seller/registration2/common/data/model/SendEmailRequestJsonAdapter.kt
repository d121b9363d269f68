/*
 * Moshi JSON adapter for SendEmailRequest, whose one property, email, is stored under the key
 * "user_name". Reading scans the object's keys, skips any other key, and throws if "user_name" is
 * null or missing. Writing refuses a null request and emits an object holding just that key.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class SendEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_name")

    private val emailAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(SendEmailRequest)": 20 characters plus 18.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append("(SendEmailRequest)")
    }

    override fun fromJson(reader: JsonReader): SendEmailRequest {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key other than "user_name" has its name and value skipped, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null "user_name" throws at once. If the key appears twice, the last value is
                // kept.
                0 -> email = emailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "user_name", reader)
            }
        }
        reader.endObject()
        // The missing-key check runs only after the whole object is read, so a body without
        // "user_name" fails here.
        return SendEmailRequest(
            email = email
                ?: throw Util.missingProperty("email", "user_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_name")
        emailAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
