/*
 * Decodes and encodes EventEntity.Composer as a JSON object with the optional keys "slice", "cell"
 * and "custom", passing each value to its own nullable Moshi adapter. fromJson records in a bit
 * mask which keys it saw. If all three appeared, it calls the plain constructor. Otherwise it uses
 * a reflected defaults constructor, cached in constructorRef, so the missing fields take their
 * Kotlin default values.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.tracker.sendEvent.Cell

class EventEntity_ComposerJsonAdapter(moshi: Moshi) : JsonAdapter<EventEntity.Composer>() {

    /**
     * The index of each name here is the case number that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slice", "cell", "custom")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(), "slice"
    )

    private val nullableCellAdapter: JsonAdapter<Cell?> = moshi.adapter(
        Cell::class.java,
        emptySet(), "cell"
    )

    private val nullableCustomCellAdapter: JsonAdapter<Cell.CustomCell?> = moshi.adapter(
        Cell.CustomCell::class.java,
        emptySet(), "custom"
    )

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("EventEntity.Composer").append(')') }

    @Volatile
    private var constructorRef: Constructor<EventEntity.Composer>? = null

    override fun fromJson(reader: JsonReader): EventEntity.Composer? {
        var slice: Map<String, Any>? = null
        var cell: Cell? = null
        var custom: Cell.CustomCell? = null
        // Bits 0, 1 and 2 stand for slice, cell and custom. A bit still set means the key never
        // appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor rather than the field's default.
                    slice = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cell = nullableCellAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    custom = nullableCustomCellAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared: -1 with the low three bits cleared is ...11111000, which is -8.
        if (mask0 == -0x8) {
            return EventEntity.Composer(slice, cell, custom,
            )
        } else {
            // The lookup matches Kotlin's defaults constructor: the three fields, an Int mask
            // whose set bits choose each parameter's default, and a marker type. It is cached
            // after the first miss. Two threads racing here only repeat the reflective lookup.
            val localConstructor: Constructor<EventEntity.Composer>? =
                constructorRef ?: EventEntity.Composer::class.java.getDeclaredConstructor(
                    MutableMap::class.java,
                    Cell::class.java,
                    Cell.CustomCell::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor!!.newInstance(
                slice, cell, custom, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventEntity.Composer?) {
        if (value_ == null) {
            // Nulls are rejected here. A null Composer has to go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are always written, even when a value is null.
        writer.name("slice")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.slice)

        writer.name("cell")
        nullableCellAdapter.toJson(writer, value_.cell)

        writer.name("custom")
        nullableCustomCellAdapter.toJson(writer, value_.custom)

        writer.endObject()
    }
}
