/*
 * Converts QualityIndex to and from a JSON object of seven keys. fromJson gathers each key into a
 * nullable local, so a key that never appeared can be told apart from one that was read. It builds
 * QualityIndex only after endObject and throws for any required field that is still missing. The
 * two dates are optional. The keys value, value_yesterday, ban_threshold, show and status are
 * required and may not be JSON null. toJson writes all seven keys in a fixed order and reuses one
 * adapter per value type.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class QualityIndexJsonAdapter(moshi: Moshi) : JsonAdapter<QualityIndex>() {
    /**
     * This order fixes the selectName indexes used in fromJson, from 0 for ban_end_at through 6
     * for status. Reordering it without changing the when branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ban_end_at",
            "observation_end_at", "value", "value_yesterday", "ban_threshold", "show", "status")

    /**
     * Despite its name, this adapter serves both timestamp keys, ban_end_at and
     * observation_end_at.
     */
    private val banEndDateAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "banEndDate")

    /**
     * One adapter is shared by value, value_yesterday and ban_threshold.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "valueToday")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "show")

    private val statusAdapter: JsonAdapter<QualityIndex.Status> =
        moshi.adapter(QualityIndex.Status::class.java, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): QualityIndex {
        var show: Boolean? = null
        var valueToday: Double? = null
        var valueYesterday: Double? = null
        var valueThreshold: Double? = null
        var banEndDate: LocalDateTime? = null
        var checkupDate: LocalDateTime? = null
        var status: QualityIndex.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The date keys are assigned without a null check, so both JSON null and an absent
                // key leave the date null.
                0 -> banEndDate = banEndDateAdapter.fromJson(reader)
                1 -> checkupDate = banEndDateAdapter.fromJson(reader)
                // An explicit null for a required key fails at once with unexpectedNull, which
                // names both the property and the JSON key.
                2 -> valueToday = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueToday", "value", reader)
                3 -> valueYesterday = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueYesterday", "value_yesterday", reader)
                4 -> valueThreshold = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueThreshold", "ban_threshold", reader)
                5 -> show = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("show", "show", reader)
                6 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported here, after the whole object has been consumed. The
        // fields are checked in argument order. For example, an object holding only value, show
        // and status throws missingProperty("valueYesterday", "value_yesterday"), because
        // valueYesterday is checked before valueThreshold.
        return QualityIndex(
            banEndDate = banEndDate,
            checkupDate = checkupDate,
            valueToday = valueToday ?: throw Util.missingProperty("valueToday", "value", reader),
            valueYesterday = valueYesterday ?: throw Util.missingProperty("valueYesterday",
                    "value_yesterday", reader),
            valueThreshold = valueThreshold ?: throw Util.missingProperty("valueThreshold",
                    "ban_threshold", reader),
            show = show ?: throw Util.missingProperty("show", "show", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QualityIndex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ban_end_at")
        banEndDateAdapter.toJson(writer, value_.banEndDate)
        writer.name("observation_end_at")
        banEndDateAdapter.toJson(writer, value_.checkupDate)
        writer.name("value")
        doubleAdapter.toJson(writer, value_.valueToday)
        writer.name("value_yesterday")
        doubleAdapter.toJson(writer, value_.valueYesterday)
        writer.name("ban_threshold")
        doubleAdapter.toJson(writer, value_.valueThreshold)
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity of 34 is 21 + 12 + 1, the length of GeneratedJsonAdapter(QualityIndex).
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("QualityIndex").append(')')
    }
}
