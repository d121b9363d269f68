/*
 * Converts EditCreateInfoValidRequest to and from a JSON object. fromJson walks the object once.
 * It matches each key against the options table, decodes the value with one of three delegate
 * adapters into a local variable, and checks the required values only after endObject before it
 * builds the data class. toJson writes all ten keys in a fixed order through the same delegates.
 * The only state the adapter keeps is its options table and delegates, which are built once in the
 * constructor.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class EditCreateInfoValidRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditCreateInfoValidRequest>() {
    /**
     * The order of this list fixes the indices that selectName returns. For example, "old_price"
     * is entry 5, so reading that key selects branch 5, which fills oldPrice. Reordering this list
     * means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "commercial_category_id",
        "description_category_id",
        "description_type_id",
        "depth",
        "height",
        "old_price",
        "price",
        "currency",
        "weight",
        "width",
    )

    /**
     * This one non-null String adapter serves every required string field; its last argument only
     * names the field in Moshi's error text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "commercialCategoryId",
    )

    /**
     * Resolves the same String type as stringAdapter, but its results are stored without a null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "descriptionCategoryId",
    )

    /**
     * Shared by oldPrice and price; the Moshi instance must be able to supply a BigDecimal
     * adapter, or building this adapter fails.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "oldPrice",
    )

    override fun fromJson(reader: JsonReader): EditCreateInfoValidRequest {
        reader.beginObject()

        var commercialCategoryId: String? = null
        var descriptionCategoryId: String? = null
        var descriptionTypeId: String? = null
        var depth: String? = null
        var height: String? = null
        var oldPrice: BigDecimal? = null
        var price: BigDecimal? = null
        var currency: String? = null
        var weight: String? = null
        var width: String? = null

        // A repeated key overwrites the earlier value, because each branch just reassigns its
        // local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null makes the delegate return null, and that is turned into an error at
                // once instead of being treated as a missing key.
                0 -> commercialCategoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commercialCategoryId", "commercial_category_id", reader)
                // A JSON null and an absent key both leave this field null, and neither raises an
                // error.
                1 -> descriptionCategoryId = nullableStringAdapter.fromJson(reader)
                2 -> descriptionTypeId = nullableStringAdapter.fromJson(reader)
                3 -> depth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("depth", "depth", reader)
                4 -> height = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                5 -> oldPrice = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldPrice", "old_price", reader)
                6 -> price = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                7 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                8 -> weight = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weight", "weight", reader)
                9 -> width = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any required local still null here means its key never appeared. For example, JSON
        // without "width" is read to the end and then fails at the width check. Arguments are
        // checked in order, so only the first missing field is reported.
        return EditCreateInfoValidRequest(
            commercialCategoryId = commercialCategoryId
                ?: throw Util.missingProperty("commercialCategoryId", "commercial_category_id", reader),
            descriptionCategoryId = descriptionCategoryId,
            descriptionTypeId = descriptionTypeId,
            depth = depth
                ?: throw Util.missingProperty("depth", "depth", reader),
            height = height
                ?: throw Util.missingProperty("height", "height", reader),
            oldPrice = oldPrice
                ?: throw Util.missingProperty("oldPrice", "old_price", reader),
            price = price
                ?: throw Util.missingProperty("price", "price", reader),
            currency = currency
                ?: throw Util.missingProperty("currency", "currency", reader),
            weight = weight
                ?: throw Util.missingProperty("weight", "weight", reader),
            width = width
                ?: throw Util.missingProperty("width", "width", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EditCreateInfoValidRequest?) {
        // Null input is refused; callers that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("commercial_category_id")
        stringAdapter.toJson(writer, value.commercialCategoryId)
        writer.name("description_category_id")
        // When a description id is null, whether the key is written with null or dropped depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.descriptionCategoryId)
        writer.name("description_type_id")
        nullableStringAdapter.toJson(writer, value.descriptionTypeId)
        writer.name("depth")
        stringAdapter.toJson(writer, value.depth)
        writer.name("height")
        stringAdapter.toJson(writer, value.height)
        writer.name("old_price")
        bigDecimalAdapter.toJson(writer, value.oldPrice)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("width")
        stringAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditCreateInfoValidRequest)"
}
