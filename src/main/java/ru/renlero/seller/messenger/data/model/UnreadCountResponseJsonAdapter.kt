/*
 * Reads and writes UnreadCountResponse as a JSON object whose one field, count, goes through
 * Moshi's int adapter.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class UnreadCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnreadCountResponse>() {
    private val options = JsonReader.Options.of("count")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun toString() = "GeneratedJsonAdapter(UnreadCountResponse)"

    override fun fromJson(reader: JsonReader): UnreadCountResponse {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null count fails at once. Unknown names are skipped below, so extra fields in
                // the reply are ignored.
                0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without count, such as {}, fails here instead of yielding zero.
        return UnreadCountResponse(count = count ?: throw missingProperty("count", "count", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UnreadCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing always produces exactly one field, for example {"count":5}.
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
