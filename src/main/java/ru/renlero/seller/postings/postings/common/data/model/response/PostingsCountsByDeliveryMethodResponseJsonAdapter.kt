/*
 * Converts PostingsCountsByDeliveryMethodResponse to and from JSON, handing the postings_count
 * array to a List<CountsByDeliveryMethodDTO> adapter obtained from Moshi in the constructor. That
 * delegate and the one-entry name table are created once and shared by every fromJson and toJson
 * call. Reading accepts unknown keys and any key order. It fails with an exception that names both
 * postingsCount and postings_count when the array is null or absent.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByDeliveryMethodDTO

class PostingsCountsByDeliveryMethodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostingsCountsByDeliveryMethodResponse>() {
    private val mOptions: JsonReader.Options
    private val postingsCountAdapter: JsonAdapter<List<CountsByDeliveryMethodDTO>>

    override fun toString(): String {
        // 60 = 21 + 38 + 1, the exact length of the returned text for this longer class name.
        val sb = StringBuilder(60)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PostingsCountsByDeliveryMethodResponse")
        sb.append(')')
        return sb.toString()
    }

    init {
        val of = JsonReader.Options.of("postings_count")
        this.mOptions = of
        // The JSON key postings_count and the property name postingsCount differ, so the table
        // above holds the former and this call the latter.
        val adapter = moshi.adapter<List<CountsByDeliveryMethodDTO>>(
            Types.newParameterizedType(MutableList::class.java, CountsByDeliveryMethodDTO::class.java),
            emptySet(),
            "postingsCount"
        )
        this.postingsCountAdapter = adapter
    }

    @Throws(IOException::class)
    override fun fromJson(mReader: JsonReader): PostingsCountsByDeliveryMethodResponse {
        mReader.beginObject()
        var postingsCount: List<CountsByDeliveryMethodDTO>? = null
        while (mReader.hasNext()) {
            val selectName = mReader.selectName(this.mOptions)
            if (selectName == -1) {
                // Keys other than postings_count are consumed as name and value and ignored.
                mReader.skipName()
                mReader.skipValue()
            } else if (selectName == 0) {
                postingsCount = this.postingsCountAdapter.fromJson(mReader)
                // An explicit null array is rejected as soon as it is read, while an empty array
                // [] passes through as an empty list.
                if (postingsCount == null) {
                    throw Util.unexpectedNull(
                        "postingsCount",
                        "postings_count",
                        mReader
                    )
                }
            }
        }
        mReader.endObject()
        // postingsCount is null here only when postings_count never appeared; if the key is
        // repeated, the last list read is kept.
        if (postingsCount != null) {
            return PostingsCountsByDeliveryMethodResponse(postingsCount)
        }
        throw Util.missingProperty(
            "postingsCount",
            "postings_count",
            mReader
        )
    }

    @Throws(IOException::class)
    override fun toJson(mWriter: JsonWriter, value: PostingsCountsByDeliveryMethodResponse?) {
        // Null values are refused, and the list is written back under postings_count, so a value
        // read by fromJson goes out under the same key.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mWriter.beginObject()
        mWriter.name("postings_count")
        this.postingsCountAdapter.toJson(
            mWriter,
            value.postingsCount
        )
        mWriter.endObject()
    }
}
