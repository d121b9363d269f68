/*
 * Converts AtomActionDTO to and from JSON for Moshi. Reading matches each name against options by
 * index, skips unknown names, and requires behavior. Writing puts all four names out in a fixed
 * order. The three delegate adapters are made once per instance and shared by both directions.
 */
package ru.renlero.app.android.atoms.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class AtomActionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AtomActionDTO>() {
    /**
     * The order here defines indices 0 to 3 that fromJson's when relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("behavior", "value", "action",
        "params")

    private val behaviorAdapter: JsonAdapter<AtomActionDTO.Behavior> =
        moshi.adapter(AtomActionDTO.Behavior::class.java, emptySet(), "behavior")

    /**
     * One string adapter serves both value and action; "value" is only the field label passed to
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "value")

    private val paramsAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "params")

    /**
     * A capacity of 35 is the built string's exact length: 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AtomActionDTO").append(')')
    }

    /** behavior is required; value, action and params stay null when absent or null. */
    override fun fromJson(reader: JsonReader): AtomActionDTO {
        var behavior: AtomActionDTO.Behavior? = null
        var value: String? = null
        var action: String? = null
        var params: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both skipped, so extra server fields do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null behavior throws here, while an absent one is caught after the
                // loop; a repeated key overwrites the earlier value.
                0 -> behavior = behaviorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("behavior",
                    "behavior", reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> action = stringAdapter.fromJson(reader)
                3 -> params = paramsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every key has been read, so a missing behavior is only known here.
        return AtomActionDTO(
            behavior = behavior ?: throw Util.missingProperty("behavior", "behavior", reader),
            value = value,
            action = action,
            params = params,
        )
    }

    /**
     * A null object cannot be written directly; callers need the adapter's nullSafe form.
     */
    override fun toJson(writer: JsonWriter, value: AtomActionDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("behavior")
        behaviorAdapter.toJson(writer, value.behavior)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        // The params name is always written, and a null map goes through paramsAdapter.
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
