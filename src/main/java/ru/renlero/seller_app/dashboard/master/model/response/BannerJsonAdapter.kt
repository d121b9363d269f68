/*
 * Converts a Banner to and from a JSON object with the keys id, text and title, all read and
 * written through one String adapter from Moshi. Reading accepts the keys in any order and skips
 * unknown ones. It fails both on an explicit null and on a missing key. Writing emits the three
 * keys in a fixed order.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Banner].
 */
class BannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Banner>() {

    /**
     * selectName returns a name's position in this list, so branches 0, 1 and 2 in fromJson depend
     * on this order; reordering the names without the branches would mix up fields.
     */
    private val options = JsonReader.Options.of(
        "id",
        "text",
        "title",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        var title: String? = null
        // A key that appears twice keeps its last value, since each branch overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value to keep the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run only after the whole object is read, so for {"id":"a","title":"b"}
        // reading finishes and then fails with text missing.
        return Banner(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Banner?) {
        // A null Banner is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Banner)"
}
