/*
 * Reads and writes InfoByBikResponse as a JSON object whose only key, bik, carries the value of
 * the name property. Unknown keys are skipped and a repeated bik overwrites the earlier one. A
 * null or missing bik throws, and the error names both the property and the JSON key.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * {@code non-null} [JsonAdapter] for [InfoByBikResponse].
 */
public class InfoByBikResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoByBikResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bik")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")


    override fun toString(): String = "GeneratedJsonAdapter(InfoByBikResponse)"


    override fun fromJson(reader: JsonReader): InfoByBikResponse {
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull receives the property name and the JSON key separately, so
                    // the error for {"bik": null} mentions name as well as bik.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "bik",
                            reader)
                }
            }
        }

        reader.endObject()

        return InfoByBikResponse(
                name = name ?: throw Util.missingProperty("name", "bik", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: InfoByBikResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writing uses the same key bik, so output of toJson reads back through fromJson with the
        // same name value.
        writer.name("bik")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
