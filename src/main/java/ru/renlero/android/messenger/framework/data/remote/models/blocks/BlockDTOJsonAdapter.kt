/*
 * Reads one block of an item into a [BlockDTO]. name, version and state are required; vertical may
 * be absent or null. The state is not decoded here but kept as raw JSON text, so each kind of
 * block can parse it later into its own type, and writing puts that text back as JSON. Fields are
 * written in a fixed order regardless of the order in which they were read.
 */
package ru.renlero.android.messenger.framework.data.remote.models.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.renlero.android.messenger.framework.data.remote.parser.DataStringJsonAdapter

/**
 * Moshi adapter for [BlockDTO]; the block's state is kept as its raw JSON text.
 */
class BlockDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version", "vertical", "state")

    /**
     * Serves both name and vertical.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * version must be a JSON number that fits a Long: 3 reads as 3L, while a fractional value such
     * as 3.5 fails the read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "version")

    private val stateAdapter: JsonAdapter<String> = DataStringJsonAdapter()

    override fun fromJson(reader: JsonReader): BlockDTO {
        var name: String? = null
        var version: Long? = null
        var vertical: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> version = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                // No null check: null and absence both leave vertical null.
                2 -> vertical = stringAdapter.fromJson(reader)
                // The raw-text adapter returns null only for a JSON null, so "state": null fails
                // here, while "state": {"text":"hi"} is stored as the string {"text":"hi"}.
                3 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BlockDTO(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            vertical = vertical,
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlockDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.name("vertical")
        stringAdapter.toJson(writer, value_.vertical)
        writer.name("state")
        // The text is written back unchanged as a JSON value, not as a quoted string.
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BlockDTO)"
}
