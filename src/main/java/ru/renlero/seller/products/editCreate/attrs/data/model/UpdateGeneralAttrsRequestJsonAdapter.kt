/*
 * Maps UpdateGeneralAttrsRequest to and from a JSON object whose "attributes" array holds
 * attribute items and whose "product_id" key holds the product id. The constructor resolves a list
 * adapter for UpdateGeneralAttrsAttrItem and a String adapter, so each element of attributes goes
 * through the item adapter in turn. fromJson requires both keys with non-null values and ignores
 * any others; toJson writes attributes first and product_id second.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateGeneralAttrsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateGeneralAttrsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "product_id")

    private val attributesAdapter: JsonAdapter<List<UpdateGeneralAttrsAttrItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UpdateGeneralAttrsAttrItem::class.java),
            emptySet(),
            "attributes",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    override fun fromJson(reader: JsonReader): UpdateGeneralAttrsRequest {
        var attributes: List<UpdateGeneralAttrsAttrItem>? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                // The error names the Kotlin property productId next to the JSON key product_id,
                // so a failure message shows both spellings.
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return UpdateGeneralAttrsRequest(
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGeneralAttrsRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("product_id")
        // The Kotlin property productId goes out under the snake_case key, the same key fromJson
        // reads back.
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    /**
     * The capacity 47 equals the label's length: 21 characters for the prefix with its opening
     * parenthesis, 25 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(UpdateGeneralAttrsRequest)") }
}
