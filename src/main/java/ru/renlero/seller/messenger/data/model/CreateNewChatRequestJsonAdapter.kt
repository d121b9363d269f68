/*
 * Converts CreateNewChatRequest to and from JSON under the keys description, cause_id and
 * component_id. Reading puts each known key into a nullable local, skips unknown keys and builds
 * the object only after endObject, so key order in the JSON does not matter. Writing emits the
 * three keys in fixed order. Both sub-adapters are fetched from the given Moshi once, in the
 * constructor.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CreateNewChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateNewChatRequest>() {
    /**
     * The index order here must match the when branches in fromJson: 0 description, 1 cause_id, 2
     * component_id.
     */
    private val options = JsonReader.Options.of("description", "cause_id", "component_id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "topicId"
    )

    override fun toString() = "GeneratedJsonAdapter(CreateNewChatRequest)"

    override fun fromJson(reader: JsonReader): CreateNewChatRequest {
        var text: String? = null
        var topicId: List<String>? = null
        var componentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null fails at once with unexpectedNull, and a repeated key
                // overwrites the earlier value.
                0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text", "description", reader
                )

                1 -> topicId = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "topicId", "cause_id", reader
                )

                2 -> componentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "componentId", "component_id", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws missingProperty; for example {"description":"Hi","cause_id":["7"]}
        // fails on component_id. An empty cause_id list is accepted.
        return CreateNewChatRequest(
            text = text ?: throw missingProperty("text", "description", reader),
            topicId = topicId ?: throw missingProperty("topicId", "cause_id", reader),
            componentId = componentId ?: throw missingProperty(
                "componentId", "component_id", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateNewChatRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.text)
        writer.name("cause_id")
        listOfStringAdapter.toJson(writer, value_.topicId)
        writer.name("component_id")
        stringAdapter.toJson(writer, value_.componentId)
        writer.endObject()
    }
}
