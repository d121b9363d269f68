/*
 * Converts CompetitivePositionDTO to and from JSON and maps the snake_case keys to Kotlin
 * properties. fromJson fills five nullable locals in whatever order the keys arrive and skips
 * unknown keys. It builds the object only after the closing brace. Explicit nulls and absent keys
 * both throw, so all five fields are required. toJson writes the same five keys back in a fixed
 * order.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi adapter for [CompetitivePositionDTO].
 */
class CompetitivePositionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitivePositionDTO>() {

    /**
     * selectName returns the index in this list, so this order decides which fromJson branch
     * handles each key. A new field needs both a name here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "category_level", "name", "position", "top_percent_among_sellers")

    /**
     * This one adapter serves all four String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "categoryId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "topPercentAmongSellers")

    /**
     * 44 is the exact result length: 21 characters of prefix, 22 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("CompetitivePositionDTO").append(')') }

    override fun fromJson(reader: JsonReader): CompetitivePositionDTO? {
        var categoryId: String? = null
        var categoryLevel: String? = null
        var name: String? = null
        var position: String? = null
        var topPercentAmongSellers: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId", "category_id", reader)
                1 -> categoryLevel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryLevel", "category_level", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                3 -> position = stringAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
                // For example, "top_percent_among_sellers": 12 sets 12. A null value throws at
                // once, before any later keys are read.
                4 -> topPercentAmongSellers = intAdapter.fromJson(reader) ?: throw unexpectedNull("topPercentAmongSellers", "top_percent_among_sellers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Missing keys are found only here, after the whole object has been read. The first
        // missing one in property order is the one reported.
        return CompetitivePositionDTO(
            categoryId = categoryId ?: throw missingProperty("categoryId", "category_id", reader),
            categoryLevel = categoryLevel ?: throw missingProperty("categoryLevel", "category_level", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            position = position ?: throw missingProperty("position", "position", reader),
            topPercentAmongSellers = topPercentAmongSellers ?: throw missingProperty("topPercentAmongSellers", "top_percent_among_sellers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitivePositionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("category_level")
        stringAdapter.toJson(writer, value_.categoryLevel)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("top_percent_among_sellers")
        intAdapter.toJson(writer, value_.topPercentAmongSellers)
        writer.endObject()
    }
}
