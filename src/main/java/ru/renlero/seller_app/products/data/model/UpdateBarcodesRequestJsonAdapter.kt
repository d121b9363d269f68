/*
 * Serialises UpdateBarcodesRequest as a JSON object with the keys offer_id, product_id,
 * to_be_added and to_be_removed. Two delegates do the value work: one String adapter serves both
 * ids and one List<String> adapter serves both lists. fromJson fills four nullable locals in
 * whatever order the keys arrive, ignores unknown keys and throws when any key is null or absent.
 * toJson writes the four keys in the order above, each under its snake_case name rather than the
 * Kotlin property name.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateBarcodesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBarcodesRequest>() {
    /**
     * Branch numbers in fromJson follow these positions: 0 is offer_id, 1 is product_id, 2 is
     * to_be_added and 3 is to_be_removed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "product_id",
            "to_be_added", "to_be_removed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "offerId")

    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "toBeAdded")

    override fun fromJson(reader: JsonReader): UpdateBarcodesRequest {
        var offerId: String? = null
        var productId: String? = null
        var toBeAdded: List<String>? = null
        var toBeRemoved: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                        "offer_id", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "product_id", reader)
                // Both list fields accept empty arrays, so a request may carry [] for either one;
                // only null is rejected.
                2 -> toBeAdded = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeAdded",
                        "to_be_added", reader)
                3 -> toBeRemoved = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeRemoved",
                        "to_be_removed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so {"offer_id":"a","to_be_added":[]} reports product_id as
        // missing before to_be_removed.
        return UpdateBarcodesRequest(
                offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
                productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
                toBeAdded = toBeAdded ?: throw Util.missingProperty("toBeAdded", "to_be_added", reader),
                toBeRemoved = toBeRemoved ?: throw Util.missingProperty("toBeRemoved", "to_be_removed",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesRequest?) {
        // Null input throws; callers must use nullSafe to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("to_be_added")
        listAdapter.toJson(writer, value.toBeAdded)
        writer.name("to_be_removed")
        listAdapter.toJson(writer, value.toBeRemoved)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateBarcodesRequest)"


}
