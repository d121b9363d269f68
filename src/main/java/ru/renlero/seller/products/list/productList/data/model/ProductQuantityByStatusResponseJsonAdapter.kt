/*
 * Moshi adapter that reads and writes ProductQuantityByStatusResponse by hand. fromJson matches
 * each key against a fixed option table and reads its value through one shared Long adapter. For
 * every key it sees, it clears one bit in a mask. If all eight keys appeared, it calls the normal
 * constructor; otherwise it calls Kotlin's default-argument constructor, which it finds by
 * reflection and caches, so missing keys get their declared defaults. toJson writes all eight keys
 * in a fixed order.
 */
package ru.renlero.seller.products.list.productList.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductQuantityByStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductQuantityByStatusResponse>() {
    /**
     * This order sets the indexes that selectName returns: "status_all" is 0 and
     * "status_removed_from_sale" is 7, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_all",
            "status_in_sale", "status_to_supply", "status_archived",
            "status_partial_approved", "status_validation_state_fail", "status_image_absent",
            "status_removed_from_sale")

    /**
     * One adapter serves all eight fields, and the boxed Long type lets each value hold null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "all")

    @Volatile
    private var constructorRef: Constructor<ProductQuantityByStatusResponse>? = null

    override fun fromJson(reader: JsonReader): ProductQuantityByStatusResponse {
        var all: Long? = null
        var onSale: Long? = null
        var readyToSale: Long? = null
        var archived: Long? = null
        var requiresImprovement: Long? = null
        var withErrors: Long? = null
        var imageAbsent: Long? = null
        var removedFromSale: Long? = null
        // All bits start set, and bit n is cleared when the key with option index n is read, so
        // any bit still set marks a missing key. A key with an explicit JSON null still clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                all = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000001.inv()
            }
            1 -> {
                onSale = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000002.inv()
            }
            2 -> {
                readyToSale = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000004.inv()
            }
            3 -> {
                archived = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000008.inv()
            }
            4 -> {
                requiresImprovement = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000010.inv()
            }
            5 -> {
                withErrors = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000020.inv()
            }
            6 -> {
                imageAbsent = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000040.inv()
            }
            7 -> {
                removedFromSale = longAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000080.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means the low eight bits are all cleared, so every key was present. Example:
        // a body with only status_all and status_in_sale leaves mask0 at 0xFFFFFFFC, and the else
        // branch runs.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return ProductQuantityByStatusResponse(
                all = all,
                onSale = onSale,
                readyToSale = readyToSale,
                archived = archived,
                requiresImprovement = requiresImprovement,
                withErrors = withErrors,
                imageAbsent = imageAbsent,
                removedFromSale = removedFromSale
            )
        } else {
            // Kotlin's synthetic constructor takes the eight values, then the int mask, then a
            // DefaultConstructorMarker; a set bit tells it to use that parameter's default.
            val localConstructor: Constructor<ProductQuantityByStatusResponse> =
                this.constructorRef ?:
                    ProductQuantityByStatusResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot; for parameters whose bit is set, the
            // default replaces the value passed here.
            return localConstructor.newInstance(all, onSale, readyToSale, archived,
                    requiresImprovement, withErrors, imageAbsent, removedFromSale, mask0, null)
        }
    }

    /**
     * A null top-level value throws; wrap this adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductQuantityByStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_all")
        longAdapter.toJson(writer, value_.all)
        writer.name("status_in_sale")
        longAdapter.toJson(writer, value_.onSale)
        writer.name("status_to_supply")
        longAdapter.toJson(writer, value_.readyToSale)
        writer.name("status_archived")
        longAdapter.toJson(writer, value_.archived)
        writer.name("status_partial_approved")
        longAdapter.toJson(writer, value_.requiresImprovement)
        writer.name("status_validation_state_fail")
        longAdapter.toJson(writer, value_.withErrors)
        writer.name("status_image_absent")
        longAdapter.toJson(writer, value_.imageAbsent)
        writer.name("status_removed_from_sale")
        longAdapter.toJson(writer, value_.removedFromSale)
        writer.endObject()
    }

    /**
     * 53 is only a capacity hint for the builder; the result names the adapted class.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("ProductQuantityByStatusResponse").append(')')
        }
}
