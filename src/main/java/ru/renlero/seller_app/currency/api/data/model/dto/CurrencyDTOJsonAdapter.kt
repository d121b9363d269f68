package ru.renlero.seller_app.currency.api.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrencyDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyDTO>() {
    /**
     * The index order of these names must match the branches in fromJson. Reordering them sends
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "code",
        "integer_part_limit_when_editing", "decimal_places")

    /**
     * This one String adapter reads and writes all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "symbol")

    override fun fromJson(reader: JsonReader): CurrencyDTO {
        reader.beginObject()

        var symbol: String? = null

        var code: String? = null

        var integerPartLimitWhenEditing: String? = null

        var decimalPlaces: String? = null

        while(reader.hasNext()) {
            // Unknown keys are skipped along with their values, so extra fields in the payload are
            // ignored.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()

                    reader.skipValue()
                }
                // An explicit JSON null fails at once, before the object is finished.
                0 -> symbol = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("symbol", "symbol", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> integerPartLimitWhenEditing =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integerPartLimitWhenEditing",
                            "integer_part_limit_when_editing", reader)
                3 -> decimalPlaces =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimalPlaces", "decimal_places",
                            reader)
            }
        }

        reader.endObject()

        // A key absent from the object fails here. A repeated key keeps its last value.
        return CurrencyDTO(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            integerPartLimitWhenEditing = integerPartLimitWhenEditing ?: throw Util.missingProperty(
                "integerPartLimitWhenEditing", "integer_part_limit_when_editing", reader),
            decimalPlaces = decimalPlaces ?: throw Util.missingProperty("decimalPlaces", "decimal_places", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrencyDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("integer_part_limit_when_editing")
        stringAdapter.toJson(writer, value.integerPartLimitWhenEditing)

        writer.name("decimal_places")
        stringAdapter.toJson(writer, value.decimalPlaces)

        writer.endObject()

    }

    override fun toString(): String = StringBuilder(33)
        .append("GeneratedJsonAdapter(CurrencyDTO)").toString()
}
