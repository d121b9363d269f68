/*
 * Reads and writes AuthorDTO as a JSON object keyed id, name and avatar. Only id is required,
 * while name and avatar accept either null or absence and then stay null.
 */
package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.renlero.app.android.atoms.data.avatar.Avatar

internal class AuthorDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorDTO>() {
  /**
   * Index order drives the when branches below: 0 is id, 1 is name, 2 is avatar.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val avatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java, emptySet(),
      "avatar")

  override fun fromJson(reader: JsonReader): AuthorDTO {
    var id: String? = null
    var name: String? = null
    var avatar: Avatar? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike name and avatar, a literal null for id throws immediately, and a missing id
        // throws missingProperty when the object is built.
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
        2 -> avatar = avatarAdapter.fromJson(reader)
        else -> {
          // Unrecognized keys are discarded along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorDTO(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name,
        avatar = avatar
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthorDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    // A null name or avatar is still handed to its adapter, and whether the key then appears with
    // a null value depends on the writer's serializeNulls setting.
    nameAdapter.toJson(writer, value_.name)
    writer.name("avatar")
    avatarAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(")
      append("AuthorDTO")
      append(')')
    }
}
