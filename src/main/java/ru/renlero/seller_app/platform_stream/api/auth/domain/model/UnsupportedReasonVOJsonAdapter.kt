/*
 * Converts UnsupportedReasonVO to and from JSON by walking a Moshi reader or writer by hand. The
 * key goes through a String adapter, and both body fields share one ReasonBodyVO adapter. Reading
 * stores each field in a nullable local and builds the object only after the whole JSON object is
 * consumed, so the order of fields in the input does not matter.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsupportedReasonVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnsupportedReasonVO>() {
    /**
     * selectName returns positions in this list, so 0 is key, 1 is main and 2 is change_company;
     * reordering it without reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "main", "change_company")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "key")

    private val reasonBodyAdapter: JsonAdapter<ReasonBodyVO> = moshi.adapter(ReasonBodyVO::class.java,
            emptySet<Annotation>(), "main")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UnsupportedReasonVO {
        var key: String? = null
        var main: ReasonBodyVO? = null
        var changeCompany: ReasonBodyVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any field throws at once through unexpectedNull; a
            // repeated name overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> key = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> main = this.reasonBodyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("main", "main", reader)
                2 -> changeCompany = this.reasonBodyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("changeCompany", "change_company", reader)
                -1 -> {
                    // A name outside the options returns -1, and both the name and its value must
                    // be skipped so the reader lands on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null here and throws missingProperty; for example,
        // {"key":"x","main":{...}} fails on change_company.
        return UnsupportedReasonVO(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            main = main ?: throw Util.missingProperty("main", "main", reader),
            changeCompany = changeCompany ?: throw Util.missingProperty("changeCompany", "change_company", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UnsupportedReasonVO?) {
        // Writing null is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        writer.name("main")
        this.reasonBodyAdapter.toJson(writer, value.main)
        writer.name("change_company")
        this.reasonBodyAdapter.toJson(writer, value.changeCompany)
        writer.endObject()
    }

    /**
     * The builder capacity of 41 equals the length of the finished label
     * "GeneratedJsonAdapter(UnsupportedReasonVO)".
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(")
        append("UnsupportedReasonVO")
        append(')')
    }.toString()
}
