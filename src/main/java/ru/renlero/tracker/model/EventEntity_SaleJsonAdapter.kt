/*
 * Converts EventEntity.Sale to and from a JSON object with the keys id, productsIds, productNumber
 * and productChosenNumber, passing each value to a Moshi adapter for nullable Int or nullable
 * List<Int>. fromJson accepts the keys in any order, skips unknown keys and clears one bit of a
 * mask for each property it reads. If all four were read, it calls the plain constructor;
 * otherwise it calls a reflective constructor that takes the mask, so missing properties get their
 * defaults. toJson writes the four keys in a fixed order.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventEntity_SaleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventEntity.Sale>() {
    /**
     * The order here sets the indices that selectName returns: 0 id, 1 productsIds, 2
     * productNumber, 3 productChosenNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productsIds", "productNumber",
            "productChosenNumber")

    /**
     * One adapter handles all three Int properties, and it accepts null values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "productsIds")

    @Volatile
    private var constructorRef: Constructor<EventEntity.Sale>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("EventEntity.Sale").append(')') }

    override fun fromJson(reader: JsonReader): EventEntity.Sale {
        reader.beginObject()
        var id: Int? = null
        var productsIds: List<Int>? = null
        var productNumber: Int? = null
        var productChosenNumber: Int? = null
        // All bits start set, and each property read clears its bit; reading only id and
        // productNumber gives 0xfffffffa, which leaves bits 0x2 and 0x8 marking the missing
        // properties.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    productsIds = this.nullableListOfIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    productNumber = this.nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    productChosenNumber = this.nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark absent properties, which the synthetic constructor fills with defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return EventEntity.Sale(
                id,
                productsIds,
                productNumber,
                productChosenNumber
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the four property types, an int mask and the marker type,
                // which matches the Kotlin default-argument constructor.
                constructorRef = EventEntity.Sale::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(
                id,
                productsIds,
                productNumber,
                productChosenNumber,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventEntity.Sale?) {
        // A null value throws here instead of being written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.name("productsIds")
        this.nullableListOfIntAdapter.toJson(writer, value_.productsIds)
        writer.name("productNumber")
        this.nullableIntAdapter.toJson(writer, value_.productNumber)
        writer.name("productChosenNumber")
        this.nullableIntAdapter.toJson(writer, value_.productChosenNumber)
        writer.endObject()
    }
}
