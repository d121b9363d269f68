/*
 * Maps FinanceReport.Period to and from a JSON object. Its "from" and "to" keys carry the start
 * and end times, and its "id" key carries a long. One LocalDateTime adapter, taken from Moshi when
 * this adapter is built, serves both times. fromJson gathers the three values in any key order and
 * builds the Period only after the object closes. toJson writes them back in the order from, id,
 * to.
 */
package ru.renlero.seller_app.dashboards.domain.model

import numberjson.LongFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util

class FinanceReport_PeriodJsonAdapter(moshi: Moshi) : JsonAdapter<FinanceReport.`Period`>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("from", "id", "to")

    /**
     * Used for both "from" and "to". Because it is looked up in the constructor, Moshi must be
     * able to supply a LocalDateTime adapter before any Period is parsed.
     */
    private val startAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, setOf(), "start")

    private val idAdapter: JsonAdapter<kotlin.Long> =
        moshi.adapter<Long>(kotlin.Long::class.javaPrimitiveType!!, setOf(), "id")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"FinanceReport.Period"})"

    override fun fromJson(reader: JsonReader): FinanceReport.`Period` {
        var start: LocalDateTime? = null
        var id: Long? = null
        var end: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is "from" and goes into start, 1 is "id", and 2
            // is "to" and goes into end. A -1 skips an unknown key together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start = startAdapter.fromJson(reader)
                    if (start == null) {
                        throw Util.unexpectedNull("start", "from", reader)
                    }
                }
                1 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    end = startAdapter.fromJson(reader)
                    if (end == null) {
                        throw Util.unexpectedNull("end", "to", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Every field is required, and errors give both the property name and its JSON key. For
        // example, an object with "from" and "id" but no "to" fails with missingProperty("end",
        // "to").
        return FinanceReport.`Period`(
            start = start ?: throw Util.missingProperty("start", "from", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            end = end ?: throw Util.missingProperty("end", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: FinanceReport.`Period`?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        startAdapter.toJson(writer, value_.start)

        writer.name("id")
        // The "to" key is not written by a name() call. It is the last argument here, so this call
        // must come right before the end time is written.
        LongFieldWriter.write(value_.id, idAdapter, writer, "to")

        startAdapter.toJson(writer, value_.end)
        writer.endObject()
    }
}
