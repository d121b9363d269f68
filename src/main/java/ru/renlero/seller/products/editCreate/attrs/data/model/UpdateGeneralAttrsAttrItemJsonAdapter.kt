/*
 * Maps UpdateGeneralAttrsAttrItem to and from a JSON object with the keys "id" and "values" using
 * Moshi. The constructor resolves a String adapter and a list adapter once, and fromJson and
 * toJson hand each field to them. Reading gathers fields into nullable locals and builds the item
 * only after the object closes, so a null or missing field ends in an exception instead of a
 * partly filled item.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateGeneralAttrsAttrItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateGeneralAttrsAttrItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The parameterized type List<UpdateGeneralAttrsValues> lets Moshi supply an adapter that
     * reads and writes each element of the list in turn.
     */
    private val listAdapter: JsonAdapter<List<UpdateGeneralAttrsValues>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UpdateGeneralAttrsValues::class.java),
            emptySet(),
            "values",
        )

    override fun fromJson(reader: JsonReader): UpdateGeneralAttrsAttrItem {
        var id: String? = null
        var values: List<UpdateGeneralAttrsValues>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so "id" gives 0 and "values" gives 1;
            // any other key gives -1 and is skipped along with its whole value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> values = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return UpdateGeneralAttrsAttrItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGeneralAttrsAttrItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("values")
        listAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(UpdateGeneralAttrsAttrItem)") }
}
