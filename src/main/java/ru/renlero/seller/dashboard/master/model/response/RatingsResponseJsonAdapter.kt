/*
 * Converts RatingsResponse to and from a JSON object with one required "ratings" array. The
 * constructor gets a list adapter from Moshi with RatingDTO as the element type, so each element
 * is parsed by whatever RatingDTO adapter Moshi resolves. fromJson skips all other keys, and
 * toJson writes only "ratings".
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RatingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ratings")

    private val ratingsAdapter: JsonAdapter<List<RatingDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RatingDTO::class.java), emptySet(),
        "ratings")

    public override fun fromJson(reader: JsonReader): RatingsResponse {
        var ratings: List<RatingDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list; only a JSON null or a missing key fails.
                0 -> ratings = ratingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratings",
                        "ratings", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "ratings" throws only after endObject, so the whole object is consumed first.
        return RatingsResponse(
            ratings = ratings ?: throw Util.missingProperty("ratings", "ratings", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RatingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratings")
        ratingsAdapter.toJson(writer, value.ratings)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RatingsResponse)"
}
