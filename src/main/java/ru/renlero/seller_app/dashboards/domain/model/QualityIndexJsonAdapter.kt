/*
 * Converts QualityIndex to and from a JSON object of seven keys. Adapters for LocalDateTime,
 * Double, Boolean and the Status enum are fetched from Moshi once, in the constructor, and one
 * adapter of each type serves every field of that type. fromJson collects the values into local
 * nullable variables in whatever order the keys arrive, then builds the object after endObject, so
 * key position in the input does not matter. toJson writes the keys in the fixed options order.
 */
package ru.renlero.seller_app.dashboards.domain.model

import numberjson.DoubleFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import booleanjson.BooleanFieldWriter
import com.squareup.moshi.internal.Util

class QualityIndexJsonAdapter(moshi: Moshi) : JsonAdapter<QualityIndex>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ban_end_at", "observation_end_at", "value",
            "value_yesterday", "ban_threshold", "show", "status")

    /**
     * Shared by "ban_end_at" and "observation_end_at". Both are nullable, so whatever it returns,
     * null included, is stored without a check.
     */
    private val banEndDateAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, setOf(),
            "banEndDate")

    private val doubleAdapter: JsonAdapter<kotlin.Double> =
        moshi.adapter<Double>(kotlin.Double::class.javaPrimitiveType!!, setOf(), "valueToday")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
        moshi.adapter<Boolean>(kotlin.Boolean::class.javaPrimitiveType!!, setOf(), "show")

    private val statusAdapter: JsonAdapter<QualityIndex.`Status`> =
        moshi.adapter<QualityIndex.Status>(QualityIndex.`Status`::class.java,
            setOf(), "status")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"QualityIndex"})"

    override fun fromJson(reader: JsonReader): QualityIndex {
        var banEndDate: LocalDateTime? = null
        var checkupDate: LocalDateTime? = null
        var valueToday: Double? = null
        var valueYesterday: Double? = null
        var valueThreshold: Double? = null
        var show: Boolean? = null
        var status: QualityIndex.`Status`? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps keys to options indexes 0 to 6 in declaration order; for example,
            // "value_yesterday" gives 3. Any other key gives -1 and is skipped together with its
            // value. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> banEndDate = banEndDateAdapter.fromJson(reader)
                1 -> checkupDate = banEndDateAdapter.fromJson(reader)
                // From this branch on, every value is required. A JSON null that reaches the check
                // throws unexpectedNull, naming both the property and its JSON key.
                2 -> {
                    valueToday = doubleAdapter.fromJson(reader)
                    if (valueToday == null) {
                        throw Util.unexpectedNull("valueToday", "value", reader)
                    }
                }
                3 -> {
                    valueYesterday = doubleAdapter.fromJson(reader)
                    if (valueYesterday == null) {
                        throw Util.unexpectedNull("valueYesterday", "value_yesterday", reader)
                    }
                }
                4 -> {
                    valueThreshold = doubleAdapter.fromJson(reader)
                    if (valueThreshold == null) {
                        throw Util.unexpectedNull("valueThreshold", "ban_threshold", reader)
                    }
                }
                5 -> {
                    show = booleanAdapter.fromJson(reader)
                    if (show == null) {
                        throw Util.unexpectedNull("show", "show", reader)
                    }
                }
                6 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The five non-null fields throw missingProperty when their key never appeared; for
        // example, an object with every key except "status" fails naming "status". Absent date
        // keys simply stay null.
        return QualityIndex(
            banEndDate = banEndDate,
            checkupDate = checkupDate,
            valueToday = valueToday ?: throw Util.missingProperty("valueToday", "value", reader),
            valueYesterday = valueYesterday ?: throw
                    Util.missingProperty("valueYesterday", "value_yesterday", reader),
            valueThreshold = valueThreshold ?: throw
                    Util.missingProperty("valueThreshold", "ban_threshold", reader),
            show = show ?: throw Util.missingProperty("show", "show", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: QualityIndex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ban_end_at")
        banEndDateAdapter.toJson(writer, value_.banEndDate)

        writer.name("observation_end_at")
        banEndDateAdapter.toJson(writer, value_.checkupDate)

        writer.name("value")
        // From here on, the next key is not written with name(). Each helper call gets the
        // following key as its last argument, chaining "value_yesterday", "ban_threshold", "show"
        // and "status", so these calls must keep this order.
        DoubleFieldWriter.write(value_.valueToday, doubleAdapter, writer, "value_yesterday")

        DoubleFieldWriter.write(value_.valueYesterday, doubleAdapter, writer, "ban_threshold")

        DoubleFieldWriter.write(value_.valueThreshold, doubleAdapter, writer, "show")

        BooleanFieldWriter.write(value_.show, booleanAdapter, writer, "status")

        // Written straight after the call that received "status" as its key argument, so nothing
        // may be inserted between the two.
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
