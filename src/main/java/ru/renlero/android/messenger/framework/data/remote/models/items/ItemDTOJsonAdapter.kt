/*
 * Reads one chat-list or chat item into an [ItemDTO] and writes it back. All five keys are
 * required. The JSON key "model" fills the property parsedModel, which is why the error helpers
 * receive both names, property first and JSON key second. Each value goes to a Moshi adapter for
 * its type, and the model's blocks are decoded by the adapter Moshi supplies for
 * [BlockContainerModelDTO]. Writing uses the same JSON keys, so an item written and then read
 * again keeps its shape.
 */
package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [ItemDTO]: the item's "model" (its blocks) is read as a [BlockContainerModelDTO]
 * into [ItemDTO.parsedModel].
 */
class ItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "version", "orderBy", "model")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Accepts only the names declared on ModelTypeDTO, "chat" and "message"; an unknown type such
     * as "channel" fails the read.
     */
    private val typeAdapter: JsonAdapter<ModelTypeDTO> = moshi.adapter(ModelTypeDTO::class.java, emptySet(), "type")

    /**
     * version must be a whole number in Int range; 2.5, or a value past Int.MAX_VALUE, fails the
     * read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * A whole number in JSON is also read as a Double: "orderBy": 3 becomes 3.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "orderBy")

    private val modelAdapter: JsonAdapter<BlockContainerModelDTO> =
        moshi.adapter(BlockContainerModelDTO::class.java, emptySet(), "parsedModel")

    override fun fromJson(reader: JsonReader): ItemDTO {
        var id: String? = null
        var type: ModelTypeDTO? = null
        var version: Int? = null
        var orderBy: Double? = null
        var model: BlockContainerModelDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                3 -> orderBy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderBy", "orderBy", reader)
                // The model is decoded in full here, so a fault in any of its blocks fails the
                // whole item.
                4 -> model = modelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parsedModel", "model", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen throws here, after the whole object has been
        // consumed. When several keys are missing, the first one in this order is reported.
        return ItemDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            orderBy = orderBy ?: throw Util.missingProperty("orderBy", "orderBy", reader),
            parsedModel = model ?: throw Util.missingProperty("parsedModel", "model", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("orderBy")
        doubleAdapter.toJson(writer, value_.orderBy)
        // Written under the JSON key "model", which mirrors the read.
        writer.name("model")
        modelAdapter.toJson(writer, value_.parsedModel as BlockContainerModelDTO)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemDTO)"
}
