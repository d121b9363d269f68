/*
 * Streams PostingListResponse to and from JSON. The constructor fetches a String adapter for
 * cursor and, for postings, a List<PostingDTO> adapter requested with the SkipBadElements
 * qualifier, so the Moshi instance must supply an adapter for that annotation. Those two adapters
 * and the two-name table are shared by all later calls. fromJson fills locals for both keys in any
 * order, skips other keys and validates only after the object ends. toJson writes postings and
 * then cursor.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class PostingListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostingListResponse>() {
    private val mOptions: JsonReader.Options
    private val cursorAdapter: JsonAdapter<String>
    private val postingsAdapter: JsonAdapter<List<PostingDTO>>

    override fun toString(): String {
        // 41 = 21 + 19 + 1 characters, the exact size of the string built.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PostingListResponse")
        sb.append(')')
        return sb.toString()
    }

    init {
        // postings is index 0 and cursor is index 1, and fromJson's branches rely on this order.
        val of = JsonReader.Options.of("postings", "cursor")
        this.mOptions = of
        // The postings adapter is qualified with @SkipBadElements
        val adapter = moshi.adapter<List<PostingDTO>>(
            Types.newParameterizedType(MutableList::class.java, PostingDTO::class.java),
            setOf(SkipBadElements()),
            "postings"
        )
        this.postingsAdapter = adapter
        // cursor uses an unqualified String adapter from the same Moshi instance.
        val adapter2 =
            moshi.adapter<String>(String::class.java, emptySet(), "cursor")
        this.cursorAdapter = adapter2
    }

    @Throws(IOException::class)
    override fun fromJson(mReader: JsonReader): PostingListResponse {
        var cursor: String? = null
        mReader.beginObject()
        var postings: List<PostingDTO>? = null
        while (mReader.hasNext()) {
            val selectName = mReader.selectName(this.mOptions)
            if (selectName != -1) {
                if (selectName == 0) {
                    // Whatever the qualified adapter returns becomes the list as is; only a null
                    // result, as for "postings": null, is refused.
                    postings = this.postingsAdapter.fromJson(mReader)
                    if (postings == null) {
                        throw Util.unexpectedNull("postings", "postings", mReader)
                    }
                } else {
                    if (selectName == 1) {
                        // A repeated cursor key overwrites the earlier one, because the loop keeps
                        // no record of duplicates.
                        cursor = this.cursorAdapter.fromJson(mReader)
                        if (cursor == null) {
                            throw Util.unexpectedNull("cursor", "cursor", mReader)
                        }
                    }
                }
            } else {
                mReader.skipName()
                mReader.skipValue()
            }
        }
        mReader.endObject()
        // postings is checked before cursor, so a body with neither, such as {}, reports postings
        // as missing, and a body with only postings reports cursor.
        if (postings == null) {
            throw Util.missingProperty("postings", "postings", mReader)
        } else if (cursor != null) {
            return PostingListResponse(postings, cursor)
        } else {
            throw Util.missingProperty("cursor", "cursor", mReader)
        }
    }

    @Throws(IOException::class)
    override fun toJson(mWriter: JsonWriter, value: PostingListResponse?) {
        // Null is refused rather than written. The list goes out through the same qualified
        // adapter used for reading.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mWriter.beginObject()
        mWriter.name("postings")
        this.postingsAdapter.toJson(mWriter, value.postings)
        mWriter.name("cursor")
        this.cursorAdapter.toJson(mWriter, value.cursor)
        mWriter.endObject()
    }
}
