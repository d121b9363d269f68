/*
 * Reads and writes GetProductCopyMediaVideoErrorDTO as a JSON object with required string keys
 * "code" and "message". fromJson fills nullable locals while scanning keys and skips unknown ones.
 * It builds the DTO only after checking that both keys were found. toJson emits both keys in
 * order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProductCopyMediaVideoErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductCopyMediaVideoErrorDTO>() {
    val options = JsonReader.Options.of("code", "message")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(GetProductCopyMediaVideoErrorDTO)")
    }

    /**
     * A JSON null inside the loop fails as unexpectedNull, while a key never seen fails after
     * endObject as missingProperty. Duplicate keys are accepted, and the last value wins because
     * each one overwrites the local.
     */
    public override fun fromJson(reader: JsonReader): GetProductCopyMediaVideoErrorDTO {
        reader.beginObject()
        var code_: String? = null
        var message_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping the name and then the value discards an unrecognized key without
                    // breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code_ = this.stringAdapter.fromJson(reader)
                    if (code_ == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message_ = this.stringAdapter.fromJson(reader)
                    if (message_ == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        if (code_ == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        // For example {"code":"x"} passes the loop but throws here, and the error names both the
        // property and its JSON key.
        if (message_ == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        return GetProductCopyMediaVideoErrorDTO(code_, message_)
    }

    /**
     * Writes exactly two keys; a null value throws instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: GetProductCopyMediaVideoErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
