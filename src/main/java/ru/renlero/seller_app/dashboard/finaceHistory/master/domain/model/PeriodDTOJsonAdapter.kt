/*
 * Reads and writes PeriodDTO as a JSON object whose keys "from", "to" and "id" fill start, end and
 * id. All three are required: a null value throws unexpectedNull while reading, and a key still
 * absent after the object ends throws missingProperty. One LocalDateTime adapter serves both
 * dates, so their text format is whatever the Moshi instance supplies for that type.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PeriodDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeriodDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "id")

    /**
     * Used for both start and end, so both dates share one format when read and when written.
     */
    private val startAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "start")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    public override fun toString(): String = "GeneratedJsonAdapter(PeriodDTO)"

    public override fun fromJson(reader: JsonReader): PeriodDTO {
        var start: LocalDateTime? = null
        var end: LocalDateTime? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = startAdapter.fromJson(reader)
                    ?: throw unexpectedNull("start", "from", reader)

                1 -> end = startAdapter.fromJson(reader)
                    ?: throw unexpectedNull("end", "to", reader)

                2 -> id = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                -1 -> {
                    // An unrecognised key and its value are skipped, so extra fields in the
                    // response do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read is the one passed to the
        // constructor.
        return PeriodDTO(
            start = start ?: throw missingProperty("start", "from", reader),
            end = end ?: throw missingProperty("end", "to", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: PeriodDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        startAdapter.toJson(writer, value.start)
        writer.name("to")
        startAdapter.toJson(writer, value.end)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
