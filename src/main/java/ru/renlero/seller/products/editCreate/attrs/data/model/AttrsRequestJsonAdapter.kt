/*
 * Converts AttrsRequest to and from a JSON object with five snake_case keys. fromJson reads the
 * keys in any order into locals and rejects a null or absent value for either required string. It
 * then picks a constructor based on whether is_copying_own_product was seen. mask0 records that
 * choice, and constructorRef caches the reflective constructor between calls.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class AttrsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AttrsRequest>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches 0 to 4
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "commercial_category_id",
        "description_category_id",
        "description_type_id",
        "product_id",
        "is_copying_own_product",
    )

    private val categoryIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryId",
    )

    /**
     * Shared by both nullable fields, description_category_id and description_type_id, so a JSON
     * null for either is stored as null rather than rejected.
     */
    private val descriptionCategoryIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "descriptionCategoryId",
    )

    private val isCopyingOwnProductAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isCopyingOwnProduct",
    )

    /**
     * Holds the defaults constructor after its first lookup; volatile so a value stored by one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AttrsRequest>? = null

    override fun fromJson(reader: JsonReader): AttrsRequest {
        var categoryId: String? = null
        var descriptionCategoryId: String? = null
        var descriptionTypeId: String? = null
        var productId: String? = null
        var isCopyingOwnProduct = false
        // Starts with every bit set. A cleared bit tells the defaults constructor that the
        // matching parameter was supplied, and bit 4 (0x10) is the fifth parameter,
        // isCopyingOwnProduct.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while an absent key is only detected
                    // after the object ends; a repeated key overwrites the earlier value.
                    categoryId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId",
                        "commercial_category_id",
                        reader,
                    )
                }
                1 -> descriptionCategoryId = descriptionCategoryIdAdapter.fromJson(reader)
                2 -> descriptionTypeId = descriptionCategoryIdAdapter.fromJson(reader)
                3 -> {
                    productId = categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "product_id",
                        reader,
                    )
                }
                4 -> {
                    isCopyingOwnProduct = isCopyingOwnProductAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCopyingOwnProduct",
                            "is_copying_own_product",
                            reader,
                        )
                    // Clears bit 4 only after a non-null boolean was read; for example, -1 and
                    // 0x10.inv() gives 0xffffffef.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All defaultable properties present: call the primary constructor directly,
        // otherwise fall back to the synthetic defaults constructor with the bit mask.
        return if (mask0 == 0xffffffef.toInt()) {
            // On this path the read values go straight to the primary constructor. A required
            // string whose key never appeared, such as commercial_category_id, still throws a
            // missing-property error.
            AttrsRequest(
                categoryId = categoryId ?: throw Util.missingProperty(
                    "categoryId",
                    "commercial_category_id",
                    reader,
                ),
                descriptionCategoryId = descriptionCategoryId,
                descriptionTypeId = descriptionTypeId,
                productId = productId ?: throw Util.missingProperty(
                    "productId",
                    "product_id",
                    reader,
                ),
                isCopyingOwnProduct = isCopyingOwnProduct,
            )
        } else {
            // Reached when is_copying_own_product was absent; for example,
            // {"commercial_category_id":"5","product_id":"9"} leaves mask0 at -1. The first such
            // call looks up the constructor taking the five properties plus the mask and a marker,
            // and stores it in constructorRef.
            @Suppress("UNCHECKED_CAST", "WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
            val constructor = this.constructorRef
                ?: AttrsRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    constructorRef = this
                }
            // The constructor applies the declared default for any parameter whose bit is still
            // set, so the false placeholder for isCopyingOwnProduct is ignored; the trailing null
            // fills the marker slot.
            constructor.newInstance(
                categoryId ?: throw Util.missingProperty(
                    "categoryId",
                    "commercial_category_id",
                    reader,
                ),
                descriptionCategoryId,
                descriptionTypeId,
                productId ?: throw Util.missingProperty(
                    "productId",
                    "product_id",
                    reader,
                ),
                isCopyingOwnProduct,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttrsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("commercial_category_id")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("description_category_id")
        descriptionCategoryIdAdapter.toJson(writer, value_.descriptionCategoryId)
        writer.name("description_type_id")
        descriptionCategoryIdAdapter.toJson(writer, value_.descriptionTypeId)
        writer.name("product_id")
        categoryIdAdapter.toJson(writer, value_.productId)
        writer.name("is_copying_own_product")
        isCopyingOwnProductAdapter.toJson(writer, value_.isCopyingOwnProduct)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact result length: 21 characters for the prefix, 12 for
     * AttrsRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AttrsRequest").append(')')
    }
}
