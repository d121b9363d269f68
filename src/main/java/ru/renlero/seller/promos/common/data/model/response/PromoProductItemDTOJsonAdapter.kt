/*
 * Converts PromoProductItemDTO to and from JSON objects with fourteen known keys. fromJson
 * collects each value into a local nullable variable, then checks that every required value is
 * present and builds the object. Because autoAdd has a default, a bitmask records whether
 * "auto_add" was read. If it was read, the plain constructor is called; if not, the object is
 * built reflectively through the Kotlin defaults constructor so that false is filled in. That
 * constructor is looked up once and cached in constructorRef. toJson writes all fourteen keys in
 * the order of options.
 */
package ru.renlero.seller.promos.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class PromoProductItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoProductItemDTO>() {
    /**
     * Indexes in this list match the when branches in fromJson: 0 is "id" through 13 is "skus".
     * Adding or reordering a key means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "thumbnail",
        "currency",
        "action_price",
        "quantity",
        "fbs_stock",
        "price",
        "auto_add",
        "fbo_stock",
        "max_discount_price",
        "discount_percent",
        "offer_id",
        "skus"
    )

    /**
     * The last argument to moshi.adapter is the property name that Moshi uses in its error
     * messages; each adapter is shared by every property of the same type.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "actionPrice")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fbsStock")

    /**
     * Boxed Boolean and Double types give adapters that accept JSON null for autoAdd and
     * maxDiscountPrice.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoAdd")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "maxDiscountPrice")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "skus")

    @Volatile
    private var constructorRef: Constructor<PromoProductItemDTO>? = null

    override fun fromJson(reader: JsonReader): PromoProductItemDTO {
        reader.beginObject()

        // All bits start set, and each set bit asks the defaults constructor to use a default.
        // Only bit 8, the position of autoAdd among the constructor parameters, is ever cleared.
        var mask0 = -1
        var id: Long? = null
        var name: String? = null
        var thumbnail: String? = null
        var currency: String? = null
        var actionPrice: Double? = null
        var actionStock: String? = null
        var fbsStock: Int? = null
        var price: Double? = null
        var autoAdd: Boolean? = null
        var fboStock: Int? = null
        var maxDiscountPrice: Double? = null
        var discountPercent: Double? = null
        var offerId: String? = null
        var skus: List<String>? = null
        while (reader.hasNext()) {
            // -1 means the key is not in options; its name and whole value, including any nested
            // object or array, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required key fails here, naming both the Kotlin property
                // and the JSON key; a missing key fails later through missingProperty.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> thumbnail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)

                // currency, actionStock and maxDiscountPrice take JSON null or an absent key as
                // null, with no error.
                3 -> currency = nullableStringAdapter.fromJson(reader)

                4 -> actionPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionPrice", "action_price", reader)

                5 -> actionStock = nullableStringAdapter.fromJson(reader)

                6 -> fbsStock = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fbsStock", "fbs_stock", reader)

                7 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                8 -> {
                    autoAdd = nullableBooleanAdapter.fromJson(reader)
                    // Bit 8 cleared: autoAdd was read, so its default is not used
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> fboStock = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fboStock", "fbo_stock", reader)

                10 -> maxDiscountPrice = nullableDoubleAdapter.fromJson(reader)

                11 -> discountPercent = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountPercent", "discount_percent", reader)

                12 -> offerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offerId", "offer_id", reader)

                13 -> skus = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skus", "skus", reader)
            }
        }
        reader.endObject()
        // For example, {"auto_add": null, ...} clears bit 8, so mask0 equals 0xfffffeff, the plain
        // constructor runs and autoAdd is null. If "auto_add" is left out, mask0 stays -1 and the
        // else branch runs.
        if (mask0 == 0xfffffeff.toInt()) {
            // Each missingProperty check runs in argument order, so the first absent required key,
            // starting from "id", is the one reported.
            return PromoProductItemDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                currency = currency,
                actionPrice = actionPrice ?: throw Util.missingProperty("actionPrice", "action_price", reader),
                actionStock = actionStock,
                fbsStock = fbsStock ?: throw Util.missingProperty("fbsStock", "fbs_stock", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                autoAdd = autoAdd,
                fboStock = fboStock ?: throw Util.missingProperty("fboStock", "fbo_stock", reader),
                maxDiscountPrice = maxDiscountPrice,
                discountPercent = discountPercent
                    ?: throw Util.missingProperty("discountPercent", "discount_percent", reader),
                offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
                skus = skus ?: throw Util.missingProperty("skus", "skus", reader),
            )
        } else {
            // The defaults constructor fills in autoAdd when it was absent
            val localConstructor: Constructor<PromoProductItemDTO> = this.constructorRef
                ?: PromoProductItemDTO::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Double::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types passed to getDeclaredConstructor: the fourteen
            // properties, then mask0 with bit 8 still set, so autoAdd becomes false, then null for
            // the marker slot. A reflection failure such as InvocationTargetException is not
            // caught here.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                currency,
                actionPrice ?: throw Util.missingProperty("actionPrice", "action_price", reader),
                actionStock,
                fbsStock ?: throw Util.missingProperty("fbsStock", "fbs_stock", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                autoAdd,
                fboStock ?: throw Util.missingProperty("fboStock", "fbo_stock", reader),
                maxDiscountPrice,
                discountPercent ?: throw Util.missingProperty("discountPercent", "discount_percent", reader),
                offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
                skus ?: throw Util.missingProperty("skus", "skus", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoProductItemDTO?) {
        // The adapter rejects a null item; callers wrap it in nullSafe() to allow one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable properties are passed to the nullable adapters, so a null currency, quantity,
        // auto_add or max_discount_price is written as a JSON null value for its key.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("action_price")
        doubleAdapter.toJson(writer, value.actionPrice)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value.actionStock)
        writer.name("fbs_stock")
        intAdapter.toJson(writer, value.fbsStock)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("auto_add")
        nullableBooleanAdapter.toJson(writer, value.autoAdd)
        writer.name("fbo_stock")
        intAdapter.toJson(writer, value.fboStock)
        writer.name("max_discount_price")
        nullableDoubleAdapter.toJson(writer, value.maxDiscountPrice)
        writer.name("discount_percent")
        doubleAdapter.toJson(writer, value.discountPercent)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("skus")
        listOfStringAdapter.toJson(writer, value.skus)
        writer.endObject()
    }

    /**
     * The label names the DTO type, as the badge adapter does.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PromoProductItemDTO").append(')')
    }
}
