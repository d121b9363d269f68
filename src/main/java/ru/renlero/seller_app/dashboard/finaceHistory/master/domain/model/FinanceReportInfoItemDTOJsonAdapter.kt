/*
 * Converts FinanceReportInfoItemDTO to and from a JSON object with the keys "indicators",
 * "is_empty_value_shown", "name" and "value". fromJson matches each key by its index in options,
 * decodes it with a field adapter taken from Moshi when this adapter is built, skips unknown keys,
 * and throws when a present value is null. A bit mask records whether "indicators" was read. If it
 * was, the primary constructor runs; otherwise a defaulting constructor is found by reflection
 * once, cached, and uses the default for subItems. toJson always writes all four keys in a fixed
 * order.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class FinanceReportInfoItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceReportInfoItemDTO>() {
    /**
     * The option indices 0 to 3 must match the branches of the when in fromJson, so reordering
     * these strings changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indicators",
        "is_empty_value_shown", "name", "value")

    /**
     * The list's element type is this DTO itself, so nested "indicators" arrays are decoded as
     * items of the same shape, to any depth.
     */
    private val subItemsAdapter: JsonAdapter<List<FinanceReportInfoItemDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        FinanceReportInfoItemDTO::class.java), emptySet(), "subItems")

    private val needShowZeroAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "needShowZero")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val valueAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "value")

    @Volatile
    private var constructorRef: Constructor<FinanceReportInfoItemDTO>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(FinanceReportInfoItemDTO)"

    public override fun fromJson(reader: JsonReader): FinanceReportInfoItemDTO {
        var subItems1: List<FinanceReportInfoItemDTO>? = null
        var needShowZero1: Boolean? = null
        var name1: String? = null
        var value__1: Long? = null
        // Bit 0 stays set while "indicators" is absent, so the default of subItems is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subItems1 = subItemsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("subItems", "indicators", reader)
                    // Clearing bit 0 turns -1 into ~1 (every bit except bit 0), which is the value
                    // the check after the loop looks for.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> needShowZero1 = needShowZeroAdapter.fromJson(reader)
                    ?: throw unexpectedNull("needShowZero", "is_empty_value_shown", reader)

                2 -> name1 = nameAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)

                3 -> value__1 = valueAdapter.fromJson(reader)
                    ?: throw unexpectedNull("value__", "value", reader)

                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ~1 only when "indicators" was present, so the cast of subItems1 below
        // cannot fail. Any other field that is absent raises missingProperty, naming its JSON key.
        if (mask0 == 0x1.inv()) {
            return FinanceReportInfoItemDTO(
                subItems = subItems1 as List<FinanceReportInfoItemDTO>,
                needShowZero = needShowZero1 ?: throw missingProperty("needShowZero",
                    "is_empty_value_shown", reader),
                name = name1 ?: throw missingProperty("name", "name", reader),
                value = value__1 ?: throw missingProperty("value__", "value", reader)
            )
        } else {
            // Synthetic constructor that fills in defaults for the bits set in the mask
            val localConstructor: Constructor<FinanceReportInfoItemDTO> = this.constructorRef
                ?: FinanceReportInfoItemDTO::class.java.getDeclaredConstructor(List::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the four field values, the mask (bit 0 set makes the constructor
            // compute the default and ignore the null subItems1) and null for the marker
            // parameter. Required fields are still checked before the call.
            return localConstructor.newInstance(
                subItems1,
                needShowZero1 ?: throw missingProperty("needShowZero", "is_empty_value_shown", reader),
                name1 ?: throw missingProperty("name", "name", reader),
                value__1 ?: throw missingProperty("value__", "value", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: FinanceReportInfoItemDTO?) {
        // A null value is rejected rather than written as JSON null. Callers that need nullable
        // output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("indicators")
        subItemsAdapter.toJson(writer, value.subItems)
        writer.name("is_empty_value_shown")
        needShowZeroAdapter.toJson(writer, value.needShowZero)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
