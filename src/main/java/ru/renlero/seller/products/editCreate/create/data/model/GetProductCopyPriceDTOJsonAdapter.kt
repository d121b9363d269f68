/*
 * Maps GetProductCopyPriceDTO to and from a JSON object with keys "currency", "price", "old_price"
 * and "vat". fromJson reads each key through an adapter for its type, throws on a JSON null or a
 * missing key, and ignores unknown keys. toJson writes all four keys back in the order they appear
 * in options.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class GetProductCopyPriceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductCopyPriceDTO>() {
    val options = JsonReader.Options.of("currency", "price", "old_price", "vat")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * Looked up from the supplied Moshi instance and shared by both price and old_price.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")
    /**
     * Integer.TYPE requests the primitive int adapter, so vat must fit in an Int.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "vat")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(GetProductCopyPriceDTO)")
    }

    /**
     * The locals start as null so that, after the loop, null means the key was absent; the order
     * of keys in the JSON does not matter.
     */
    public override fun fromJson(reader: JsonReader): GetProductCopyPriceDTO {
        var currency_: String? = null
        var price_: BigDecimal? = null
        reader.beginObject()
        var oldPrice_: BigDecimal? = null
        var vat_: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currency_ = this.stringAdapter.fromJson(reader)
                    if (currency_ == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    price_ = this.bigDecimalAdapter.fromJson(reader)
                    if (price_ == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                2 -> {
                    oldPrice_ = this.bigDecimalAdapter.fromJson(reader)
                    if (oldPrice_ == null) {
                        throw Util.unexpectedNull("oldPrice", "old_price", reader)
                    }
                }
                3 -> {
                    // vat_ is Int? rather than Int so that absence can be told apart from zero.
                    // {"vat":0} stores 0 and passes, while an object without vat stays null and
                    // throws below.
                    vat_ = this.intAdapter.fromJson(reader)
                    if (vat_ == null) {
                        throw Util.unexpectedNull("vat", "vat", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // The required keys are checked in declaration order, so with both price and vat absent,
        // the error names price.
        if (currency_ == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (price_ == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (oldPrice_ == null) {
            throw Util.missingProperty("oldPrice", "old_price", reader)
        }
        if (vat_ == null) {
            throw Util.missingProperty("vat", "vat", reader)
        }
        return GetProductCopyPriceDTO(currency_, price_, oldPrice_, vat_)
    }

    /**
     * Writes all four keys unconditionally; BigDecimal values go through the same adapter used for
     * reading.
     */
    public override fun toJson(writer: JsonWriter, value_: GetProductCopyPriceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("price")
        this.bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        this.bigDecimalAdapter.toJson(writer, value_.oldPrice)
        writer.name("vat")
        this.intAdapter.toJson(writer, value_.vat)
        writer.endObject()
    }
}
