/*
 * Moshi adapter that reads and writes FaqContentDTO as a JSON object. fromJson reads the object's
 * keys once, matching each by index against options and keeping its value in a local. It also
 * tracks in mask0 which of the three defaulted fields were seen, then builds the object with the
 * primary constructor if all were seen. Otherwise it calls the Kotlin synthetic defaults
 * constructor by reflection, cached in constructorRef. toJson writes the four keys in fixed order.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FaqContentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FaqContentDTO>() {
    /**
     * The order here fixes the selectName results used below: 0 type, 1 text, 2 url, 3 list_items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "url",
            "list_items")

    private val typeAdapter: JsonAdapter<FaqContentTypeDTO> =
            moshi.adapter(FaqContentTypeDTO::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val listItemsAdapter: JsonAdapter<List<FaqContentListItems>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FaqContentListItems::class.java), emptySet(),
            "listItems")

    /**
     * Looked up on the first reflective call and then reused; concurrent first calls may each look
     * it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<FaqContentDTO>? = null

    override fun fromJson(reader: JsonReader): FaqContentDTO {
        var type: FaqContentTypeDTO? = null
        var text: String? = null
        var url: String? = null
        var listItems: List<FaqContentListItems>? = null
        // Starts with every bit set; a set bit tells the synthetic constructor to use that
        // parameter's default, so bits 1 to 3 are cleared as text, url and list_items arrive,
        // while bit 0 (type, no default) stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails at once with unexpectedNull; a type key that never
                // appears fails later with missingProperty.
                0 -> {
                    // type
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    // text
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // url
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // listItems
                    listItems = listItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 3 cleared is -1 - 2 - 4 - 8 = -15, so this holds only when all
        // three keys were present, even as JSON null. Example: only text present gives -3, which
        // takes the reflective path, where url and listItems get their defaults.
        if (mask0 == -15) {
            // All parameters with defaults are provided, so we can use the constructor directly
            return FaqContentDTO(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                text = text,
                url = url,
                listItems = listItems
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                FaqContentDTO::class.java.getDeclaredConstructor(FaqContentTypeDTO::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor's signature: the four properties, then
            // the mask, then the DefaultConstructorMarker slot, which is passed as null.
            val arguments = arrayOfNulls<Any?>(6)
            arguments[0] = type ?: throw Util.missingProperty("type", "type", reader)
            arguments[1] = text
            arguments[2] = url
            arguments[3] = listItems
            arguments[4] = mask0
            arguments[5] = null
            return localConstructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FaqContentDTO?) {
        // A null value cannot be written directly; nullable positions need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("list_items")
        listItemsAdapter.toJson(writer, value_.listItems)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact result length: 21 for the prefix, 13 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FaqContentDTO").append(')')
    }
}
