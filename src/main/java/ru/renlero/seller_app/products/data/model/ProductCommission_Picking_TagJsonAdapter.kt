/*
 * Reads and writes ProductCommission.Picking.Tag as a JSON object with delivery_amount,
 * return_amount and tag. fromJson walks the object once, storing each known key in a nullable
 * local and discarding unknown ones, and then constructs the Tag. A key that is null or absent
 * raises an exception naming both the Kotlin property and the JSON key. toJson emits all three
 * keys in a fixed order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductCommission_Picking_TagJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommission.Picking.Tag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_amount",
            "return_amount", "tag")
    
    /**
     * One float adapter serves both amounts because they share a type and carry no qualifier
     * annotations. The last argument names the first property that uses it.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
            emptySet(), "deliveryAmount")
    
    private val tagAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tag")
    
    override fun fromJson(reader: JsonReader): ProductCommission.Picking.Tag {
        var deliveryAmount: Float? = null
        var returnAmount: Float? = null
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the order of the names in options, and index -1 means the
            // key matched none of them.
            when (reader.selectName(options)) {
                0 -> {
                    deliveryAmount = floatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("deliveryAmount", "delivery_amount", reader)
                }
                1 -> {
                    returnAmount = floatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("returnAmount", "return_amount", reader)
                }
                2 -> {
                    tag = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductCommission.Picking.Tag(
            deliveryAmount = deliveryAmount ?: throw Util.missingProperty("deliveryAmount",
                    "delivery_amount", reader),
            returnAmount = returnAmount ?: throw Util.missingProperty("returnAmount", "return_amount",
                    reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductCommission.Picking.Tag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_amount")
        floatAdapter.toJson(writer, value_.deliveryAmount)
        writer.name("return_amount")
        floatAdapter.toJson(writer, value_.returnAmount)
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter").append('(').append("ProductCommission.Picking.Tag").append(
                ')') }
}
