/*
 * Reads and writes Filter as JSON with Moshi, handing each field to an adapter for its type.
 * fromJson matches keys against options, skips unknown ones, and records in a bit mask which
 * fields appeared. When any field is missing, it builds Filter through the Kotlin
 * default-arguments constructor, found by reflection and kept in constructorRef, so missing fields
 * take their declared defaults.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    /**
     * Order matters: selectName returns the index of the matched key here, 0 for query, 1 for
     * rating and 2 for status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "rating", "status")

    private val queryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "query")

    private val ratingAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "rating")

    private val interactionStatusAdapter: JsonAdapter<List<ReviewStatusDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ReviewStatusDTO::class.java), emptySet(), "interactionStatus")

    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    override fun fromJson(reader: JsonReader): Filter {
        var query: String? = null
        var rating: List<Int>? = null
        var interactionStatus: List<ReviewStatusDTO>? = null
        // Every bit starts set; reading a field clears its bit, even when the JSON value is null.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // query
                    query = queryAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    // rating
                    rating = ratingAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    // status
                    interactionStatus = interactionStatusAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were read, so no defaults are needed
        return if (_mask0 == -8) {
            Filter(
                query = query,
                rating = rating,
                interactionStatus = interactionStatus
            )
        } else {
            val localConstructor: Constructor<Filter> = this.constructorRef ?:
                Filter::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                query, rating, interactionStatus, _mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, _value: Filter?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always named, but null values are dropped unless the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("query")
        queryAdapter.toJson(writer, _value.query)
        writer.name("rating")
        ratingAdapter.toJson(writer, _value.rating)
        writer.name("status")
        interactionStatusAdapter.toJson(writer, _value.interactionStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Filter").append(')')
    }
}
