/*
 * Reads and writes PeriodDTO as a JSON object with the keys "from", "to" and "id". All three are
 * required, so a missing key or a JSON null throws, while unknown keys are skipped. The dates use
 * whatever format the LocalDateTime adapter registered with the Moshi instance applies, and one
 * adapter serves both start and end.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util

public class PeriodDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeriodDTO>() {
    /**
     * Index order here drives the branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "id")

    private val startAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "start")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    public override fun toString(): String = "GeneratedJsonAdapter(PeriodDTO)"

    public override fun fromJson(reader: JsonReader): PeriodDTO {
        var start_: LocalDateTime? = null
        var end_: LocalDateTime? = null
        var id_: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start_ = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "from", reader)
                // The end date reuses startAdapter, since both fields share the LocalDateTime
                // type.
                1 -> end_ = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "to", reader)
                2 -> id_ = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so the primary constructor is called directly; each missing
        // key throws with both its Kotlin and JSON name.
        return PeriodDTO(
                start = start_ ?: throw Util.missingProperty("start", "from", reader),
                end = end_ ?: throw Util.missingProperty("end", "to", reader),
                id = id_ ?: throw Util.missingProperty("id", "id", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: PeriodDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options.
        writer.name("from")
        startAdapter.toJson(writer, value_.start)
        writer.name("to")
        startAdapter.toJson(writer, value_.end)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
