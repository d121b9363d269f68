/*
 * Reads and writes PreviewDTO as a JSON object with the keys text, images and date, passing each
 * value to an adapter obtained from the given Moshi instance. fromJson walks the object's names,
 * matches them by index through options, and keeps the last value seen for a repeated key. text
 * and date must be present and non-null, while images may be null or missing. toJson writes all
 * three keys in that order, including images when it is null.
 */
package ru.renlero.android.messenger.blocks.chat.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import ru.renlero.app.android.atoms.data.button.Icon

internal class PreviewDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewDTO>() {
    /**
     * The index order here sets the branch numbers in fromJson: 0 is text, 1 is images and 2 is
     * date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "images", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableListOfIconAdapter: JsonAdapter<List<Icon>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Icon::class.java), emptySet(), "images")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): PreviewDTO? {
        reader.beginObject()
        var text: String? = null
        var images: List<Icon>? = null
        var date: DateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        // An explicit JSON null fails here straight away, while a key that is
                        // absent fails only after the object ends, when the constructor arguments
                        // are checked.
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                1 -> images = nullableListOfIconAdapter.fromJson(reader)
                2 -> {
                    date = dateTimeAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
            }
        }
        reader.endObject()
        return PreviewDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            images = images,
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("images")
        nullableListOfIconAdapter.toJson(writer, value_.images)
        writer.name("date")
        dateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PreviewDTO").append(')')
    }
}
