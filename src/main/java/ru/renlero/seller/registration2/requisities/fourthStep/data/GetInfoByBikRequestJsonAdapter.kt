/*
 * Converts GetInfoByBikRequest to and from a JSON object with one string key, bik. Reading walks
 * the object key by key, keeps the last bik value seen and skips every other key. It fails if bik
 * is null or absent. Writing always emits exactly that one key.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * {@code non-null} [JsonAdapter] for [GetInfoByBikRequest].
 */
public class GetInfoByBikRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetInfoByBikRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bik")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bik")


    override fun toString(): String = "GeneratedJsonAdapter(GetInfoByBikRequest)"


    override fun fromJson(reader: JsonReader): GetInfoByBikRequest {
        var bik: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, here 0 for bik, or -1 for any key not
            // listed, whose name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bik = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bik", "bik", reader)
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves bik null, so {} fails here, while {"bik": null} already
        // failed inside the loop.
        return GetInfoByBikRequest(
                bik = bik ?: throw Util.missingProperty("bik", "bik", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: GetInfoByBikRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bik")
        stringAdapter.toJson(writer, value.bik)
        writer.endObject()
    }
}
