/*
 * Reads and writes ProductInfoRequest as a JSON object with the string fields company_id and sku.
 * fromJson accepts the keys in any order and ignores extra keys. It checks that both fields were
 * present only once the object is closed.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInfoRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProductInfoRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "sku")
    /**
     * The lookup is named after companyId, but the same instance also reads and writes sku because
     * both fields are Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")

    override fun fromJson(reader: JsonReader): ProductInfoRequest {
        reader.beginObject()
        var companyId: String? = null
        var sku: String? = null
        while (reader.hasNext()) {
            val selected = reader.selectName(options)
            // selectName returns -1 for an unrecognised key. Both its name and its value must be
            // skipped so that the reader lands on the next key.
            if (selected == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (selected) {
                0 -> companyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyId", "company_id", reader)
                1 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject. For example, {"sku":"A1"} fails with
        // missingProperty for company_id, whereas {"sku":null} fails earlier, inside the loop.
        return ProductInfoRequest(
                companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: ProductInfoRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductInfoRequest)"
}
