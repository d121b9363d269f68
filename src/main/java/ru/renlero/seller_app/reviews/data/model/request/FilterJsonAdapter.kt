/*
 * Converts Filter to and from a JSON object with the keys query, rating and status. Three nested
 * adapters are taken from the Moshi instance once and handle the value of each key. fromJson
 * records in a bit mask which keys it read. If every key was read, it calls the normal
 * constructor. If any key is absent, it calls the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef. toJson always writes all three keys in a fixed order.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.reviews.data.model.response.ReviewStatus

class FilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter>() {
    /**
     * selectName returns the position in this list: 0 for query, 1 for rating and 2 for status, so
     * reordering it would send values to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "query",
            "rating",
            "status",
        )

    private val queryAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "query",
        )

    /**
     * The element type is the boxed Integer because a generic List cannot hold the primitive int.
     */
    private val ratingAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>?>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "rating",
        )

    /**
     * The name passed here only labels this adapter in messages; the JSON key it reads is still
     * status.
     */
    private val interactionStatusAdapter: JsonAdapter<List<ReviewStatus>?> =
        moshi.adapter<List<ReviewStatus>?>(
            Types.newParameterizedType(List::class.java, ReviewStatus::class.java),
            emptySet(),
            "interactionStatus",
        )

    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    override fun fromJson(reader: JsonReader): Filter {
        var query: String? = null
        var rating: List<Int>? = null
        var interactionStatus: List<ReviewStatus>? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = queryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    rating = ratingAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    interactionStatus = interactionStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 0, 1 and 2 gives 0xfffffff8, so this branch runs only
        // when all three keys were read, even if some of their values were JSON null.
        return if (mask0 == 0xfffffff8.toInt()) {
            Filter(
                query = query,
                rating = rating,
                interactionStatus = interactionStatus,
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults.
            val localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The default-argument constructor takes the three values, then an int whose set
                // bits mark which parameters get defaults, then a marker passed as null. For
                // example, if only rating was read, mask0 is 0xfffffffd, so query and
                // interactionStatus fall back to null.
                val constructorValue: Constructor<Filter> =
                    Filter::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorValue
                constructorValue
            } else {
                localConstructor
            }.newInstance(
                query,
                rating,
                interactionStatus,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Filter?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property is still named here; the writer's serializeNulls setting decides whether
        // a null is written or the key is dropped.
        writer.name("query")
        queryAdapter.toJson(writer, value.query)
        writer.name("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.name("status")
        interactionStatusAdapter.toJson(writer, value.interactionStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter)"
}
