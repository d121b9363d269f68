/*
 * Converts a TraceEntity.Metric to and from a JSON object with "type" and "value" keys. fromJson
 * reads the keys in any order and records in a bit mask which ones appeared. It then calls the
 * plain constructor or, if a key was absent, Kotlin's defaults constructor. toJson writes both
 * keys in a fixed order.
 */
package ru.renlero.tracker.performance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class TraceEntity_MetricJsonAdapter(moshi: Moshi): JsonAdapter<TraceEntity.Metric>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "type")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet<Annotation>(),
            "value")

    @Volatile
    private var constructorRef: Constructor<TraceEntity.Metric>? = null

    override fun fromJson(reader: JsonReader): TraceEntity.Metric {
        var type: String? = null
        var value: Double? = null
        // Every bit starts set, bit 0 for type and bit 1 for value. A bit still set after the loop
        // tells the defaults constructor to use that parameter's default. A key given as JSON null
        // still clears its bit, so the field gets null and not its default. If a key repeats, the
        // last one wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = doubleAdapter.fromJson(reader)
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
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read. For example, input
        // holding only "type" leaves 0xfffffffe, and value then takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return TraceEntity.Metric(
                    type = type,
                    value = value
            )
        } else {
            // The reflective lookup runs once and is cached in the volatile field. Two threads
            // racing here just find the same constructor twice.
            val localConstructor: Constructor<TraceEntity.Metric> = this.constructorRef ?:
                    TraceEntity.Metric::class.java.getDeclaredConstructor(String::class.java,
                            Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    type,
                    value,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: TraceEntity.Metric?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.name("value")
        doubleAdapter.toJson(writer, `value`.value)
        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for the type name, and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TraceEntity.Metric").append(')')
    }
}
