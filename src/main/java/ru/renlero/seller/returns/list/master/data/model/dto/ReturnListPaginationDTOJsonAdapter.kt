/*
 * Moshi adapter for ReturnListPaginationDTO. fromJson records in a bit mask which of the three
 * fields were present. When all three were present, it calls the constructor directly; otherwise
 * it calls the synthetic defaults constructor through reflection, so absent fields get their
 * declared defaults. toJson writes all three names.
 */
package ru.renlero.seller.returns.list.master.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ReturnListPaginationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnListPaginationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "value", "id")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    /**
     * Caches the reflected defaults constructor. It is Volatile so a lookup done on one thread is
     * seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnListPaginationDTO>? = null

    override fun fromJson(reader: JsonReader): ReturnListPaginationDTO {
        var limit: Int? = null
        var value_: String? = null
        var id: String? = null
        // Bits 0, 1 and 2 start set, and each is cleared when limit, value or id is read. A bit
        // that is still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    limit = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low three bits cleared is -8, which means all three fields appeared. For
        // example, if only limit is present, mask0 is -2 and the reflective path is taken.
        return if (mask0 == -8) {
            ReturnListPaginationDTO(
                limit = limit,
                value = value_,
                id = id
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    ReturnListPaginationDTO::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
            // The trailing null fills the marker parameter that sets the synthetic constructor
            // apart from the regular one.
            localConstructor.newInstance(
                limit,
                value_,
                id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnListPaginationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReturnListPaginationDTO")
        append(')')
    }
}
