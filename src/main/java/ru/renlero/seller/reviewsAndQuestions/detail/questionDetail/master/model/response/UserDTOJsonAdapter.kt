/*
 * Reads and writes UserDTO as a JSON object with the keys avatar_uri, is_owner and name. fromJson
 * scans the keys in any order and uses the options table to put each value into its own local
 * slot. It builds the DTO only if all three keys were seen. toJson writes the same three keys in a
 * fixed order and uses one string adapter for both text fields.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class UserDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserDTO>() {
    /**
     * This order fixes the indices that fromJson matches: 0 for avatar_uri, 1 for is_owner, 2 for
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_uri", "is_owner", "name")

    /**
     * avatarUri and name share this adapter; Moshi uses the field name passed here in its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUri")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isOwner")

    public override fun fromJson(reader: JsonReader): UserDTO {
        reader.beginObject()
        var avatarUri: String? = null
        var isOwner: Boolean? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> avatarUri = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUri",
                        "avatar_uri", reader)
                1 -> isOwner = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
                        "is_owner", reader)
                2 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // For example, {"name":"A","is_owner":true} reaches this point with avatarUri still null,
        // so missingProperty throws and names both avatarUri and avatar_uri.
        return UserDTO(
                avatarUri = avatarUri ?: throw Util.missingProperty("avatarUri", "avatar_uri", reader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserDTO?): Unit {
        // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe()
        // allows null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_uri")
        this.stringAdapter.toJson(writer, value_.avatarUri)
        writer.name("is_owner")
        this.booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(")
            append("UserDTO")
            append(')')
        }
}
