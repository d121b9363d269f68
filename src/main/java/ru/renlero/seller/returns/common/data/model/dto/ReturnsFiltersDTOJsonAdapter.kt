/*
 * Converts between JSON objects and ReturnsFiltersDTO, whose four fields are all required and have
 * no defaults, so it needs no mask or reflective constructor. fromJson reads id, name,
 * visual_index and unseen_count by option index, skips unknown keys, and fails with unexpectedNull
 * on a JSON null. After the object closes, each absent field fails with missingProperty. These
 * checks run in declaration order, so a missing id is reported before the others. toJson always
 * writes all four keys in that order.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ReturnsFiltersDTOJsonAdapter (moshi: Moshi): JsonAdapter<ReturnsFiltersDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id",
            "name",
            "visual_index",
            "unseen_count")

    /**
     * Shared by id and index, as both are Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(),"id")

    /**
     * Shared by name and unseenCount, as both are String.
     */
    private val stringAdapter: JsonAdapter<String>
            = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ReturnsFiltersDTO {
        var id: Int? = null
        var name: String? = null
        var index: Int? = null
        var unseenCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // Errors name the Kotlin property index alongside its JSON key visual_index.
                2 ->  index = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("index", "visual_index", reader)
                3 -> unseenCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unseenCount", "unseen_count", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // object do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReturnsFiltersDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            index = index ?: throw Util.missingProperty("index", "visual_index", reader),
            unseenCount = unseenCount ?: throw Util.missingProperty("unseenCount", "unseen_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnsFiltersDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("visual_index")
        intAdapter.toJson(writer, value_.index)

        writer.name("unseen_count")
        stringAdapter.toJson(writer, value_.unseenCount)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ReturnsFiltersDTO").append(')')
        }
}
