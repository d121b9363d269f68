/*
 * Converts ReturnActionBottomDTO to and from a JSON object with five required fields, mapping the
 * JSON name "visual_layout" to the dalreMex property. Each field has its own adapter, fetched from
 * Moshi once at construction, so the Moshi instance must supply adapters for DalreMexDTO,
 * ActionInfoDTO and ActionTypeDTO before any parsing. fromJson gathers values into nullable locals
 * in whatever order the keys arrive, then requires all five to be present.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

class ReturnActionBottomDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnActionBottomDTO>() {
    /**
     * The order here sets the indices used in fromJson, from variant as 0 to visual_index as 4.
     * Reordering this list without changing the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variant",
            "visual_layout",
            "action",
            "type",
            "visual_index")

    private val variantAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "variant"
    )

    private val dalreMexAdapter: JsonAdapter<DalreMexDTO> =
            moshi.adapter(DalreMexDTO::class.java, emptySet(), "dalreMex")

    private val actionAdapter: JsonAdapter<ActionInfoDTO> = moshi.adapter(
        ActionInfoDTO::class.java,
        emptySet(),
        "action"
    )

    private val typeAdapter: JsonAdapter<ActionTypeDTO> = moshi.adapter(
        ActionTypeDTO::class.java,
        emptySet(),
        "type"
    )

    private val visualIndexAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "visualIndex"
    )

    override fun fromJson(reader: JsonReader): ReturnActionBottomDTO {
        var variant: String? = null
        var dalreMex: DalreMexDTO? = null
        var action: ActionInfoDTO? = null
        var type: ActionTypeDTO? = null
        var visualIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every branch rejects an explicit JSON null at once and names both the property
                // and the JSON key, for example "visual_layout" for dalreMex.
                0 -> variant = variantAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("variant", "variant", reader)
                1 -> dalreMex = dalreMexAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dalreMex", "visual_layout", reader)
                2 ->
                    action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // visualIndex is held as Int? only so that an absent key can be told apart from a
                // parsed value such as 0.
                4 -> visualIndex = visualIndexAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("visualIndex", "visual_index", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop both halves of an unknown pair, including
                    // any nested object or array, so the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader positioned just past this object for
        // whichever parser called this adapter.
        reader.endObject()
        // A local that is still null means its key was absent. The check runs in argument order,
        // so if both variant and type are missing, variant is the one reported.
        return ReturnActionBottomDTO(
            variant = variant ?: throw Util.missingProperty("variant", "variant", reader),
            dalreMex = dalreMex ?: throw Util.missingProperty("dalreMex",
                "visual_layout", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            visualIndex = visualIndex ?: throw Util.missingProperty("visualIndex",
                "visual_index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnActionBottomDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as variant, visual_layout, action, type, visual_index, whatever
        // order the input used.
        writer.beginObject()
        writer.name("variant")
        variantAdapter.toJson(writer, value_.variant)
        writer.name("visual_layout")
        dalreMexAdapter.toJson(writer, value_.dalreMex)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("visual_index")
        visualIndexAdapter.toJson(writer, value_.visualIndex)
        writer.endObject()
    }

    /**
     * The capacity 43 is 21 characters of prefix, plus 21 of class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReturnActionBottomDTO").append(')')
    }
}
