/*
 * Maps CreateNewChatRequest to and from a JSON object whose keys are description, cause_id and
 * component_id, not the Kotlin property names. fromJson fills one nullable local per key and skips
 * unknown keys, then requires all three after endObject; toJson writes them back in that same
 * fixed order.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CreateNewChatRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateNewChatRequest>() {
  /**
   * Positions 0, 1 and 2 here decide which local each selectName result fills below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "cause_id",
      "component_id")

  /**
   * Shared by text and componentId; the string argument only names the field in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val listStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "topicId")

  public override fun fromJson(reader: JsonReader): CreateNewChatRequest? {
    var text_: String? = null
    var topicId_: List<String>? = null
    var componentId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("text", "description", reader)
        // A cause_id of [] gives an empty topicId list, which passes; a JSON null throws.
        1 -> topicId_ = listStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("topicId", "cause_id", reader)
        2 -> componentId_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("componentId", "component_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors name both sides, for example missingProperty("topicId", "cause_id") when cause_id
    // never appeared.
    return CreateNewChatRequest(
        text = text_ ?: throw missingProperty("text", "description", reader),
        topicId = topicId_ ?: throw missingProperty("topicId", "cause_id", reader),
        componentId = componentId_ ?: throw missingProperty("componentId", "component_id", reader)
    )
  }

  /**
   * Both text and componentId go through stringAdapter, so any change to string handling affects
   * both keys.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateNewChatRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.text)
    writer.name("cause_id")
    listStringAdapter.toJson(writer, value_.topicId)
    writer.name("component_id")
    stringAdapter.toJson(writer, value_.componentId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateNewChatRequest").append(')') }
}
