/*
 * Converts between JSON objects and ReturnTimerDTO, whose three timestamps are all optional.
 * fromJson records which keys it saw in a bit mask. When all three appear, it calls the primary
 * constructor. Otherwise it calls the Kotlin default-argument constructor through reflection, so
 * the class's own defaults fill the absent fields, and it caches that constructor after the first
 * lookup. toJson always writes all three keys in a fixed order.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

@Suppress("unused")
class ReturnTimerDTOJsonAdapter (moshi: Moshi): JsonAdapter<ReturnTimerDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("danger_time",
            "start_time",
            "end_time")

    /**
     * One LocalDateTime adapter serves all three fields, since they share a type.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime?>
            = moshi.adapter(LocalDateTime::class.java, emptySet(),"dangerTime")

    @Volatile
    private var constructorRef: Constructor<ReturnTimerDTO>? = null

    override fun fromJson(reader: JsonReader): ReturnTimerDTO {
        // Each bit starts set and is cleared when its key is read: bit 0 for danger_time, bit 1
        // for start_time and bit 2 for end_time. Keys absent from the JSON leave their bits set.
        var mask = -1
        var dangerTime: LocalDateTime? = null
        var startTime: LocalDateTime? = null
        var endTime: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> run {
                    dangerTime = dateTimeAdapter.fromJson(reader)
                        mask = mask and (1).inv()
                }
                1 -> run {
                    startTime = dateTimeAdapter.fromJson(reader)
                        mask = mask and (1 shl 1).inv()
                }
                2 -> run {
                    endTime = dateTimeAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so it matches only when all three keys were
        // present. With only start_time present, the mask becomes 0xfffffffd and the reflective
        // path runs instead.
        return if (mask == (0xfffffff8).toInt()) {
            ReturnTimerDTO(
                dangerTime = dangerTime,
                startTime = startTime,
                endTime = endTime,
            )
        } else {
            when (val constructor = constructorRef) {
                null -> {
                    // The bits still set in mask tell the synthetic constructor which parameters
                    // take their declared defaults. The trailing null fills the marker parameter
                    // that Util.DEFAULT_CONSTRUCTOR_MARKER stands for in the signature.
                    ReturnTimerDTO::class.java.getDeclaredConstructor(LocalDateTime::class.java,LocalDateTime::class.java,LocalDateTime::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
                    .newInstance(dangerTime,startTime,endTime, mask, null)

                }
                else -> {
                    constructor.newInstance(
                        dangerTime,
                        startTime,
                        endTime,
                        mask,
                        null
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnTimerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("danger_time")
        dateTimeAdapter.toJson(writer, value_.dangerTime)

        writer.name("start_time")
        dateTimeAdapter.toJson(writer, value_.startTime)

        writer.name("end_time")
        dateTimeAdapter.toJson(writer, value_.endTime)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("ReturnTimerDTO").append(')')
        }
}
