/*
 * Converts GetResultForSearchAttrsRequest to and from a JSON object keyed attribute_id,
 * description_category_id, limit and search. The three required strings share attributeIdAdapter
 * and throw when null or absent. limit goes through its own adapter with no check, so it stays
 * null when missing. toJson writes all four keys in that order.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetResultForSearchAttrsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetResultForSearchAttrsRequest>() {
    /**
     * This order gives the indices 0 to 3 that the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attribute_id",
            "description_category_id", "limit", "search")

    /**
     * Used for attribute_id, description_category_id and search alike.
     */
    private val attributeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "attributeId")

    private val limitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "limit")

    override fun toString(): String = "GeneratedJsonAdapter(GetResultForSearchAttrsRequest)"

    override fun fromJson(reader: JsonReader): GetResultForSearchAttrsRequest {
        var attributeId: String? = null
        var descriptionCategoryId: String? = null
        var limit: String? = null
        var search: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attributeId = attributeIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("attributeId", "attribute_id", reader)

                1 -> descriptionCategoryId = attributeIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("descriptionCategoryId", "description_category_id", reader)

                // No null check here: both "limit": null and an absent limit leave the var null,
                // and the constructor accepts that.
                2 -> limit = limitAdapter.fromJson(reader)
                3 -> search = attributeIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("search", "search", reader)

            }
        }
        reader.endObject()
        // For example, {"attribute_id":"1","description_category_id":"2"} passes the first two
        // checks but throws missingProperty for search.
        return GetResultForSearchAttrsRequest(attributeId = attributeId ?: throw
                missingProperty("attributeId", "attribute_id", reader),
                descriptionCategoryId = descriptionCategoryId ?: throw
                        missingProperty("descriptionCategoryId", "description_category_id", reader),
                limit = limit, search = search ?: throw missingProperty("search", "search", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetResultForSearchAttrsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attribute_id")
        attributeIdAdapter.toJson(writer, value.attributeId)
        writer.name("description_category_id")
        attributeIdAdapter.toJson(writer, value.descriptionCategoryId)
        writer.name("limit")
        // A null limit is passed to the String adapter as is; whether the output then holds a null
        // entry depends on the writer's serializeNulls setting.
        limitAdapter.toJson(writer, value.limit)
        writer.name("search")
        attributeIdAdapter.toJson(writer, value.search)
        writer.endObject()
    }
}
