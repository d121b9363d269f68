/*
 * Reads and writes CompetitivePositionCategoryInfoDTO with Moshi, using one shared string adapter
 * for both fields. Keys may arrive in any order, and unknown ones are ignored. If a key repeats,
 * the last value is kept.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi adapter for [CompetitivePositionCategoryInfoDTO].
 */
class CompetitivePositionCategoryInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitivePositionCategoryInfoDTO>() {

    /**
     * Each name's position in this list must match the 0 and 1 branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "level")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * 56 is the result length: 21 prefix characters, 34 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("CompetitivePositionCategoryInfoDTO").append(')') }

    override fun fromJson(reader: JsonReader): CompetitivePositionCategoryInfoDTO? {
        var id: String? = null
        var level: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // An explicit null fails here straight away. An absent key fails only after
                // endObject, when the object is built.
                1 -> level = stringAdapter.fromJson(reader) ?: throw unexpectedNull("level", "level", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return CompetitivePositionCategoryInfoDTO(
            id = id ?: throw missingProperty("id", "id", reader),
            level = level ?: throw missingProperty("level", "level", reader)
        )
    }

    /**
     * Passing null throws instead of writing a JSON null, so callers that need nulls must use the
     * nullSafe() wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CompetitivePositionCategoryInfoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.endObject()
    }
}
