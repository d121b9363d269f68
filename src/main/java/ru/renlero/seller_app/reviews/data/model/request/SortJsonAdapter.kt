/*
 * Converts Sort to and from a JSON object with sort_direction and sort_by, using one nullable
 * String adapter for both. While reading it tracks the keys it has seen in a two-bit mask. The
 * plain constructor runs when both keys appeared, and otherwise Kotlin's default-argument
 * constructor fills in the missing ones.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

public class SortJsonAdapter(moshi: Moshi) : JsonAdapter<Sort>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sort_direction", "sort_by")

    /**
     * Shared by both keys; a JSON null reads as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sortDirection")

    @Volatile
    private var constructorRef: Constructor<Sort>? = null

    public override fun fromJson(reader: JsonReader): Sort {
        // Bit 0x1 marks sort_direction and bit 0x2 marks sort_by; each read clears its bit, even
        // when the value is JSON null.
        var mask0 = -1
        var sortDirection: String? = null
        var sortBy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sortDirection = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    sortBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys, -1 and ~0x1 and ~0x2 gives 0xfffffffc, which matches. With only
        // sort_by the mask is 0xfffffffe, so the defaults come from the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {

            @Suppress("UNCHECKED_CAST")
            return Sort(
                    sortDirection = sortDirection,
                    sortBy = sortBy
            )
        } else {
            val localConstructor: Constructor<Sort> = this.constructorRef ?:
      Sort::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask and a null DefaultConstructorMarker follow the two values, matching the
            // signature looked up above.
            return localConstructor.newInstance(sortDirection, sortBy, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: Sort?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always passed to the writer, and whether null values appear depends on its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("sort_direction")
        stringAdapter.toJson(writer, value.sortDirection)
        writer.name("sort_by")
        stringAdapter.toJson(writer, value.sortBy)
        writer.endObject()
    }

    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter").append('(').append("Sort").append(')') }
}
