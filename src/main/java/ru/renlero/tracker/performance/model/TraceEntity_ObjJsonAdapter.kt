/*
 * Converts a TraceEntity.Obj to and from a JSON object with "type" and "id" keys. It uses the same
 * scheme as the Metric adapter. Unknown keys are skipped, and a bit mask marks which keys were
 * seen. That mask chooses between the plain constructor and Kotlin's defaults constructor.
 */
package ru.renlero.tracker.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class TraceEntity_ObjJsonAdapter(moshi: Moshi): JsonAdapter<TraceEntity.Obj>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    /**
     * Both String properties share this one adapter. The "type" name only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "type")

    @Volatile
    private var constructorRef: Constructor<TraceEntity.Obj>? = null

    override fun fromJson(reader: JsonReader): TraceEntity.Obj {
        var type: String? = null
        var id: String? = null
        // Bit 0 is cleared when "type" is read and bit 1 when "id" is read. A bit still set makes
        // that parameter fall back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when both bits are cleared. If "id" is missing, the mask stays
        // 0xfffffffd and the branch below runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return TraceEntity.Obj(
                    type = type,
                    id = id
            )
        } else {
            // The constructor takes the two strings, the mask and a marker. The lookup is cached
            // after its first use.
            val localConstructor: Constructor<TraceEntity.Obj> = this.constructorRef ?:
                    TraceEntity.Obj::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    type,
                    id,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Obj throws here, so nullable values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: TraceEntity.Obj?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.endObject()
    }

    /**
     * 37 is 21 characters of prefix, plus 15 for "TraceEntity.Obj", plus the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TraceEntity.Obj").append(')')
    }
}
