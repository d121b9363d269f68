/*
 * Converts a product assembly entry between JSON and ProductAssembly with Moshi. fromJson reads
 * the object's keys once and passes each value to a delegate adapter. It builds ProductAssembly
 * only after all three fields arrived non-null. toJson writes the same three keys back in a fixed
 * order. The delegate adapters are taken from the Moshi instance once, at construction, and reused
 * on every call.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO

class ProductAssemblyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductAssembly>() {
    /**
     * The position of each name here is the branch number used in fromJson, so reordering these
     * names without the when branches sends values to the wrong fields.
     */
    private val options = JsonReader.Options.of("product_id", "quantity", "exemplar_info")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
    private val soldaRenAdapter: JsonAdapter<List<SoldaRenDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SoldaRenDTO::class.java),
            emptySet(),
            "soldaRen"
        )

    /**
     * Key order in the input does not matter, and a repeated key keeps its last value. A JSON null
     * throws at once, while an absent key throws only after endObject, so
     * {"product_id":"a","quantity":2} fails on exemplar_info.
     */
    override fun fromJson(reader: JsonReader): ProductAssembly {
        reader.beginObject()

        var id_: String? = null
        var quantity_: Int? = null
        var soldaRen_: List<SoldaRenDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it has to be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id_ =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "product_id", reader)

                1 -> quantity_ =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)

                2 -> soldaRen_ = soldaRenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("soldaRen", "exemplar_info", reader)
            }
        }
        reader.endObject()
        return ProductAssembly(
            id_ ?: throw Util.missingProperty("id", "product_id", reader),
            quantity_ ?: throw Util.missingProperty("quantity", "quantity", reader),
            soldaRen_ ?: throw Util.missingProperty("soldaRen", "exemplar_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductAssembly?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("exemplar_info")
        soldaRenAdapter.toJson(writer, value_.soldaRen)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ProductAssembly")
        append(')')
    }
}
