/*
 * Reads and writes StepsDTO as a JSON object with Moshi, field by field, without reflection. Each
 * value is delegated to a Boolean, String or StepStateDTO adapter that the constructor takes from
 * the given Moshi instance. fromJson collects the five fields, in any order, into nullable locals.
 * It builds the object only after the whole JSON object has been consumed, so every field must
 * appear with a non-null value. toJson writes the fields back in a fixed order.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class StepsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StepsDTO>() {

    /**
     * The index of a name in this list is what selectName returns, so the when branches 0 to 4
     * must keep the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "disabled",
        "label",
        "state",
        "key",
    )

    /**
     * Shared by active and disabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "active",
    )

    /**
     * Shared by label and key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label",
    )

    private val stepStateDTOAdapter: JsonAdapter<StepStateDTO> = moshi.adapter(
        StepStateDTO::class.java,
        emptySet(),
        "state",
    )

    /**
     * A key that appears more than once keeps its last value. An explicit JSON null throws at once
     * through unexpectedNull, while an absent key throws through missingProperty after the object
     * ends.
     */
    override fun fromJson(reader: JsonReader): StepsDTO {
        var active: Boolean? = null
        var disabled: Boolean? = null
        var label: String? = null
        var state: StepStateDTO? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "active",
                        "active",
                        reader,
                    )
                }

                1 -> {
                    disabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "disabled",
                        "disabled",
                        reader,
                    )
                }

                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "label",
                        "label",
                        reader,
                    )
                }

                3 -> {
                    state = stepStateDTOAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "state",
                        "state",
                        reader,
                    )
                }

                4 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                }

                -1 -> {
                    // Keys not in options are skipped, name and value, so the next selectName
                    // starts at the following pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding every key but disabled arrives here with disabled still null
        // and fails with missingProperty for disabled.
        return StepsDTO(
            active = active ?: throw missingProperty("active", "active", reader),
            disabled = disabled ?: throw missingProperty("disabled", "disabled", reader),
            label = label ?: throw missingProperty("label", "label", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            key = key ?: throw missingProperty("key", "key", reader),
        )
    }

    /**
     * A null value is refused rather than written as JSON null; a caller who needs that must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StepsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("state")
        stepStateDTOAdapter.toJson(writer, value.state)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the 30 characters of "GeneratedJsonAdapter(StepsDTO)", so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("StepsDTO")
        append(')')
    }
}
