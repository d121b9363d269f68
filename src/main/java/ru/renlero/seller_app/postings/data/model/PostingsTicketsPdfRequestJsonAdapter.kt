/*
 * Reads and writes PostingsTicketsPdfRequest as an object with one required key, posting_ids.
 * Unknown keys are skipped. An explicit null fails immediately, and a missing key fails once the
 * object is closed.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PostingsTicketsPdfRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostingsTicketsPdfRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("posting_ids")

    /**
     * A Set-typed collection adapter, so duplicate ids in the JSON collapse: ["a","b","a"] decodes
     * to a set of a and b.
     */
    private val postingsIdAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "postingsId")

    override fun fromJson(reader: JsonReader): PostingsTicketsPdfRequest {
        reader.beginObject()

        var postingsId: Set<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> postingsId = postingsIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postingsId",
                                "posting_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes and yields an empty set; only an absent key or null is rejected.
        return PostingsTicketsPdfRequest(
            postingsId = postingsId
                    ?: throw Util.missingProperty("postingsId",
                            "posting_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostingsTicketsPdfRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("posting_ids")
        postingsIdAdapter.toJson(writer, value.postingsId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingsTicketsPdfRequest)"
}
