/*
 * Converts CreateProductResponse to and from JSON, reading product_id and errors in any order and
 * skipping any other keys.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateProductResponse>() {

    /**
     * Index 0 is product_id and index 1 is errors; the branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "product_id",
        "errors"
    )

    /**
     * Typed String? because product_id may be null or absent; unlike the request adapter, this one
     * has no required String property.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "productId")
    private val listOfErrorAdapter = moshi.adapter<List<CreateProductErrorDTO>>(
        Types.newParameterizedType(List::class.java, CreateProductErrorDTO::class.java),
        emptySet(),
        "errors"
    )

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("CreateProductResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateProductResponse {
        var productId: String? = null
        var errors: List<CreateProductErrorDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader)
                // errors is required: a JSON null throws unexpectedNull here, and an absent key
                // throws missingProperty when the response is built. So {"product_id":"1"} fails,
                // while {"product_id":null,"errors":[]} yields a null id and an empty error list.
                1 -> errors = listOfErrorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errors", "errors", reader)
                -1 -> {
                    // Unlisted keys are skipped, name and value alike.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CreateProductResponse(
            productId = productId,
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        // With default writer settings, a null productId drops the product_id key from the output.
        stringAdapter.toJson(writer, value_.productId)
        writer.name("errors")
        listOfErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
