/*
 * Converts ReturnInformerBottomDTO to and from a JSON object with three required fields, each
 * handled by an adapter that Moshi supplies once at construction. The nested color goes through
 * Moshi's adapter for InformerBottomColorDTO, so that type's rules, such as its required "type"
 * string, apply inside this object. Reading accepts keys in any order and skips unknown ones,
 * while writing emits key, visual_layout and then color.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

class ReturnInformerBottomDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnInformerBottomDTO>() {
    /**
     * The indices 0, 1 and 2 given here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key",
            "visual_layout",
            "color")

    private val keyAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "key"
    )

    private val dalreMexAdapter: JsonAdapter<DalreMexDTO> =
            moshi.adapter(DalreMexDTO::class.java, emptySet(), "dalreMex")

    private val colorAdapter: JsonAdapter<InformerBottomColorDTO> =
            moshi.adapter(InformerBottomColorDTO::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): ReturnInformerBottomDTO {
        var key: Int? = null
        var dalreMex: DalreMexDTO? = null
        var color: InformerBottomColorDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"color":{...},"key":3,...} the color branch runs first and key is
                // filled afterwards, so input order does not matter.
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)
                1 -> dalreMex = dalreMexAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dalreMex", "visual_layout", reader)
                2 ->
                    color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                        "color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as a whole also discards any nested structure under the
                    // unknown key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace has to be consumed before returning so that an enclosing reader
        // resumes at the correct token.
        reader.endObject()
        // A null local means its key never appeared, which throws instead of producing a partly
        // filled object.
        return ReturnInformerBottomDTO(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            dalreMex = dalreMex ?: throw Util.missingProperty("dalreMex",
                "visual_layout", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnInformerBottomDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value_.key)
        writer.name("visual_layout")
        dalreMexAdapter.toJson(writer, value_.dalreMex)
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    /**
     * The capacity 45 is 21 characters of prefix, plus 23 of class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReturnInformerBottomDTO").append(')')
    }
}
