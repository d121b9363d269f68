/*
 * Reads and writes PromosFilterDTO as a JSON object with three optional keys. fromJson records in
 * a bit mask which defaulted fields were read. If both were read, it calls the plain constructor;
 * otherwise it calls a cached reflective constructor that fills in the missing defaults. toJson
 * writes the three keys in a fixed order.
 */
package ru.renlero.seller.promos.list.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PromosFilterDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromosFilterDTO>() {
    /**
     * selectName returns the index in this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_ended", "is_participated",
        "action_type")

    /**
     * One nullable Boolean adapter serves both is_ended and is_participated.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isEnded")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "actionType")

    /**
     * Concurrent first calls may each look the constructor up; whichever stores last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PromosFilterDTO>? = null

    public override fun fromJson(reader: JsonReader): PromosFilterDTO {
        // Set bits mark parameters left to their default values
        var _mask0 = -1
        reader.beginObject()
        var isEnded: Boolean? = null
        var isParticipated: Boolean? = null
        var actionType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEnded = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0 so isEnded keeps the value just read.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // isParticipated has no default, so no bit is cleared and an absent key leaves
                    // it null.
                    isParticipated = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    actionType = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is -1 with bits 0 and 2 cleared, meaning both is_ended and action_type were
        // present.
        if (_mask0 == 0xfffffffa.toInt()) {
            return PromosFilterDTO(
                isEnded = isEnded,
                isParticipated = isParticipated,
                actionType = actionType
            )
        }
        val localConstructor: Constructor<PromosFilterDTO> = this.constructorRef ?:
                PromosFilterDTO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bit 1 stays set but belongs to a parameter without a default; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            isEnded,
            isParticipated,
            actionType,
            _mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PromosFilterDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_ended")
        nullableBooleanAdapter.toJson(writer, value_.isEnded)
        writer.name("is_participated")
        nullableBooleanAdapter.toJson(writer, value_.isParticipated)
        writer.name("action_type")
        nullableStringAdapter.toJson(writer, value_.actionType)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PromosFilterDTO)"
}
