/*
 * Reads and writes ProductSubCategoryItemDTO as a JSON object with two required string fields,
 * name and id. fromJson matches keys by their position in options, skips unknown keys and rejects
 * null or absent fields. toJson writes both fields in a fixed order through the same string
 * adapter.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductSubCategoryItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSubCategoryItemDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ProductSubCategoryItemDTO {
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "name" and 1 for "id", following their order in options,
            // and -1 for any other key, so reordering options changes which branch handles which
            // field.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                -1 -> {
                    // Both the unmatched name and its value are consumed, so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so the last one wins. An explicit null has
        // already failed with unexpectedNull, while a key absent from the object fails here with
        // missingProperty.
        return ProductSubCategoryItemDTO(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductSubCategoryItemDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("ProductSubCategoryItemDTO")
        append(')')
    }
}
