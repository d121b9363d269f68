/*
 * Converts SortDTO to and from a JSON object with the keys sort_direction and sort_by. fromJson
 * clears one mask bit for each key it reads. When both keys appear, it calls the plain
 * constructor. Otherwise it calls a constructor found by reflection and passes the mask, so that
 * missing keys take their declared defaults. That constructor is looked up on the first partial
 * read and stored in constructorRef for later calls.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SortDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SortDTO>() {
    /**
     * The index order must match the branches in fromJson: 0 is sort_direction and 1 is sort_by.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sort_direction", "sort_by"
    )

    /**
     * Both fields use this one adapter, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "sortDirection"
        )

    // Cached synthetic defaults constructor, resolved lazily via reflection
    @Volatile
    private var constructorRef: Constructor<SortDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SortDTO)"

    override fun fromJson(reader: JsonReader): SortDTO {
        var sortDirection: String? = null
        var sortBy: String? = null
        // sort_direction clears bit 0 and sort_by clears bit 1. A key present with a JSON null
        // still clears its bit, so null is kept in place of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is skipped before the value because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sortDirection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    sortBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc has both low bits clear, so both keys were read. If only sort_by
        // was present, the mask is 0xfffffffe and the reflective constructor is used.
        return if (mask0 == 0xfffffffc.toInt()) {
            SortDTO(
                sortDirection,
                sortBy,
            )
        } else {
            // The parameters are the two strings, the Int mask and the Kotlin default-argument
            // marker. null is passed as the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SortDTO> = this.constructorRef ?:
                    SortDTO::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                sortDirection,
                sortBy,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SortDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with null values passed to the string adapter.
        writer.beginObject()
        writer.name("sort_direction")
        nullableStringAdapter.toJson(writer, value_.sortDirection)
        writer.name("sort_by")
        nullableStringAdapter.toJson(writer, value_.sortBy)
        writer.endObject()
    }
}
