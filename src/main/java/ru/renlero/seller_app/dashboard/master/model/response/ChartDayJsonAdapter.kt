/*
 * Converts ChartDay to and from a JSON object with ten keys, using one Moshi adapter per field
 * type: LocalDate, primitive Boolean, primitive Double, boxed Double and primitive Int. fromJson
 * scans the keys in any order into nullable locals and builds the ChartDay once the object is
 * closed. Six keys are required, and the four *_delta values stay null when they are absent or
 * null. toJson writes the keys in the same order as the options list.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * Moshi adapter for [ChartDay].
 */
class ChartDayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChartDay>() {

    /**
     * selectName returns a position in this list, so branch 0 is date and branch 9 is
     * quantity_bought_out_delta; names and when branches must stay in step.
     */
    private val options = JsonReader.Options.of(
        "date",
        "present",
        "sum",
        "sum_delta",
        "sum_delivered",
        "sum_delivered_delta",
        "quantity_ordered",
        "quantity_ordered_delta",
        "quantity_bought_out",
        "quantity_bought_out_delta",
    )

    /**
     * The Moshi instance passed in must be able to supply a LocalDate adapter, otherwise this
     * lookup throws and the adapter cannot be created.
     */
    private val dateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "date")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPresent")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "sum")
    /**
     * Double is looked up twice: the primitive form for the required sums and the boxed
     * javaObjectType form for the deltas, which can yield null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "sumDelta")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "orderedCount")

    override fun fromJson(reader: JsonReader): ChartDay {
        reader.beginObject()
        // Each local stays null until its key is seen, so null after the loop means the key was
        // absent; a repeated key keeps its last value.
        var date: LocalDate? = null
        var present: Boolean? = null
        var sum: Double? = null
        var sumDelta: Double? = null
        var sumDelivered: Double? = null
        var sumDeliveredDelta: Double? = null
        var orderedCount: Int? = null
        var orderedCountDelta: Double? = null
        var deliveredCount: Int? = null
        var deliveredCountDelta: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                // unexpectedNull gets the Kotlin property name first and the JSON key second, so
                // errors name both, for example isPresent and present.
                1 -> present = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPresent", "present", reader)
                2 -> sum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum", "sum", reader)
                // A delta takes whatever the nullable adapter returns, so an explicit JSON null is
                // stored as null without an error.
                3 -> sumDelta = nullableDoubleAdapter.fromJson(reader)
                4 -> sumDelivered = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumDelivered", "sum_delivered", reader)
                5 -> sumDeliveredDelta = nullableDoubleAdapter.fromJson(reader)
                6 -> orderedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderedCount", "quantity_ordered", reader)
                7 -> orderedCountDelta = nullableDoubleAdapter.fromJson(reader)
                8 -> deliveredCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveredCount", "quantity_bought_out", reader)
                9 -> deliveredCountDelta = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still unread after selectName; skipping it and then
                    // its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so for example an object lacking
        // sum_delivered is read fully and then fails with missingProperty for sumDelivered and
        // sum_delivered.
        return ChartDay(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            isPresent = present ?: throw Util.missingProperty("isPresent", "present", reader),
            sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
            sumDelta = sumDelta,
            sumDelivered = sumDelivered ?: throw Util.missingProperty("sumDelivered", "sum_delivered", reader),
            sumDeliveredDelta = sumDeliveredDelta,
            orderedCount = orderedCount ?: throw Util.missingProperty("orderedCount", "quantity_ordered", reader),
            orderedCountDelta = orderedCountDelta,
            deliveredCount = deliveredCount ?: throw Util.missingProperty("deliveredCount", "quantity_bought_out", reader),
            deliveredCountDelta = deliveredCountDelta,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChartDay?) {
        // A null ChartDay is not written as JSON null; a nullable result needs the nullSafe()
        // wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("present")
        booleanAdapter.toJson(writer, value.isPresent)
        writer.name("sum")
        doubleAdapter.toJson(writer, value.sum)
        writer.name("sum_delta")
        // Deltas go through the boxed adapter, so a null value is passed on without unboxing.
        nullableDoubleAdapter.toJson(writer, value.sumDelta)
        writer.name("sum_delivered")
        doubleAdapter.toJson(writer, value.sumDelivered)
        writer.name("sum_delivered_delta")
        nullableDoubleAdapter.toJson(writer, value.sumDeliveredDelta)
        writer.name("quantity_ordered")
        intAdapter.toJson(writer, value.orderedCount)
        writer.name("quantity_ordered_delta")
        nullableDoubleAdapter.toJson(writer, value.orderedCountDelta)
        writer.name("quantity_bought_out")
        intAdapter.toJson(writer, value.deliveredCount)
        writer.name("quantity_bought_out_delta")
        nullableDoubleAdapter.toJson(writer, value.deliveredCountDelta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChartDay)"
}
