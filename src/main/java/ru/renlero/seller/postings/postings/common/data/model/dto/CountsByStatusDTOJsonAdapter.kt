/*
 * Converts CountsByStatusDTO to and from its two-key JSON object, using one int adapter and one
 * string adapter taken from Moshi at construction. fromJson accepts the keys in any order, skips
 * unknown ones and builds the DTO only after both keys were seen with non-null values.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountsByStatusDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CountsByStatusDTO>() {

    private val options = JsonReader.Options.of("count", "status_alias")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "postingStatusAlias")

    /**
     * For {"count":5} the loop ends with postingStatusAlias still null, so missingProperty throws
     * for status_alias. {"count":5,"status_alias":null} fails earlier, inside the loop, through
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): CountsByStatusDTO {
        var count: Int? = null
        var postingStatusAlias: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> postingStatusAlias = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postingStatusAlias", "status_alias", reader)

                -1 -> {
                    // This is needed because selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountsByStatusDTO(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            postingStatusAlias = postingStatusAlias
                ?: throw Util.missingProperty("postingStatusAlias", "status_alias", reader),
        )
    }

    /**
     * Throws on null instead of writing null; both keys are always written, with count first.
     */
    override fun toJson(writer: JsonWriter, value: CountsByStatusDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("status_alias")
        stringAdapter.toJson(writer, value.postingStatusAlias)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 equals 21 + 17 + 1, the exact length of the returned text.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("CountsByStatusDTO")
            append(')')
        }
    }
}
