/*
 * Converts OpenArbitrationResponse to and from a JSON object whose three keys, file_name, mime and
 * uri, all hold strings. Because all three values are strings, one String adapter from Moshi
 * serves every property. Reading accepts the keys in any order, skips unknown keys, and builds the
 * result only after endObject. A null or absent value throws. Writing emits all three keys in a
 * fixed order.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OpenArbitrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OpenArbitrationResponse>() {

    /**
     * Index order gives file_name 0, mime 1 and uri 2, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_name", "mime", "uri")

    /**
     * The property name here only labels error messages; the adapter is reused for mime and uri
     * too.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")


    override fun toString(): String {
        return "GeneratedJsonAdapter(OpenArbitrationResponse)"
    }

    /**
     * For example, {"uri":"u","extra":1,"mime":"m","file_name":"f"} yields fileName f, mime m and
     * uri u, and the extra key is skipped.
     */
    override fun fromJson(reader: JsonReader): OpenArbitrationResponse {
        var fileName: String? = null
        var mime: String? = null
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, so null and absent give different errors. A repeated
                // key reassigns, so its last value wins.
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fileName", "file_name", reader)
                1 -> mime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mime", "mime", reader)
                2 -> uri = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null throws missingProperty with both the Kotlin and the JSON name.
        return OpenArbitrationResponse(
            fileName ?: throw missingProperty("fileName", "file_name", reader),
            mime ?: throw missingProperty("mime", "mime", reader),
            uri ?: throw missingProperty("uri", "uri", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenArbitrationResponse?) {
        // Null input is rejected; wrap this adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always file_name, mime, uri.
        writer.beginObject()
        writer.name("file_name")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("mime")
        stringAdapter.toJson(writer, value_.mime)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
