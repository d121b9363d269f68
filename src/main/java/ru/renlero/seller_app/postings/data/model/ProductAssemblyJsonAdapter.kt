/*
 * Reads and writes ProductAssembly as a JSON object with the keys product_id, quantity and
 * exemplar_info. fromJson matches each key against a fixed option list and skips unknown keys. It
 * builds the model only after the object ends, so all three keys must be present and non-null.
 * toJson emits the keys in a fixed order and relies on IntFieldWriter to write the exemplar_info
 * name before the list adapter runs.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import intwriters.IntFieldWriter
import com.squareup.moshi.internal.Util

public class ProductAssemblyJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAssembly>() {
    /**
     * Option order sets the indices selectName returns: 0 for product_id, 1 for quantity, 2 for
     * exemplar_info and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "quantity", "exemplar_info")

    /**
     * The last argument names the property in Moshi's adapter lookup errors; it is not the JSON
     * key.
     */
    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val soldaRenAdapter: JsonAdapter<List<PostingSoldaRen>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PostingSoldaRen::class.java), emptySet(),
            "soldaRen")

    override fun toString(): String = "GeneratedJsonAdapter(ProductAssembly)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ProductAssembly {
        // A local left null after the loop means its key never appeared, and a repeated key just
        // overwrites the earlier value.
        var id: String? = null
        var quantity: Int? = null
        var soldaRen: List<PostingSoldaRen>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "product_id", reader)
                }
                1 -> {
                    quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                            "quantity", reader)
                }
                2 -> {
                    soldaRen = soldaRenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soldaRen",
                            "exemplar_info", reader)
                }
            }
        }
        reader.endObject()

        // An absent key throws JsonDataException through Util.missingProperty. For example, an
        // object with only product_id and quantity fails on soldaRen.
        return ProductAssembly(
                id = id ?: throw Util.missingProperty("id", "product_id", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity",
                        "quantity", reader),
                soldaRen = soldaRen ?: throw Util.missingProperty("soldaRen",
                        "exemplar_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductAssembly?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        productIdAdapter.toJson(writer, value.id)
        writer.name("quantity")
        // writes the quantity, then the name of the next field
        IntFieldWriter.write(value.quantity, quantityAdapter, writer, "exemplar_info")
        soldaRenAdapter.toJson(writer, value.soldaRen)
        writer.endObject()
    }
}
