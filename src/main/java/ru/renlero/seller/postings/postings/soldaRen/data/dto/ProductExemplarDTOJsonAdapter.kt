/*
 * Converts ProductExemplarDTO to and from a JSON object with the keys exemplars and product_id.
 * The two value adapters are looked up from Moshi once, at construction, and are reused by both
 * directions. fromJson reads the keys in any order and builds the DTO only after the object
 * closes. toJson always writes exemplars first.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO

class ProductExemplarDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductExemplarDTO>() {

    /**
     * Key order fixes the indices that selectName returns: 0 is exemplars and 1 is product_id, so
     * the when branches below must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exemplars", "product_id")

    /**
     * List<SoldaRenDTO> is requested without qualifiers, so Moshi's list handling for SoldaRenDTO
     * elements decodes each entry.
     */
    private val exemplarsAdapter: JsonAdapter<List<SoldaRenDTO>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, SoldaRenDTO::class.java),
        emptySet(),
        "exemplars"
    )

    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )

    override fun fromJson(reader: JsonReader): ProductExemplarDTO {
        reader.beginObject()
        var exemplars: List<SoldaRenDTO>? = null
        var productId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once. A repeated key overwrites the
                    // earlier value, because the loop simply assigns again.
                    exemplars = exemplarsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exemplars",
                        "exemplars",
                        reader
                    )
                }
                1 -> {
                    productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "product_id",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the loop, so the order of keys does not matter. For
        // example, {"exemplars": []} accepts the empty list but throws a missing-property error
        // naming product_id.
        return ProductExemplarDTO(
            exemplars = exemplars ?: throw Util.missingProperty("exemplars", "exemplars", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
        )
    }

    /**
     * A null DTO cannot be written as JSON null by this adapter itself.
     */
    override fun toJson(writer: JsonWriter, value_: ProductExemplarDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exemplars")
        exemplarsAdapter.toJson(writer, value_.exemplars)
        writer.name("product_id")
        productIdAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the exact result: 21 characters of prefix, 18 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ProductExemplarDTO")
        append(')')
    }
}
