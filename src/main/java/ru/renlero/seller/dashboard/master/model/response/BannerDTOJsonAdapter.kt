/*
 * Reads and writes a BannerDTO as a JSON object with string keys id, text and title. fromJson
 * walks the object once and matches each key against a prebuilt options table. It stores values in
 * locals and builds the banner only after endObject, so a missing or null field fails the whole
 * read. toJson writes the three keys back in a fixed order through the same shared string adapter.
 */
package ru.renlero.seller.dashboard.master.model.response

import androidx.activity.MainThreadExecutor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BannerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BannerDTO>() {
    /**
     * The order here is what selectName returns, so it must match the 0, 1 and 2 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "title")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BannerDTO? {
        var id: String? = null
        var text: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in the options table, such as an extra field, are skipped together
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, while a JSON null throws
                    // instead of leaving id unset.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
            }
        }
        reader.endObject()
        return BannerDTO(
            (id ?: throw Util.missingProperty("id", "id", reader)),
            (text ?: throw Util.missingProperty("text", "text", reader)),
            (title ?: throw Util.missingProperty("title", "title", reader))
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String =
        MainThreadExecutor.builtString(31, "GeneratedJsonAdapter(BannerDTO)", "StringBuilder(capacity).…builderAction).toString()")
}
