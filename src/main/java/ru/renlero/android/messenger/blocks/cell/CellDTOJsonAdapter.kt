/*
 * Reads and writes CellDTO as a JSON object with the keys textRes and defaultValue. It hands each
 * value to Moshi adapters for Int and Boolean, which are fetched once when the adapter is built.
 * fromJson gathers both fields into nullable locals and skips unknown keys. It builds the object
 * only after the whole JSON object has been read. toJson writes both keys in a fixed order.
 */
package ru.renlero.android.messenger.blocks.cell

import com.squareup.moshi.internal.Util

internal class CellDTOJsonAdapter(
        moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<CellDTO>() {
    /**
     * The position of each name here is what selectName returns: 0 for textRes, 1 for defaultValue
     * and -1 for any other key.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("textRes",
            "defaultValue")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "textRes")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "defaultValue")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CellDTO {
        var textRes: Int? = null
        var defaultValue: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for either key fails here at once, rather than being
                // treated as a missing key.
                0 -> textRes = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("textRes", "textRes", reader)
                1 -> defaultValue = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultValue", "defaultValue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input throws here; for example, {"textRes":5} fails on
        // defaultValue. A repeated key keeps the last value read.
        return CellDTO(
                textRes = textRes ?: throw Util.missingProperty("textRes", "textRes", reader),
                defaultValue = defaultValue ?:
                        throw Util.missingProperty("defaultValue", "defaultValue", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CellDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("textRes")
        this.intAdapter.toJson(writer, value.textRes)
        writer.name("defaultValue")
        this.booleanAdapter.toJson(writer, value.defaultValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("CellDTO").append(')') }
}
