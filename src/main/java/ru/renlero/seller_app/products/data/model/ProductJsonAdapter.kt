/*
 * Converts between JSON objects and Product, a record of category, identifiers, prices, two stock
 * objects, state, thumbnail, title and an archived flag. Delegate adapters are fetched from Moshi
 * once in the constructor and shared by fields of the same type. fromJson scans keys in any order
 * into nullable locals and constructs Product only after the object ends, treating all eleven
 * fields as required; toJson writes every key back in options order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

    /**
     * A key's position here is the index selectName returns, and the branch numbers in fromJson
     * must match it: "seller_stock" at position 5 fills fbsLeftovers.
     */
    private val options = JsonReader.Options.of(
        "commercial_category_id",
        "id",
        "offer_id",
        "price",
        "price_index",
        "seller_stock",
        "stock",
        "state",
        "thumbnail",
        "title",
        "archived"
    )

    /**
     * Here commercial_category_id is read as a primitive int, whereas the ProductDetailResponse
     * adapter reads the same key as a string.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "categoryId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Primitive float adapter shared by price and price_index.
     */
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "price")
    private val leftoversAdapter = moshi.adapter<Product.Leftovers>(Product.Leftovers::class.java, emptySet(), "fbsLeftovers")
    /**
     * Product.State values are decoded by whatever adapter Moshi resolves for that type.
     */
    private val stateAdapter = moshi.adapter<Product.State>(Product.State::class.java, emptySet(), "state")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "archived")

    /**
     * The reader must be at the start of an object. An explicit JSON null throws unexpectedNull
     * while reading, and a key never seen throws missingProperty when building. Unlisted keys are
     * skipped and repeated keys keep the last value: "archived" given as false and then true
     * leaves archived true.
     */
    override fun fromJson(reader: JsonReader): Product {
        var categoryId: Int? = null
        var id: String? = null
        var vendorCode: String? = null
        var price: Float? = null
        var priceIndex: Float? = null
        var fbsLeftovers: Product.Leftovers? = null
        var fboLeftovers: Product.Leftovers? = null
        var state: Product.State? = null
        var thumbnail: String? = null
        var title: String? = null
        var archived: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryId = intAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId", "commercial_category_id", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // JSON "offer_id" is stored as vendorCode.
                2 -> vendorCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vendorCode", "offer_id", reader)
                3 -> price = floatAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                4 -> priceIndex = floatAdapter.fromJson(reader) ?: throw unexpectedNull("priceIndex", "price_index", reader)
                5 -> fbsLeftovers = leftoversAdapter.fromJson(reader) ?: throw unexpectedNull("fbsLeftovers", "seller_stock", reader)
                6 -> fboLeftovers = leftoversAdapter.fromJson(reader) ?: throw unexpectedNull("fboLeftovers", "stock", reader)
                7 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                8 -> thumbnail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnail", "thumbnail", reader)
                9 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                10 -> archived = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("archived", "archived", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Product(
            categoryId = categoryId ?: throw missingProperty("categoryId", "commercial_category_id", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            vendorCode = vendorCode ?: throw missingProperty("vendorCode", "offer_id", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            priceIndex = priceIndex ?: throw missingProperty("priceIndex", "price_index", reader),
            fbsLeftovers = fbsLeftovers ?: throw missingProperty("fbsLeftovers", "seller_stock", reader),
            fboLeftovers = fboLeftovers ?: throw missingProperty("fboLeftovers", "stock", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            archived = archived ?: throw missingProperty("archived", "archived", reader)
        )
    }

    /**
     * Writes all eleven keys in options order, using the delegates fromJson reads with. A null
     * value throws, so nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        val item = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("commercial_category_id")
        intAdapter.toJson(writer, item.categoryId)
        writer.name("id")
        stringAdapter.toJson(writer, item.id)
        writer.name("offer_id")
        stringAdapter.toJson(writer, item.vendorCode)
        writer.name("price")
        floatAdapter.toJson(writer, item.price)
        writer.name("price_index")
        floatAdapter.toJson(writer, item.priceIndex)
        writer.name("seller_stock")
        leftoversAdapter.toJson(writer, item.fbsLeftovers)
        writer.name("stock")
        leftoversAdapter.toJson(writer, item.fboLeftovers)
        writer.name("state")
        stateAdapter.toJson(writer, item.state)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, item.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, item.title)
        writer.name("archived")
        booleanAdapter.toJson(writer, item.archived)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Product)"
}
