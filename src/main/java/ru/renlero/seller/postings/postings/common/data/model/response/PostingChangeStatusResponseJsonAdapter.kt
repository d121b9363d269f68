/*
 * Maps PostingChangeStatusResponse to and from JSON, passing the single statuses array to a list
 * adapter that Moshi builds for List<PostingChangeStatusDTO>. The constructor resolves that
 * adapter and the one-name option table once. fromJson and toJson only stream around it, opening
 * and closing the enclosing object. An absent or null statuses key ends parsing with an exception,
 * while an empty array is accepted.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingChangeStatusDTO

class PostingChangeStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostingChangeStatusResponse>() {
    private val mOptions: JsonReader.Options
    private val statusesAdapter: JsonAdapter<List<PostingChangeStatusDTO>>

    override fun toString(): String {
        // 49 = 21 + 27 + 1, the exact length of the returned string.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PostingChangeStatusResponse")
        sb.append(')')
        return sb.toString()
    }

    init {
        val of = JsonReader.Options.of("statuses")
        this.mOptions = of
        // MutableList::class.java is java.util.List on the JVM, so this requests
        // List<PostingChangeStatusDTO>; the element handling is whatever Moshi resolves for that
        // class.
        val adapter = moshi.adapter<List<PostingChangeStatusDTO>>(
            Types.newParameterizedType(MutableList::class.java, PostingChangeStatusDTO::class.java),
            emptySet(),
            "statuses"
        )
        this.statusesAdapter = adapter
    }

    @Throws(IOException::class)
    override fun fromJson(mReader: JsonReader): PostingChangeStatusResponse {
        mReader.beginObject()
        var statuses: List<PostingChangeStatusDTO>? = null
        while (mReader.hasNext()) {
            val selectName = mReader.selectName(this.mOptions)
            // Unknown keys are skipped whole, name and value, because selectName does not consume
            // a name it fails to match.
            if (selectName == -1) {
                mReader.skipName()
                mReader.skipValue()
            } else if (selectName == 0) {
                statuses = this.statusesAdapter.fromJson(mReader)
                // A null list from the delegate, as for "statuses": null, is refused at once,
                // while [] passes and becomes an empty list.
                if (statuses == null) {
                    throw Util.unexpectedNull("statuses", "statuses", mReader)
                }
            }
        }
        mReader.endObject()
        // statuses stays null only when the key never appeared, as in {}; if the key is repeated,
        // the last array read is kept.
        if (statuses != null) {
            return PostingChangeStatusResponse(statuses)
        }
        throw Util.missingProperty(
            "statuses",
            "statuses",
            mReader
        )
    }

    @Throws(IOException::class)
    override fun toJson(mWriter: JsonWriter, value: PostingChangeStatusResponse?) {
        // Null is refused with a NullPointerException, and nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mWriter.beginObject()
        mWriter.name("statuses")
        this.statusesAdapter.toJson(mWriter, value.statuses)
        mWriter.endObject()
    }
}
