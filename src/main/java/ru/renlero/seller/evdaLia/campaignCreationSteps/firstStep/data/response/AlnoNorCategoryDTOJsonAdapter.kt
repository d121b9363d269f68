/*
 * Reads and writes AlnoNorCategoryDTO, a category that may hold a list of further categories. Id
 * and name share one string adapter and are both required. The subcategory list goes through a
 * Moshi list adapter whose elements are AlnoNorCategoryDTO again, so nested levels are read by
 * whatever adapter Moshi resolves for that type.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlnoNorCategoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AlnoNorCategoryDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built once at construction for List<AlnoNorCategoryDTO>. Unlike the string fields, its reads
     * are not followed by a null check.
     */
    private val categoriesAdapter: JsonAdapter<List<AlnoNorCategoryDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AlnoNorCategoryDTO::class.java), emptySet(), "categories"
    )

    override fun fromJson(reader: JsonReader): AlnoNorCategoryDTO {
        var id: String? = null
        var name: String? = null
        var categories: List<AlnoNorCategoryDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id or name throws at once. Unknown keys are skipped, and a
                // repeated key keeps the last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A missing key and an explicit null both leave the subcategories null.
                2 -> categories = categoriesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the object closes. {"id":"1","categories":[]}
        // throws missingProperty for name, while {"id":"1","name":"A","categories":[]} gives an
        // empty list rather than null.
        return AlnoNorCategoryDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            categories = categories,
        )
    }

    override fun toJson(writer: JsonWriter, value: AlnoNorCategoryDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AlnoNorCategoryDTO)"
}
