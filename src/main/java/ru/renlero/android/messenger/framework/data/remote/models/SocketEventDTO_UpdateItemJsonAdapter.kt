/*
 * Converts UpdateItem to and from a JSON object with one required key, "model", whose value is
 * handled by the adapter Moshi supplies for UpdateItemModel. fromJson scans every key, keeps the
 * value in a local and builds the event only after the object closes. toJson writes that same
 * single field.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SocketEventDTO_UpdateItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocketEventDTO.UpdateItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model")

  private val modelAdapter: JsonAdapter<SocketEventDTO.UpdateItem.UpdateItemModel> =
      moshi.adapter(SocketEventDTO.UpdateItem.UpdateItemModel::class.java, emptySet(), "model")

  public override fun fromJson(reader: JsonReader): SocketEventDTO.UpdateItem {
    var model: SocketEventDTO.UpdateItem.UpdateItemModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here instead of being treated as absent. A repeated "model" key
        // overwrites the value read earlier.
        0 -> model = modelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // model is still null here only if the key never appeared, and that case throws a
    // missing-property error.
    return SocketEventDTO.UpdateItem(model ?: throw Util.missingProperty("model", "model", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: SocketEventDTO.UpdateItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    modelAdapter.toJson(writer, value_.model)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.UpdateItem)"
}
