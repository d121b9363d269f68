/*
 * Reads and writes ProductsExemplarsDTO as a JSON object with product_id and exemplars. Both value
 * adapters are fetched from Moshi at construction and shared by fromJson and toJson. Parsing
 * collects the fields in one pass over the keys and then requires both of them. Writing emits
 * product_id first.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class ProductsExemplarsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsExemplarsDTO>() {

    /**
     * Index 0 is product_id and index 1 is exemplars, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "exemplars")

    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )

    /**
     * Passing SkipBadElements in the annotation set makes Moshi pick the adapter registered for
     * that qualifier instead of the plain list adapter. Dropping it here would change how list
     * entries are decoded.
     */
    private val exemplarsAdapter: JsonAdapter<List<ExemplarDTO>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ExemplarDTO::class.java),
        setOf(SkipBadElements()),
        "exemplars"
    )

    override fun fromJson(reader: JsonReader): ProductsExemplarsDTO {
        reader.beginObject()
        var productId: String? = null
        var exemplars: List<ExemplarDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null product_id throws at this point, and a duplicate key keeps only the
                    // last value.
                    productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "product_id",
                        reader
                    )
                }
                1 -> {
                    // The qualified list adapter decides what ends up in the list. A JSON null for
                    // the whole list is still rejected here.
                    exemplars = exemplarsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exemplars",
                        "exemplars",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // An empty object throws for product_id, which is checked first. {"product_id": "7"} alone
        // throws for exemplars.
        return ProductsExemplarsDTO(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            exemplars = exemplars ?: throw Util.missingProperty("exemplars", "exemplars", reader)
        )
    }

    /**
     * Callers must wrap this adapter with nullSafe() to write a null DTO.
     */
    override fun toJson(writer: JsonWriter, value_: ProductsExemplarsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("exemplars")
        exemplarsAdapter.toJson(writer, value_.exemplars)
        writer.endObject()
    }

    /**
     * 21 prefix characters, plus 20 for the type name, plus 1 gives the capacity of 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ProductsExemplarsDTO")
        append(')')
    }
}
