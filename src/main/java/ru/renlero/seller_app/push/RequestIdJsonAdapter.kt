/*
 * Reads and writes RequestId as a JSON object with one string field, "id", in the shape Moshi's
 * generated adapters use. Unknown names are skipped. A missing or null "id" raises a
 * JsonDataException, and writing a null value throws.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RequestIdJsonAdapter(moshi: Moshi) : JsonAdapter<RequestId>() {

    /**
     * selectName returns 0 for "id" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): RequestId {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, or the reader would stay inside
                    // the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate "id" overwrites an earlier one. An explicit null fails here,
                // not at the end.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
            }
        }
        reader.endObject()
        // This is reached only after the whole object is read, so an absent "id" is reported here
        // with the reader's path.
        return RequestId(
            id = id ?: throw missingProperty(
                "id",
                "id",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestId?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id,
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 31) {
        append("GeneratedJsonAdapter(").append("RequestId").append(')')
    }
}
