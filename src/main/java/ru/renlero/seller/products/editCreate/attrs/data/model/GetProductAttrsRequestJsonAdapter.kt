/*
 * Reads and writes a GetProductAttrsRequest as a JSON object with the keys commercial_category_id
 * and product_id. fromJson skips unknown keys, fails at once on a null value, and once the object
 * ends fails on either missing key. toJson always writes both keys.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetProductAttrsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductAttrsRequest>() {
    /**
     * Indices 0 and 1 here select the when branches for categoryId and productId, so this order
     * must stay in step with fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commercial_category_id",
            "product_id")

    /**
     * Used for both properties, not only categoryId, since both are non-null Strings.
     */
    private val categoryIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "categoryId")

    override fun toString(): String = "GeneratedJsonAdapter(GetProductAttrsRequest)"

    override fun fromJson(reader: JsonReader): GetProductAttrsRequest {
        var categoryId: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoryId = categoryIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("categoryId", "commercial_category_id", reader)

                1 -> productId = categoryIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("productId", "product_id", reader)

            }
        }
        reader.endObject()
        // For example, {"product_id":"5"} sets productId but leaves categoryId null, so
        // missingProperty is thrown for categoryId / commercial_category_id.
        return GetProductAttrsRequest(
                categoryId = categoryId ?: throw missingProperty("categoryId",
                        "commercial_category_id", reader),
                productId = productId ?: throw missingProperty("productId", "product_id",
                        reader))
    }

    /**
     * Rejects a null request with NullPointerException; wrap the adapter with nullSafe() to allow
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetProductAttrsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commercial_category_id")
        categoryIdAdapter.toJson(writer, value.categoryId)
        writer.name("product_id")
        categoryIdAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
