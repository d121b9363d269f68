/*
 * Converts a CustomCell to and from a JSON object by delegating to a string-keyed map adapter,
 * wrapping or unwrapping its data.
 */
package ru.renlero.tracker.sendEvent.serializing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import ru.renlero.tracker.sendEvent.Cell

internal class CustomCellAdapter(
    private val adapter: JsonAdapter<Map<String, Any>>
) : JsonAdapter<Cell.CustomCell>() {
    /**
     * A JSON null yields null instead of an empty cell.
     */
    override fun fromJson(reader: JsonReader) = adapter.fromJson(reader)?.let {
        Cell.CustomCell(it)
    }

    override fun toJson(writer: JsonWriter, value: Cell.CustomCell?) {
        adapter.toJson(writer, value?.data)
    }
}
