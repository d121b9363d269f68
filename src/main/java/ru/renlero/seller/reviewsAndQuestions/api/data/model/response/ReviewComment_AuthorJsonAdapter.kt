/*
 * Converts a comment author's JSON object, with keys avatar_uri, guid and name, to Author and
 * back. fromJson gathers the three strings in one pass, skipping unknown keys, and then requires
 * all three, while toJson writes them in the same fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewComment.Author
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReviewComment_AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    /**
     * Indices 0 to 2 here are the branch numbers in fromJson's when.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "avatar_uri",
            "guid",
            "name",
        )

    /**
     * This single String adapter serves all three keys.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "avatarUri",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReviewComment.Author)"

    /**
     * A key holding JSON null fails at once with unexpectedNull, while a key that never appears
     * fails only after endObject with missingProperty, checked in the order avatar_uri, guid,
     * name; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Author {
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

                0 -> {
                    avatarUri = stringAdapter.fromJson(reader)
                    if (avatarUri == null) {
                        throw unexpectedNull(
                            "avatarUri",
                            "avatar_uri",
                            reader,
                        )
                    }
                }

                1 -> {
                    guid = stringAdapter.fromJson(reader)
                    if (guid == null) {
                        throw unexpectedNull(
                            "guid",
                            "guid",
                            reader,
                        )
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        if (avatarUri == null) {
            throw missingProperty(
                "avatarUri",
                "avatar_uri",
                reader,
            )
        }
        if (guid == null) {
            throw missingProperty(
                "guid",
                "guid",
                reader,
            )
        }
        // The test is inverted relative to the two above: the Author is returned when name was
        // read, and the throw below is reached only when name was absent.
        if (name != null) {
            return Author(avatarUri, guid, name)
        }
        throw missingProperty(
            "name",
            "name",
            reader,
        )
    }

    /**
     * A null Author is rejected outright; each field is passed to stringAdapter unchanged, in the
     * same key order fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, author: Author?) {
        if (author == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_uri")
        stringAdapter.toJson(writer, author.avatarUri)
        writer.name("guid")
        stringAdapter.toJson(writer, author.guid)
        writer.name("name")
        stringAdapter.toJson(writer, author.name)
        writer.endObject()
    }
}
