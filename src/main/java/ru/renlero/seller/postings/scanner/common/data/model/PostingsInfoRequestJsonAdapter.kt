/*
 * Converts PostingsInfoRequest to and from a JSON object with one required barcode string. Reading
 * walks the object's names, keeps the last barcode it sees and skips every other key. Writing
 * always emits that single field.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingsInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostingsInfoRequest>() {
    /**
     * selectName returns the index of the matched name, so 0 means barcode and -1 means any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("barcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "barcode")

    override fun toString(): String = "GeneratedJsonAdapter(PostingsInfoRequest)"

    override fun fromJson(reader: JsonReader): PostingsInfoRequest {
        var barcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null barcode fails at once, and a repeated barcode key overwrites the
                // earlier value.
                0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode",
                    "barcode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no barcode key, such as {}, fails here with a missing-property error.
        return PostingsInfoRequest(
            barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostingsInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)
        writer.endObject()
    }
}
