/*
 * Converts RateDTO to and from JSON by hand. fromJson matches each key against a fixed option list
 * and hands its value to a per-field adapter built from the given Moshi. It builds the object only
 * after the whole JSON object is read. toJson writes rate, name and reasons in that order.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class RateDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RateDTO>() {
    /**
     * The index order here (0 rate, 1 name, 2 reasons) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rate", "name", "reasons"
    )

    private val rateAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "rate"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val reasonsAdapter: JsonAdapter<List<RateDTO.ReasonDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RateDTO.ReasonDTO::class.java), emptySet(),
        "reasons"
    )

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("RateDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): RateDTO {
        var rate: Int? = null
        var name: String? = null
        var reasons: List<RateDTO.ReasonDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key not in options; its name and value are skipped, so unknown fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rate = rateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "rate", "rate", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "name", "name", reader)
                // A JSON null here stays null, unlike rate and name, which throw.
                2 -> reasons = reasonsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing rate or name throws only after the object is consumed; a missing reasons key
        // leaves it null.
        return RateDTO(
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            reasons = reasons,
            )
    }

    override fun toJson(writer: JsonWriter, `value`: RateDTO?) {
        // Null input throws here; callers that must write null have to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        rateAdapter.toJson(writer, value.rate)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }
}
