/*
 * Converts ReviewDetail.Author to and from a JSON object with the string keys avatar_uri, guid and
 * name. fromJson reads the keys in any order into nullable locals, skips unknown keys, and builds
 * the Author only after the object closes, so a null or absent key fails with a Moshi error naming
 * both the Kotlin and JSON names. toJson writes the three keys in a fixed order and rejects a null
 * value.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewDetail_AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetail.Author>() {
    /**
     * selectName returns positions in this list, so 0 is avatar_uri, 1 guid and 2 name; reordering
     * it means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_uri", "guid", "name")

    /**
     * One String adapter serves all three properties; the avatarUri label only names the first
     * field it is looked up for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUri")

    override fun fromJson(reader: JsonReader): ReviewDetail.Author {
        reader.beginObject()
        var avatarUri: String? = null
        var guid: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatarUri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarUri", "avatar_uri", reader)
                1 -> guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return ReviewDetail.Author(
            avatarUri = avatarUri ?: throw Util.missingProperty("avatarUri", "avatar_uri", reader),
            guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewDetail.Author?) {
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avatar_uri")
        stringAdapter.toJson(writer, value_.avatarUri)
        writer.name("guid")
        stringAdapter.toJson(writer, value_.guid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 20 for GeneratedJsonAdapter, 2 for the parentheses and 19
     * for ReviewDetail.Author.
     */
    override fun toString(): String = buildString(capacity = 41) {
        append("GeneratedJsonAdapter").append('(').append("ReviewDetail.Author").append(')')
    }
}
