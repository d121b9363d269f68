/*
 * Converts AccountDTO to and from JSON with Moshi, mapping each Kotlin property to its snake_case
 * key. fromJson streams the object's fields and matches each name to an index through a prebuilt
 * options table. It hands each value to a shared String adapter or to a List<String> adapter.
 * toJson writes the same keys in a fixed order. Every field is required and must not be null.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException

public class AccountDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDTO>() {
  /**
   * Key order sets the indexes that selectName returns, from id at 0 to roles at 4, so this list
   * and the when branches in fromJson must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "first_name",
      "last_name", "roles")

  /**
   * Shared by id, email, first_name and last_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val rolesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "roles")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AccountDTO {
    var _reader = reader
    // Locals start as null, so a null after the loop means that key never appeared.
    var id: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var roles: List<String>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // A JSON null value is rejected at once rather than treated as absent.
          id = stringAdapter.fromJson(_reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", _reader)
          }
        }
        1 -> {
          email = stringAdapter.fromJson(_reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", _reader)
          }
        }
        2 -> {
          firstName = stringAdapter.fromJson(_reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "first_name", _reader)
          }
        }
        3 -> {
          lastName = stringAdapter.fromJson(_reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "last_name", _reader)
          }
        }
        4 -> {
          roles = rolesAdapter.fromJson(_reader)
          if (roles == null) {
            throw Util.unexpectedNull("roles", "roles", _reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys do not disturb parsing.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A key missing from the object throws here, checked from id onward. With duplicate keys the
    // last value wins. Example: {"id":"1","email":"a"} fails on first_name.
    return AccountDTO(
        id = id ?: throw Util.missingProperty("id", "id", _reader),
        email = email ?: throw Util.missingProperty("email", "email", _reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", _reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", _reader),
        roles = roles ?: throw Util.missingProperty("roles", "roles", _reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AccountDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in declaration order under the same names that fromJson reads, so the output
    // parses back to an equal object.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("roles")
    rolesAdapter.toJson(writer, value_.roles)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("AccountDTO").append(')') }
}
