/*
 * Decodes and encodes PostingsResponse with both keys required. fromJson reads keys in any order
 * into nullable locals and skips unknown ones. It fails on an explicit null at once, or on a
 * missing key after the object closes. The postings list goes through the qualified adapter below,
 * so its element handling comes from the SkipBadElements adapter rather than the plain list
 * adapter.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class PostingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postings",
            "has_next")

    // Qualified with @SkipBadElements so that malformed postings are dropped instead of failing the list
    private val postingsAdapter: JsonAdapter<List<Posting>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Posting::class.java), setOf(SkipBadElements()), "postings")

    /**
     * has_next must be a JSON boolean; this adapter is looked up without qualifiers.
     */
    private val hasNextAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    override fun fromJson(reader: JsonReader): PostingsResponse {
        reader.beginObject()

        var postings: List<Posting>? = null
        var hasNext: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty postings array is accepted and gives an empty list; only null is
                // rejected here.
                0 -> postings = postingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postings",
                                "postings", reader)
                1 -> hasNext = hasNextAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNext",
                                "has_next", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"postings":[]} fails here with missingProperty for has_next, since the flag
        // has no default.
        return PostingsResponse(
            postings = postings
                    ?: throw Util.missingProperty("postings", "postings", reader),
            hasNext = hasNext ?: throw Util.missingProperty("hasNext",
                    "has_next", reader)
        )
    }

    /**
     * Writes postings through the same qualified adapter, so encoding also follows that adapter's
     * rules.
     */
    override fun toJson(writer: JsonWriter, value: PostingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("postings")
        postingsAdapter.toJson(writer, value.postings)
        writer.name("has_next")
        hasNextAdapter.toJson(writer, value.hasNext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingsResponse)"
}
