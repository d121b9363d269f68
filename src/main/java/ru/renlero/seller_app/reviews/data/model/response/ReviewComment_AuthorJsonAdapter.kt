/*
 * Converts the author object nested in review comments to ReviewComment.Author and back. All three
 * fields are strings read through one shared String adapter. Each field is required: a JSON null
 * fails as unexpectedNull inside the loop, and an absent key fails as missingProperty after it.
 * Unknown names are skipped, and toJson writes the same three names in the same order.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReviewComment_AuthorJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReviewComment.Author>() {
    /**
     * The order fixes the indices 0 to 2 matched in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_uri", "guid", "name")

    /**
     * Used for avatar_uri, guid and name alike.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "avatarUri")

    override fun toString(): String = "GeneratedJsonAdapter(ReviewComment.Author)"

    override fun fromJson(reader: JsonReader): ReviewComment.Author {
        var result: ReviewComment.Author? = null
        var avatarUri: String? = null
        var guid: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avatarUri",
                            "avatar_uri", reader)
                    avatarUri = value_
                }
                1 -> {
                    val value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("guid",
                            "guid", reader)
                    guid = value_
                }
                2 -> {
                    val value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                            "name", reader)
                    name = value_
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so the whole object is consumed before a missing field is
        // reported; the first missing one in avatarUri, guid, name order is the one named.
        result = ReviewComment.Author(
            avatarUri = avatarUri ?: throw missingProperty("avatarUri", "avatar_uri", reader),
            guid = guid ?: throw missingProperty("guid", "guid", reader),
            name = name ?: throw missingProperty("name", "name", reader)
            )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReviewComment.Author?): Unit {
        // A null Author can't be written directly; a nullSafe() wrapper is needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_uri")
        stringAdapter.toJson(writer, value.avatarUri)
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
