/*
 * Reads and writes LabelStatusResponse through Moshi's streaming API. It hands the error string to
 * a String adapter and the status object to whatever adapter Moshi resolves for LabelStatusDTO.
 * Both delegate adapters and the name table are fetched once in the constructor and reused by
 * every call. fromJson gathers both fields into locals in any key order, skips unknown keys, and
 * checks for missing fields only after the object closes. toJson always writes error before
 * status.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.LabelStatusDTO

class LabelStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LabelStatusResponse>() {
    private val mOptions: JsonReader.Options
    private val errorAdapter: JsonAdapter<String>
    private val statusAdapter: JsonAdapter<LabelStatusDTO>

    override fun toString(): String {
        // The capacity of 41 equals 21 + 19 + 1, the exact length of the final string.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("LabelStatusResponse")
        sb.append(')')
        return sb.toString()
    }

    init {
        // Index 0 is error and index 1 is status, and fromJson's branches depend on this order, so
        // putting a name in front would shift them.
        val of = JsonReader.Options.of("error", "status")
        this.mOptions = of
        val adapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "error"
        )
        this.errorAdapter = adapter
        // The status adapter comes from the Moshi instance, so how the nested object is parsed
        // depends on what that instance has registered for LabelStatusDTO.
        val adapter2 =
            moshi.adapter<LabelStatusDTO>(LabelStatusDTO::class.java, emptySet(), "status")
        this.statusAdapter = adapter2
    }

    @Throws(IOException::class)
    override fun fromJson(mReader: JsonReader): LabelStatusResponse {
        mReader.beginObject()
        var status: LabelStatusDTO? = null
        var error: String? = null
        while (mReader.hasNext()) {
            // -1 means a key outside the table, such as a stray "code" field; it is skipped as
            // both name and value so the loop stays aligned on the next key.
            val selectName = mReader.selectName(this.mOptions)
            if (selectName != -1) {
                if (selectName == 0) {
                    error = this.errorAdapter.fromJson(mReader)
                    // error is non-nullable, so an explicit "error": null is rejected at the point
                    // it is read.
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", mReader)
                    }
                } else {
                    // With only two names in the table, selectName can only yield 1 on this
                    // branch.
                    if (selectName == 1) {
                        status = this.statusAdapter.fromJson(mReader)
                        if (status == null) {
                            throw Util.unexpectedNull("status", "status", mReader)
                        }
                    }
                }
            } else {
                mReader.skipName()
                mReader.skipValue()
            }
        }
        mReader.endObject()
        // error is checked first, so for an empty object {} the reported missing property is
        // error; status is reported only when error was present.
        if (error == null) {
            throw Util.missingProperty("error", "error", mReader)
        } else if (status != null) {
            return LabelStatusResponse(error, status)
        } else {
            throw Util.missingProperty(
                "status",
                "status",
                mReader
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(mWriter: JsonWriter, value: LabelStatusResponse?) {
        // Null values throw instead of being written as JSON null, and keys are always written in
        // the fixed order error then status, whatever order they arrived in.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mWriter.beginObject()
        mWriter.name("error")
        this.errorAdapter.toJson(mWriter, value.error)
        mWriter.name("status")
        this.statusAdapter.toJson(mWriter, value.status)
        mWriter.endObject()
    }
}
