/*
 * Converts DialogResponse to and from JSON. fromJson walks the object once, routes each key by its
 * index in options into a nullable local and builds the object after endObject, so key order in
 * the JSON is free. Every field except marks is required and non-null. toJson writes all eleven
 * keys in fixed order. The sub-adapters come from the Moshi passed in and are resolved once, when
 * the adapter is constructed.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDateTime

internal class DialogResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DialogResponse>() {
    /**
     * The position of each name is the number used in fromJson's when; inserting a key in the
     * middle shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "item_id",
        "id",
        "type",
        "marks",
        "title",
        "preview",
        "updated_at",
        "total",
        "unread",
        "last_read_message_id",
        "state"
    )

    /**
     * One string adapter serves all five string fields: item_id, id, title, preview and
     * last_read_message_id.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Both enum adapters accept only the exact constant names; for example "GROUP" for type throws
     * JsonDataException.
     */
    private val typeAdapter = moshi.adapter<DialogResponse.Type>(
        DialogResponse.Type::class.java, emptySet(), "type"
    )

    private val listOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "marks"
    )

    /**
     * Moshi has no built-in adapter for java.time types, so this lookup works only if the Moshi
     * passed in has one registered; otherwise the constructor throws.
     */
    private val localDateTimeAdapter =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "updatedAt")

    /**
     * javaPrimitiveType gives int.class, so total and unread are read as ints; a value such as 2.5
     * or 3000000000 fails with JsonDataException.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "total")

    private val stateAdapter = moshi.adapter<DialogResponse.State>(
        DialogResponse.State::class.java, emptySet(), "state"
    )

    override fun toString() = "GeneratedJsonAdapter(DialogResponse)"

    override fun fromJson(reader: JsonReader): DialogResponse {
        var id: String? = null
        var opponentId: String? = null
        var type: DialogResponse.Type? = null
        var marks: List<String>? = null
        var title: String? = null
        var preview: String? = null
        var updatedAt: LocalDateTime? = null
        var total: Int? = null
        var unread: Int? = null
        var lastReadMessageId: String? = null
        var state: DialogResponse.State? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch 0 is item_id and fills id, while branch 1 is id and fills opponentId;
                // swapping them would silently mix the two ids.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "item_id", reader
                )

                1 -> opponentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "opponentId", "id", reader
                )

                2 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )

                // marks is the only optional field: an absent key or JSON null leaves it null,
                // with no exception.
                3 -> marks = listOfStringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title", "title", reader
                )

                5 -> preview = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "preview", "preview", reader
                )

                6 -> updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "updatedAt", "updated_at", reader
                )

                7 -> total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "total", "total", reader
                )

                8 -> unread = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "unread", "unread", reader
                )

                9 -> lastReadMessageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "lastReadMessageId", "last_read_message_id", reader
                )

                10 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "state", "state", reader
                )

                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key throws missingProperty naming both property and JSON key; for
        // example, without unread, the dialog is not built even if all other keys are present.
        return DialogResponse(
            id = id ?: throw missingProperty("id", "item_id", reader),
            opponentId = opponentId ?: throw missingProperty("opponentId", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            marks = marks,
            title = title ?: throw missingProperty("title", "title", reader),
            preview = preview ?: throw missingProperty("preview", "preview", reader),
            updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
            total = total ?: throw missingProperty("total", "total", reader),
            unread = unread ?: throw missingProperty("unread", "unread", reader),
            lastReadMessageId = lastReadMessageId ?: throw missingProperty(
                "lastReadMessageId", "last_read_message_id", reader
            ),
            state = state ?: throw missingProperty("state", "state", reader)
        )
    }

    /**
     * Writing a null dialog throws, so nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DialogResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("id")
        stringAdapter.toJson(writer, value_.opponentId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("marks")
        listOfStringAdapter.toJson(writer, value_.marks)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("preview")
        stringAdapter.toJson(writer, value_.preview)
        writer.name("updated_at")
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("unread")
        intAdapter.toJson(writer, value_.unread)
        writer.name("last_read_message_id")
        stringAdapter.toJson(writer, value_.lastReadMessageId)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
