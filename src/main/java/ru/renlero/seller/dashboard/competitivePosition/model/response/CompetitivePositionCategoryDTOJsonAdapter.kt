/*
 * Converts CompetitivePositionCategoryDTO to and from JSON with Moshi. Reading stores each known
 * key in a nullable local and skips unknown keys. It builds the object only after the closing
 * brace, so all four fields must be present and non-null. Child nodes go through a list adapter
 * for this same type, so reading and writing both recurse down the category tree. Writing emits
 * the four keys in a fixed order.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi adapter for [CompetitivePositionCategoryDTO].
 */
class CompetitivePositionCategoryDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitivePositionCategoryDTO>() {

    /**
     * selectName returns the index of a name in this list, so the order here must match branches 0
     * to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disabled", "id", "name", "nodes")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "disabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nodesAdapter: JsonAdapter<List<CompetitivePositionCategoryDTO>> = moshi.adapter<List<CompetitivePositionCategoryDTO>>(Types.newParameterizedType(List::class.java, CompetitivePositionCategoryDTO::class.java), emptySet(), "nodes")

    /**
     * The capacity of 52 is the exact length of the result: 21 characters of prefix, 30 of type
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("CompetitivePositionCategoryDTO").append(')') }

    override fun fromJson(reader: JsonReader): CompetitivePositionCategoryDTO? {
        var disabled: Boolean? = null
        var id: String? = null
        var name: String? = null
        var nodes: List<CompetitivePositionCategoryDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> disabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("disabled", "disabled", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // A leaf must still send an empty array here, because an explicit null fails at
                // once.
                3 -> nodes = nodesAdapter.fromJson(reader) ?: throw unexpectedNull("nodes", "nodes", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is consumed before its
                    // value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return CompetitivePositionCategoryDTO(
            disabled = disabled ?: throw missingProperty("disabled", "disabled", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            nodes = nodes ?: throw missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitivePositionCategoryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nodes")
        nodesAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }
}
