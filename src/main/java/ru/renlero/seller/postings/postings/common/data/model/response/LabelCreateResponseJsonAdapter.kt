/*
 * Converts LabelCreateResponse to and from JSON by walking the object with Moshi's streaming
 * reader and writer. The constructor builds the name table and gets a String adapter from the
 * Moshi instance once, and every fromJson and toJson call reuses both. Reading collects task_id
 * into a local and skips any other key. It builds the object only after the closing brace, so a
 * missing or null task_id ends in an exception rather than an object.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class LabelCreateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LabelCreateResponse>() {
    private val mOptions: JsonReader.Options
    private val taskIdAdapter: JsonAdapter<String>

    override fun toString(): String {
        // 41 is the exact length of the result: 21 characters of prefix, 19 for the class name and
        // 1 for the parenthesis, so the builder never has to grow.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("LabelCreateResponse")
        sb.append(')')
        return sb.toString()
    }

    init {
        // The option table lets selectName match task_id and report it as index 0; the order of
        // names here fixes the indices that fromJson branches on.
        val of = JsonReader.Options.of("task_id")
        this.mOptions = of
        val adapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "taskId"
        )
        this.taskIdAdapter = adapter
    }

    @Throws(IOException::class)
    override fun fromJson(mReader: JsonReader): LabelCreateResponse {
        var taskId: String? = null
        mReader.beginObject()
        while (mReader.hasNext()) {
            // selectName returns -1 for any key not in the table and leaves that name unread, so
            // both skipName and skipValue are needed to move past it; for {"x":1,"task_id":"a"} it
            // skips x and then reads "a".
            when (mReader.selectName(this.mOptions)) {
                -1 -> {
                    mReader.skipName()
                    mReader.skipValue()
                }

                0 -> {
                    // A repeated task_id key overwrites the earlier value, while an explicit JSON
                    // null stops parsing at once instead of waiting for the end of the object.
                    taskId = this.taskIdAdapter.fromJson(mReader)
                    if (taskId == null) {
                        throw Util.unexpectedNull("taskId", "task_id", mReader)
                    }
                }
            }
        }
        mReader.endObject()
        // taskId can still be null here only if the key never appeared, as with {};
        // missingProperty reports both the Kotlin name and the JSON name.
        if (taskId != null) {
            return LabelCreateResponse(taskId)
        }
        throw Util.missingProperty(
            "taskId",
            "task_id",
            mReader
        )
    }

    @Throws(IOException::class)
    override fun toJson(mWriter: JsonWriter, value: LabelCreateResponse?) {
        // The adapter never writes null itself; callers that may pass null have to use the
        // nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mWriter.beginObject()
        mWriter.name("task_id")
        this.taskIdAdapter.toJson(mWriter, value.taskId)
        mWriter.endObject()
    }
}
