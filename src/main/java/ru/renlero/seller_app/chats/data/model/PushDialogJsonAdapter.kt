/*
 * Reads and writes PushDialog as a JSON object with the fields id, type, title and state, using
 * Moshi. Field names are matched through a prebuilt options table whose positions select the when
 * branches in fromJson. Values are handled by delegate adapters obtained from Moshi for String,
 * Dialog.Type and Dialog.State. A JSON null for any of the four fields throws, a missing field
 * throws, and unknown fields are skipped.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushDialogJsonAdapter(moshi: Moshi) : JsonAdapter<PushDialog>() {

    /**
     * The order here fixes the indices that selectName returns: id is 0, type 1, title 2, state 3,
     * so any reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "state")

    /**
     * Shared by id and title; the emptySet means no qualifier annotations are applied.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "id"
    )

    private val typeAdapter: JsonAdapter<Dialog.Type> = moshi.adapter(
        Dialog.Type::class.java,
        kotlin.collections.emptySet(),
        "type"
    )

    private val stateAdapter: JsonAdapter<Dialog.State> = moshi.adapter(
        Dialog.State::class.java,
        kotlin.collections.emptySet(),
        "state"
    )

    override fun fromJson(reader: JsonReader): PushDialog {
        var id: String? = null
        var type: Dialog.Type? = null
        var title: String? = null
        var state: Dialog.State? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched option, or -1 for a name that is not in
            // options.
            when (reader.selectName(options)) {
                // A key that is present but holds null fails here with unexpectedNull; a repeated
                // key just overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                3 -> state = stateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)

                -1 -> {
                    // unknown name
                    reader.skipName()
                    // skipValue consumes the whole value, nested or not, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field never seen leaves its local null and throws missingProperty here; for example,
        // an object with only id, type and title fails on state.
        return PushDialog(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            type = type
                ?: throw Util.missingProperty("type", "type", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            state = state
                ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushDialog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all four fields in the fixed order id, type, title, state, each through the same
        // delegate adapter used for reading.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushDialog)"
}
