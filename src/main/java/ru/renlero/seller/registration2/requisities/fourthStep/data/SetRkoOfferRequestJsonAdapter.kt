/*
 * Serializes SetRkoOfferRequest as a JSON object holding one string, signUpWithAccountAt, whose
 * key matches the property name exactly. fromJson wraps the key loop in beginObject and endObject,
 * so a top-level value that is not an object fails before any key is read. Writing always emits
 * that single key.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * {@code non-null} [JsonAdapter] for [SetRkoOfferRequest].
 */
public class SetRkoOfferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetRkoOfferRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("signUpWithAccountAt")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "signUpWithAccountAt")


    override fun toString(): String = "GeneratedJsonAdapter(SetRkoOfferRequest)"


    override fun fromJson(reader: JsonReader): SetRkoOfferRequest {
        var signUpWithAccountAt: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Keys are matched exactly, so signupwithaccountat or sign_up_with_account_at gets -1
            // and is skipped. That then shows up as a missing-property error below.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    signUpWithAccountAt = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("signUpWithAccountAt",
                                    "signUpWithAccountAt", reader)
                }
            }
        }

        reader.endObject()

        // Only a value still null after the loop reaches missingProperty, because an explicit null
        // was already rejected inside the loop.
        return SetRkoOfferRequest(
                signUpWithAccountAt = signUpWithAccountAt ?: throw Util.missingProperty("signUpWithAccountAt",
                        "signUpWithAccountAt", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SetRkoOfferRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("signUpWithAccountAt")
        stringAdapter.toJson(writer, value.signUpWithAccountAt)
        writer.endObject()
    }
}
