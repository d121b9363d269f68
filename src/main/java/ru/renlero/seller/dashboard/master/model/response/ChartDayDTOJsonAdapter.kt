/*
 * Converts ChartDayDTO to and from a JSON object with ten keys. fromJson reads keys in any order
 * into nullable locals, skips unknown ones, and builds the DTO only after the object closes. A
 * required value that is absent throws a missing-property error naming both the Kotlin property
 * and the JSON key, while an absent delta simply stays null. toJson writes all ten keys in a fixed
 * order, routing each value through the adapter for its type.
 */
package ru.renlero.seller.dashboard.master.model.response

import androidx.activity.MainThreadExecutor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import com.squareup.moshi.internal.Util

internal class ChartDayDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChartDayDTO>() {
    /**
     * Positions in this list are the indices that selectName returns, so inserting or reordering a
     * key means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "present",
        "sum",
        "sum_delta",
        "sum_delivered",
        "sum_delivered_delta",
        "quantity_ordered",
        "quantity_ordered_delta",
        "quantity_bought_out",
        "quantity_bought_out_delta"
    )

    /**
     * Construction asks the Moshi instance for a LocalDate adapter, so that instance must be able
     * to supply one or this constructor fails.
     */
    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPresent")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "sum")
    /**
     * The boxed Double class is requested here, unlike the primitive one above, so that a JSON
     * null for a delta reads as null rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "sumDelta")
    /**
     * One Int adapter serves both quantity_ordered and quantity_bought_out.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderedCount")

    override fun fromJson(reader: JsonReader): ChartDayDTO? {
        var date: LocalDate? = null
        var present: Boolean? = null
        var sum: Double? = null
        // Delta locals are never checked after the loop, so an absent key and an explicit null
        // both end up as null in the DTO.
        var sumDelta: Double? = null
        var sumDelivered: Double? = null
        var sumDeliveredDelta: Double? = null
        var orderedCount: Int? = null
        var orderedDelta: Double? = null
        var deliveredCount: Int? = null
        var deliveredDelta: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    // The error names isPresent, the Kotlin property, alongside present, the JSON
                    // key.
                    present = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPresent", "present", reader)
                }
                2 -> {
                    sum = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum", "sum", reader)
                }
                3 -> {
                    sumDelta = this.nullableDoubleAdapter.fromJson(reader)
                }
                4 -> {
                    sumDelivered = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumDelivered", "sum_delivered", reader)
                }
                5 -> {
                    sumDeliveredDelta = this.nullableDoubleAdapter.fromJson(reader)
                }
                6 -> {
                    orderedCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderedCount", "quantity_ordered", reader)
                }
                7 -> {
                    orderedDelta = this.nullableDoubleAdapter.fromJson(reader)
                }
                8 -> {
                    deliveredCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveredCount", "quantity_bought_out", reader)
                }
                9 -> {
                    deliveredDelta = this.nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Required fields are checked here rather than in the loop because only after endObject is
        // it known that a key never appeared. For example, an object lacking sum_delivered gets
        // through the loop and throws at the sumDelivered argument before the DTO exists.
        return ChartDayDTO(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            isPresent = present ?: throw Util.missingProperty("isPresent", "present", reader),
            sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
            sumDelta = sumDelta,
            sumDelivered = sumDelivered ?: throw Util.missingProperty("sumDelivered", "sum_delivered", reader),
            sumDeliveredDelta = sumDeliveredDelta,
            orderedCount = orderedCount ?: throw Util.missingProperty("orderedCount", "quantity_ordered", reader),
            orderedDelta = orderedDelta,
            deliveredCount = deliveredCount ?: throw Util.missingProperty("deliveredCount", "quantity_bought_out", reader),
            deliveredDelta = deliveredDelta,
        )
    }

    /**
     * Throws on a null DTO instead of writing JSON null; a caller that wants JSON null must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChartDayDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("date")
        this.dateAdapter.toJson(writer, value_.date)

        writer.name("present")
        this.booleanAdapter.toJson(writer, value_.isPresent)

        writer.name("sum")
        this.doubleAdapter.toJson(writer, value_.sum)

        writer.name("sum_delta")
        // A null delta goes to the nullable adapter, which writes JSON null; whether the key
        // survives depends on the writer's serializeNulls setting.
        this.nullableDoubleAdapter.toJson(writer, value_.sumDelta)

        writer.name("sum_delivered")
        this.doubleAdapter.toJson(writer, value_.sumDelivered)

        writer.name("sum_delivered_delta")
        this.nullableDoubleAdapter.toJson(writer, value_.sumDeliveredDelta)

        writer.name("quantity_ordered")
        this.intAdapter.toJson(writer, value_.orderedCount)

        writer.name("quantity_ordered_delta")
        this.nullableDoubleAdapter.toJson(writer, value_.orderedDelta)

        writer.name("quantity_bought_out")
        this.intAdapter.toJson(writer, value_.deliveredCount)

        writer.name("quantity_bought_out_delta")
        this.nullableDoubleAdapter.toJson(writer, value_.deliveredDelta)

        writer.endObject()
    }

    override fun toString(): String =
        MainThreadExecutor.builtString(33, "GeneratedJsonAdapter(ChartDayDTO)", "StringBuilder(capacity).…builderAction).toString()")
}
