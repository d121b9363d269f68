/*
 * Turns a product JSON object into a PostingProduct and back, sharing one Moshi adapter among all
 * fields of the same value type. fromJson collects values into locals and clears a bit of an int
 * mask for each of the two defaulted keys it actually reads. When both defaulted keys were read it
 * calls the Kotlin constructor directly. Otherwise it calls the default-argument constructor,
 * found by reflection and cached in constructorRef. Required keys fail through unexpectedNull when
 * their value is null and through missingProperty when the key is absent. toJson writes the keys
 * in options order and hands the next key name to each field-writer helper.
 */
package ru.renlero.seller_app.postings.data.model

import bi.IntFieldWriter
import bj.DoubleFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import wh.BooleanFieldWriter
import com.squareup.moshi.internal.Util

/**
 * isCountryNeeded and soldaRen have constructor defaults, so when either key is absent the
 * object is built through the default-aware constructor.
 */
class PostingProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingProduct>() {
    /**
     * Positions here are the branch numbers in fromJson, so reordering the names breaks the
     * mapping to the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "article",
            "id",
            "is_mandatory_mark_required",
            "is_country_needed",
            "is_gtd_needed",
            "price",
            "quantity",
            "exemplar_info",
        )

    /**
     * Shared by the title, article and id keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by is_mandatory_mark_required, is_country_needed and is_gtd_needed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMandatoryMarkRequired")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * Built from the parameterized List<PostingSoldaRen> type so that Moshi resolves the element
     * adapter for PostingSoldaRen.
     */
    private val soldaRenListAdapter: JsonAdapter<List<PostingSoldaRen>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PostingSoldaRen::class.java),
            emptySet(),
            "soldaRen",
        )

    @Volatile
    private var constructorRef: Constructor<PostingProduct>? = null

    override fun fromJson(reader: JsonReader): PostingProduct {
        var name: String? = null
        var vendorCode: String? = null
        var id: String? = null
        var isMandatoryMarkRequired: Boolean? = null
        // When is_country_needed is absent this false is still passed on, but bit 4 of mask stays
        // set, so the default-argument constructor ignores it and uses true.
        var isCountryNeeded: Boolean = false
        var isGtdNeeded: Boolean? = null
        var price: Double? = null
        var quantity: Int? = null
        // Here null is a valid result. exemplar_info: null clears bit 8 and yields a null
        // soldaRen, while an absent key leaves bit 8 set and yields the empty-list default.
        var soldaRen: List<PostingSoldaRen>? = null
        // Set bits mark constructor parameters that keep their default values
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "title",
                        reader,
                    )
                1 ->
                    vendorCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "vendorCode",
                            "article",
                            reader,
                        )
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 ->
                    isMandatoryMarkRequired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isMandatoryMarkRequired",
                            "is_mandatory_mark_required",
                            reader,
                        )
                4 -> {
                    isCountryNeeded =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCountryNeeded",
                            "is_country_needed",
                            reader,
                        )
                    // Clears bit 4, the position of isCountryNeeded among the constructor
                    // parameters, so the value just read is used instead of the default; from -1
                    // this gives 0xffffffef.
                    mask = mask and 0xffffffef.toInt()
                }
                5 ->
                    isGtdNeeded =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isGtdNeeded",
                            "is_gtd_needed",
                            reader,
                        )
                6 ->
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price",
                        "price",
                        reader,
                    )
                7 ->
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader,
                    )
                8 -> {
                    // There is no null check here, so a JSON null is accepted and stored as is.
                    soldaRen = soldaRenListAdapter.fromJson(reader)
                    // Clears bit 8, the index of soldaRen among the constructor parameters.
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Both the name and the value of an unlisted key are consumed so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffeef is -1 with bits 4 and 8 cleared, meaning both defaulted keys were read.
        // Example: a body with is_country_needed but no exemplar_info leaves mask at 0xffffffef,
        // so it takes the reflective branch and soldaRen gets its default.
        return if (mask == 0xfffffeef.toInt()) {
            PostingProduct(
                name = name ?: throw Util.missingProperty("name", "title", reader),
                vendorCode = vendorCode ?: throw Util.missingProperty("vendorCode", "article", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isMandatoryMarkRequired =
                    isMandatoryMarkRequired
                        ?: throw Util.missingProperty("isMandatoryMarkRequired", "is_mandatory_mark_required", reader),
                isCountryNeeded = isCountryNeeded,
                isGtdNeeded = isGtdNeeded ?: throw Util.missingProperty("isGtdNeeded", "is_gtd_needed", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                soldaRen = soldaRen,
            )
        } else {
            // The lookup lists the nine property types in declaration order, then an int for the
            // mask, then Moshi's default-constructor marker type. The list must match
            // PostingProduct's parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PostingProduct> =
                this.constructorRef
                    ?: PostingProduct::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).apply {
                        this@PostingProductJsonAdapter.constructorRef = this
                    }
            // Arguments follow the parameter types of the lookup: the nine properties, then mask,
            // then null for the marker. The required checks run while the arguments are evaluated,
            // so a missing title throws before the constructor is invoked.
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "title", reader),
                vendorCode ?: throw Util.missingProperty("vendorCode", "article", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                isMandatoryMarkRequired ?: throw Util.missingProperty("isMandatoryMarkRequired", "is_mandatory_mark_required", reader),
                isCountryNeeded,
                isGtdNeeded ?: throw Util.missingProperty("isGtdNeeded", "is_gtd_needed", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                soldaRen,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PostingProduct?,
    ) {
        // A null PostingProduct is rejected here; nullable values have to go through an adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.name)
        writer.name("article")
        stringAdapter.toJson(writer, value.vendorCode)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // Each helper call below receives the key of the field that follows it, and no writer.name
        // call sits between them, so moving or removing a call changes which key precedes which
        // value.
        writer.name("is_mandatory_mark_required")
        BooleanFieldWriter.write(value.isMandatoryMarkRequired, booleanAdapter, writer, "is_country_needed")
        BooleanFieldWriter.write(value.isCountryNeeded, booleanAdapter, writer, "is_gtd_needed")
        BooleanFieldWriter.write(value.isGtdNeeded, booleanAdapter, writer, "price")
        DoubleFieldWriter.write(value.price, doubleAdapter, writer, "quantity")
        IntFieldWriter.write(value.quantity, intAdapter, writer, "exemplar_info")
        soldaRenListAdapter.toJson(writer, value.soldaRen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingProduct)"
}
