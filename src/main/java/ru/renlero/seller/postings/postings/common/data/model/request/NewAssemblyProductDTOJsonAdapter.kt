/*
 * Maps NewAssemblyProductDTO to a JSON object with product_id, quantity and exemplar_info, where
 * exemplar_info is a JSON array handled by Moshi's list adapter for SoldaRenDTO. Each value is
 * read through its own adapter into a nullable local; keys may come in any order, and unrecognised
 * keys are skipped. After the object closes, all three fields must have been seen, otherwise
 * parsing fails and names the missing JSON key. toJson writes all three keys in the order
 * product_id, quantity, exemplar_info.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO

class NewAssemblyProductDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewAssemblyProductDTO>() {
    /**
     * Positions 0, 1 and 2 here match the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "quantity", "exemplar_info")

    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val soldaRenAdapter: JsonAdapter<List<SoldaRenDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SoldaRenDTO::class.java),
        emptySet(), "soldaRen"
    )

    override fun fromJson(reader: JsonReader): NewAssemblyProductDTO? {
        var productId: String? = null
        // Boxed so that null can mean "not yet read". A quantity of 0 is a real value and passes
        // the later checks.
        var quantity: Int? = null
        var soldaRen: List<SoldaRenDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productId = productIdAdapter.fromJson(reader)
                    if (productId == null) {
                        throw unexpectedNull("productId", "product_id", reader)
                    }
                    continue
                }

                1 -> {
                    // For {"quantity":null} this throws immediately with both the property name
                    // and the JSON name, before any later key is read.
                    quantity = quantityAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw unexpectedNull("quantity", "quantity", reader)
                    }
                    continue
                }

                2 -> {
                    soldaRen = soldaRenAdapter.fromJson(reader)
                    if (soldaRen == null) {
                        throw unexpectedNull("soldaRen", "exemplar_info", reader)
                    }
                    continue
                }
            }
        }

        reader.endObject()
        if (productId == null) {
            throw missingProperty("productId", "product_id", reader)
        }
        if (quantity == null) {
            throw missingProperty("quantity", "quantity", reader)
        }
        // For {"product_id":"p1","quantity":2} the two earlier checks pass and this one fails for
        // exemplar_info. An empty array [] would have passed.
        if (soldaRen == null) {
            throw missingProperty("soldaRen", "exemplar_info", reader)
        }
        return NewAssemblyProductDTO(
            productId = productId,
            quantity = quantity,
            soldaRen = soldaRen
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewAssemblyProductDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("product_id")
            productIdAdapter.toJson(writer, value_.productId)
            this.name("quantity")
            quantityAdapter.toJson(writer, value_.quantity)
            this.name("exemplar_info")
            soldaRenAdapter.toJson(writer, value_.soldaRen)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewAssemblyProductDTO)"
}
