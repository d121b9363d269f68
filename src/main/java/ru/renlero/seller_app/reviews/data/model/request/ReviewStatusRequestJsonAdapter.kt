/*
 * Converts ReviewStatusRequest to and from a JSON object holding only interaction_status_list, and
 * hands the list to an adapter Moshi builds for List<InteractionStatusListItem>. The field is
 * non-null and has no default. Reading therefore fails when the key is absent or its value is
 * null, so a partial object is never built.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

public class ReviewStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interaction_status_list")

    /**
     * The parameterized type lets Moshi convert each element through whatever adapter it resolves
     * for InteractionStatusListItem.
     */
    private val listAdapter: JsonAdapter<List<InteractionStatusListItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InteractionStatusListItem::class.java),
            emptySet(), "interactionStatusList")

    public override fun fromJson(reader: JsonReader): ReviewStatusRequest {
        var interactionStatusList: List<InteractionStatusListItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once with a JsonDataException that names both the
                    // property and the JSON key.
                    interactionStatusList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "interactionStatusList", "interaction_status_list", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The throw runs when the key never appeared; if the key is repeated, its last value is
        // kept.
        return ReviewStatusRequest(
                interactionStatusList = interactionStatusList ?: throw
                        Util.missingProperty("interactionStatusList", "interaction_status_list", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReviewStatusRequest?) {
        // A null input throws; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interaction_status_list")
        listAdapter.toJson(writer, value.interactionStatusList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter").append('(').append("ReviewStatusRequest").append(')') }
}
