/*
 * Converts PromosFilterDTO to and from a JSON object keyed isEnded, isParticipated and actionType.
 * Reading collects each field into a local and tracks in a bit mask which defaulted fields were
 * seen. It then builds the object through the plain constructor or, by reflection, through the
 * Kotlin constructor that fills defaults from that mask. Writing passes all three properties to
 * the writer in a fixed order.
 */
package ru.renlero.seller_app.promos.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [PromosFilterDTO].
 */
class PromosFilterDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromosFilterDTO>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 isEnded, 1 isParticipated, 2 actionType.
     */
    private val options =
        JsonReader.Options.of(
            "isEnded",
            "isParticipated",
            "actionType",
        )
    /**
     * Looked up with the boxed Boolean class to match the nullable properties, and shared by
     * isEnded and isParticipated.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnded")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "actionType")

    @Volatile
    private var constructorRef: Constructor<PromosFilterDTO>? = null

    override fun fromJson(reader: JsonReader): PromosFilterDTO {
        // Each set bit marks a constructor parameter to be filled with its default; starting at -1
        // means every parameter defaults until its key is read.
        var mask0 = -1
        var ended: Boolean? = null
        var participated: Boolean? = null
        var actionType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ended = booleanAdapter.fromJson(reader)
                    // Clears bit 0 so the value read here, an explicit null included, replaces the
                    // default.
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
                // isParticipated has no default, so it clears no mask bit; if the key is absent,
                // the local stays null and null is passed to the constructor.
                1 -> participated = booleanAdapter.fromJson(reader)
                2 -> {
                    actionType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Matches only when both isEnded and actionType were read, because bit 1 is never cleared.
        // Example: {"isEnded":true,"actionType":"x"} gives -1 and ~1 and ~4 = ...1010, which takes
        // the direct path.
        return if (mask0 == 0b1111_1111_1111_1111_1111_1111_1111_1010.toInt()) {
            PromosFilterDTO(ended, participated, actionType)
        } else {
            // Reached when a defaulted key was missing; for example, {"isParticipated":false}
            // leaves mask0 at -1. The defaults constructor is found by the three field types plus
            // the Int mask and the marker, then cached.
            val constructor =
                constructorRef ?: PromosFilterDTO::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The trailing null fills the marker parameter; bit 1 of the mask has no effect
            // because isParticipated has no default.
            constructor.newInstance(
                ended,
                participated,
                actionType,
                mask0,
                null,
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromosFilterDTO)"

    override fun toJson(
        writer: JsonWriter,
        value: PromosFilterDTO?,
    ) {
        // Null input is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isEnded")
        booleanAdapter.toJson(writer, value.isEnded)

        writer.name("isParticipated")
        booleanAdapter.toJson(writer, value.isParticipated)

        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)

        writer.endObject()
    }
}
