/*
 * Serializes the general Cell type with Moshi by picking an adapter from the runtime class when
 * writing. Reading only produces CustomCell values or null, built from a JSON object.
 */
package ru.renlero.tracker.sendEvent.serializing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.tracker.sendEvent.Cell

internal class CellAdapter(private val moshi: Moshi) : JsonAdapter<Cell>() {

    /**
     * Compares exact Class objects, so any Cell subtype other than CustomCell gets null.
     */
    private fun findSerializingType(rowType: Class<out Cell>): JsonAdapter<out Cell>? {
        return when (rowType) {
            Cell.CustomCell::class.java -> moshi.adapter(Cell.CustomCell::class.java)
            else -> null
        }
    }

    /**
     * Reads every value as a string-keyed map and wraps it, whichever Cell subtype was written.
     */
    override fun fromJson(reader: JsonReader): Cell? =
        CellAdapterFactory.createCustomCellAdapter(moshi).fromJson(reader)

    override fun toJson(writer: JsonWriter, cell: Cell?) {

        if (cell == null) {
            writer.nullValue()
            return
        }

        val adapter = findSerializingType(cell.javaClass)

        // An unmatched subtype is written as JSON null rather than throwing.
        if (adapter == null) {
            writer.nullValue()
            return
        }

        // The cast is needed because JsonAdapter<out Cell> cannot accept a Cell argument.
        @Suppress("UNCHECKED_CAST") (adapter as JsonAdapter<Cell>).toJson(writer, cell)
    }
}
