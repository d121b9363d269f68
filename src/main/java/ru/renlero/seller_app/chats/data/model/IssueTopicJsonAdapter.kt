/*
 * Converts IssueTopic to and from JSON through Moshi, mapping the keys id, sub_components, title
 * and component_id onto id, subTopics, name and componentId. fromJson stores each key in a local
 * variable as it streams past and skips keys it does not know. It builds the topic only after the
 * object is closed, so an explicit null fails at once with unexpectedNull, while an absent key
 * fails afterwards with missingProperty. toJson writes the four keys back in the same fixed order.
 */
package ru.renlero.seller_app.chats.data.model

import androidx.activity.MainThreadExecutor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class IssueTopicJsonAdapter(moshi: Moshi) : JsonAdapter<IssueTopic>() {

    /**
     * The position of each key in this list is the number selectName returns, so the when branches
     * 0 to 3 below depend on this exact order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "sub_components", "title", "component_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Sub-topics are read as a list under the SkipBadElements qualifier, so how their elements are
     * handled depends on the adapter Moshi supplies for that qualifier.
     */
    val subTopicsAdapter: JsonAdapter<List<IssueTopic>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IssueTopic::class.java),
            setOf(SkipBadElements()),
            "subTopics"
        )

    override fun fromJson(reader: JsonReader): IssueTopic {
        reader.beginObject()
        var id: String? = null
        var subTopics: List<IssueTopic>? = null
        var name: String? = null
        var componentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // This is the only optional key: a null or absent value leaves subTopics null
                // instead of throwing.
                1 -> subTopics = subTopicsAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
                3 -> componentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("componentId", "component_id", reader)
            }
        }
        reader.endObject()
        return IssueTopic(
            id ?: throw Util.missingProperty("id", "id", reader),
            subTopics,
            name ?: throw Util.missingProperty("name", "title", reader),
            componentId ?: throw Util.missingProperty("componentId", "component_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IssueTopic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sub_components")
        subTopicsAdapter.toJson(writer, value.subTopics)
        writer.name("title")
        stringAdapter.toJson(writer, value.name)
        writer.name("component_id")
        stringAdapter.toJson(writer, value.componentId)
        writer.endObject()
    }

    override fun toString() = MainThreadExecutor.builtString(32, "GeneratedJsonAdapter(IssueTopic)", "StringBuilder(capacity).…builderAction).toString()")
}
