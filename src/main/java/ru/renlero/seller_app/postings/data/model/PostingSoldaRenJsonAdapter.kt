/*
 * Converts PostingSoldaRen to and from JSON, where each of the three keys is optional. fromJson
 * records in a bit mask which keys appeared. When all three appear it calls the plain constructor;
 * otherwise it calls the Kotlin default-arguments constructor, found by reflection and cached in a
 * field for later calls.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostingSoldaRenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingSoldaRen>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("mandatory_mark", "gtd", "is_gtd_absent")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "mandatoryMark")
    private val isGtdAbsentAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isGtdAbsent")

    @Volatile
    private var constructor: Constructor<PostingSoldaRen>? = null

    override fun fromJson(reader: JsonReader): PostingSoldaRen {
        var mandatoryMark: String? = null
        var gtd: String? = null
        var isGtdAbsent: Boolean? = null
        // Starts with all bits set; bits 0, 1 and 2 are cleared when mandatory_mark, gtd and
        // is_gtd_absent appear, even when the value is null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mandatoryMark = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    gtd = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isGtdAbsent = isGtdAbsentAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits still set in the mask mark absent properties, which then take their default values.
        return if (mask == -8) {
            // All three keys seen: -1 with bits 0 to 2 cleared is -8, so every argument came from
            // the JSON.
            PostingSoldaRen(mandatoryMark, gtd, isGtdAbsent)
        } else {
            // The synthetic constructor takes the three values, the mask and a marker argument,
            // and uses the default for each parameter whose mask bit is still set.
            val ctor = constructor
                ?: PostingSoldaRen::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructor = it }
            // Example: if only gtd is present, mask is -1 and not 2, which is -3, so bits 0 and 2
            // make mandatoryMark and isGtdAbsent take their defaults.
            ctor.newInstance(mandatoryMark, gtd, isGtdAbsent, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PostingSoldaRen?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mandatory_mark")
        stringAdapter.toJson(writer, value.mandatoryMark)
        writer.name("gtd")
        stringAdapter.toJson(writer, value.gtd)
        writer.name("is_gtd_absent")
        isGtdAbsentAdapter.toJson(writer, value.isGtdAbsent)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PostingSoldaRen").append(')')
    }
}
