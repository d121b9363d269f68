/*
 * Moshi adapter for GetGarmeZoResponse, the top-level reply, where all four properties are
 * required. fromJson reads each known key through a per-type adapter obtained from moshi in the
 * constructor and skips unknown keys. Once the object ends, it builds the response with the
 * primary constructor. With no defaulted properties it needs no mask or reflection. toJson writes
 * the four keys in declaration order.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetGarmeZoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetGarmeZoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documentation_url",
            "products_with_index", "products_without_index", "faq_items")

    /**
     * Only documentation_url is a plain string; the other three keys are decoded by whatever
     * adapters moshi returns for their DTO and list types.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "documentationUrl")

    private val productsWithIndexDTOAdapter: JsonAdapter<ProductsWithIndexDTO> =
            moshi.adapter(ProductsWithIndexDTO::class.java, emptySet(), "productsWithIndex")

    private val productsWithoutIndexDTOAdapter: JsonAdapter<ProductsWithoutIndexDTO> =
            moshi.adapter(ProductsWithoutIndexDTO::class.java, emptySet(), "productsWithoutIndex")

    /**
     * Parameterized as List<GarmeZoFaqDTO> so the element type reaches moshi; an empty JSON array
     * decodes to an empty list and passes the null checks.
     */
    private val listOfGarmeZoFaqDTOAdapter: JsonAdapter<List<GarmeZoFaqDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GarmeZoFaqDTO::class.java), emptySet(), "faqItems")

    override fun fromJson(reader: JsonReader): GetGarmeZoResponse {
        var documentationUrl_: String? = null
        var productsWithIndex_: ProductsWithIndexDTO? = null
        var productsWithoutIndex_: ProductsWithoutIndexDTO? = null
        var faqItems_: List<GarmeZoFaqDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 to 3 in the order options lists the keys and -1 for any other
            // key; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                // Each branch rejects an explicit JSON null at once with unexpectedNull, naming
                // both the Kotlin property and the JSON key.
                0 -> {
                    // documentationUrl
                    documentationUrl_ = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("documentationUrl", "documentation_url", reader)
                }
                1 -> {
                    // productsWithIndex
                    productsWithIndex_ = productsWithIndexDTOAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("productsWithIndex", "products_with_index", reader)
                }
                2 -> {
                    // productsWithoutIndex
                    productsWithoutIndex_ = productsWithoutIndexDTOAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("productsWithoutIndex", "products_without_index", reader)
                }
                3 -> {
                    // faqItems
                    faqItems_ = listOfGarmeZoFaqDTOAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("faqItems", "faq_items", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty here;
        // arguments are checked in order, so the first absent key is the one reported.
        return GetGarmeZoResponse(
            documentationUrl = documentationUrl_ ?:
                    throw Util.missingProperty("documentationUrl", "documentation_url",
                            reader),
            productsWithIndex = productsWithIndex_ ?:
                    throw Util.missingProperty("productsWithIndex", "products_with_index",
                            reader),
            productsWithoutIndex = productsWithoutIndex_ ?:
                    throw Util.missingProperty("productsWithoutIndex", "products_without_index",
                            reader),
            faqItems = faqItems_ ?: throw Util.missingProperty("faqItems", "faq_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetGarmeZoResponse?) {
        // A null response cannot be written directly; callers wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentation_url")
        stringAdapter.toJson(writer, value_.documentationUrl)
        writer.name("products_with_index")
        productsWithIndexDTOAdapter.toJson(writer, value_.productsWithIndex)
        writer.name("products_without_index")
        productsWithoutIndexDTOAdapter.toJson(writer, value_.productsWithoutIndex)
        writer.name("faq_items")
        listOfGarmeZoFaqDTOAdapter.toJson(writer, value_.faqItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetGarmeZoResponse").append(')')
    }
}
