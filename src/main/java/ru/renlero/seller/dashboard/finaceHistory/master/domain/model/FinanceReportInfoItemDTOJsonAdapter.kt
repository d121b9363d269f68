/*
 * Converts FinanceReportInfoItemDTO to and from a JSON object with the keys "indicators",
 * "is_empty_value_shown", "name" and "value", handing each field to an adapter taken from the
 * Moshi instance. fromJson gathers the fields into nullable locals in whatever order they arrive
 * and skips unknown keys. It then picks a constructor: the primary one when "indicators" was read,
 * or a cached reflective one that lets the class fill in its default subItems. toJson writes all
 * four keys in a fixed order, and nested indicators go through Moshi's list adapter for the same
 * item type.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class FinanceReportInfoItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FinanceReportInfoItemDTO>() {
    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indicators",
            "is_empty_value_shown", "name", "value")

    private val subItemsAdapter: JsonAdapter<List<FinanceReportInfoItemDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FinanceReportInfoItemDTO::class.java), emptySet(), "subItems")

    private val needShowZeroAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "needShowZero")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val valueAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<FinanceReportInfoItemDTO>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(FinanceReportInfoItemDTO)"

    public override fun fromJson(reader: JsonReader): FinanceReportInfoItemDTO {
        // Each local stays null until its key is read, which is how a missing key is told apart
        // later; a repeated key overwrites the earlier value.
        var subItems_: List<FinanceReportInfoItemDTO>? = null
        var needShowZero_: Boolean? = null
        var name_: String? = null
        var value__: Long? = null
        // Bit 0 is cleared once "indicators" was read; otherwise subItems takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "indicators" throws here, while a missing key
                    // falls back to the default.
                    subItems_ = subItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subItems",
                            "indicators", reader)
                    // Clears bit 0: -1 and the inverse of 1 gives -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> needShowZero_ = needShowZeroAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("needShowZero", "is_empty_value_shown", reader)
                2 -> name_ = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> value__ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, so "indicators" was present, e.g.
        // {"indicators":[],"is_empty_value_shown":false,"name":"a","value":0}; without that key
        // mask0 stays -1 and the else branch runs.
        if (mask0 == -2) {
            return FinanceReportInfoItemDTO(
                    subItems = subItems_ as List<FinanceReportInfoItemDTO>,
                    needShowZero = needShowZero_ ?: throw Util.missingProperty("needShowZero", "is_empty_value_shown",
                            reader),
                    name = name_ ?: throw Util.missingProperty("name", "name", reader),
                    value = value__ ?: throw Util.missingProperty("value__", "value", reader)
                    )
        } else {
            // Synthetic constructor that fills in default values for the parameters flagged in the mask
            val localConstructor: Constructor<FinanceReportInfoItemDTO> = this.constructorRef
                    ?: FinanceReportInfoItemDTO::class.java.getDeclaredConstructor(List::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the signature looked up above: the four fields, then mask0, whose
            // set bit 0 makes the class use its default in place of the null subItems_, then null
            // for the marker parameter; a missing required field still throws before the call.
            return localConstructor.newInstance(
                    subItems_,
                    needShowZero_ ?: throw Util.missingProperty("needShowZero", "is_empty_value_shown", reader),
                    name_ ?: throw Util.missingProperty("name", "name", reader),
                    value__ ?: throw Util.missingProperty("value__", "value", reader),
                    mask0,
                    null
                    )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FinanceReportInfoItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list, and "indicators" is written even
        // when it holds the default.
        writer.name("indicators")
        subItemsAdapter.toJson(writer, value_.subItems)
        writer.name("is_empty_value_shown")
        needShowZeroAdapter.toJson(writer, value_.needShowZero)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
