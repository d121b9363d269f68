/*
 * Reads and writes DeactivateProductsRequest as a JSON object with the keys action_id and
 * product_ids. Reading matches keys by index through options and records in a bit mask which keys
 * appeared. It then calls either the plain constructor or a reflective defaults constructor, so
 * that missing keys take the class defaults. Writing always emits both keys. The reflective
 * constructor is looked up once and then kept in a volatile field.
 */
package ru.renlero.seller.promos.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class DeactivateProductsRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeactivateProductsRequest>() {
    /**
     * The order here fixes the selectName results: 0 means action_id and 1 means product_ids.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action_id", "product_ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "promoId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "productIds")

    /**
     * Filled on first use; if two threads race on the first read, each may look the constructor
     * up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeactivateProductsRequest>? = null

    override fun fromJson(reader: JsonReader): DeactivateProductsRequest? {
        var promoId: String? = null
        var productIds: List<String>? = null
        // All bits start set; bit 0 is cleared when action_id is read and bit 1 when product_ids
        // is read, so a bit that stays set marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    promoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId", "action_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productIds", "product_ids", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys were seen, -1 with bits 0 and 1 cleared is -4, so the casts hold and the
        // ordinary constructor runs.
        if (mask0 == -4) {
            return DeactivateProductsRequest(
                promoId = promoId as String,
                productIds = productIds as List<String>
            )
        } else {
            val localConstructor = constructorRef ?:
            DeactivateProductsRequest::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace. For input with
            // only action_id the mask is -2, so productIds becomes an empty list while the promoId
            // that was read is kept.
            return localConstructor.newInstance(
                promoId,
                productIds,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeactivateProductsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_id")
        stringAdapter.toJson(writer, value.promoId)
        writer.name("product_ids")
        listOfStringAdapter.toJson(writer, value.productIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DeactivateProductsRequest").append(')')
    }
}
