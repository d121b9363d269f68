/*
 * Converts UsefulnessDTO to and from a JSON object with two integer keys, "unuseful" and "useful".
 * Reading matches each name against a fixed options table by index and stores its value in a
 * nullable local. The DTO is built only after the object closes, so the keys may come in any
 * order. Writing always emits both keys in the same order.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class UsefulnessDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UsefulnessDTO>() {
    /**
     * The position of each name here is what selectName returns: 0 for unuseful, 1 for useful, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unuseful", "useful")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unuseful")

    public override fun fromJson(reader: JsonReader): UsefulnessDTO {
        reader.beginObject()
        var unuseful: Int? = null
        var useful: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once; a key that never appears throws
                // later, when the DTO is built.
                0 -> unuseful = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unuseful", "unuseful", reader)
                1 -> useful = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useful", "useful",
                        reader)
            }
        }
        reader.endObject()
        return UsefulnessDTO(
                unuseful = unuseful ?: throw Util.missingProperty("unuseful", "unuseful", reader),
                useful = useful ?: throw Util.missingProperty("useful", "useful", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UsefulnessDTO?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unuseful")
        this.intAdapter.toJson(writer, value_.unuseful)
        writer.name("useful")
        this.intAdapter.toJson(writer, value_.useful)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(")
            append("UsefulnessDTO")
            append(')')
        }
}
