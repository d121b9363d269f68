/*
 * Converts PushSettingsResponse to and from a JSON object whose only known key is push_settings,
 * handing the list itself to a Moshi adapter for List<PushSetting>. fromJson collects the value in
 * a local and builds the response only after the object closes, and toJson writes the one key
 * back.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PushSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushSettingsResponse>() {
  /**
   * selectName returns 0 for push_settings and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_settings")

  private val listOfPushSettingAdapter: JsonAdapter<List<PushSetting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PushSetting::class.java),
      emptySet(), "pushSettings")

  public override fun toString(): String = "GeneratedJsonAdapter(PushSettingsResponse)"

  public override fun fromJson(reader: JsonReader): PushSettingsResponse {
    var pushSettings: List<PushSetting>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the list is rejected here, and a repeated key overwrites the
        // earlier value.
        0 -> pushSettings = listOfPushSettingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pushSettings", "push_settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local is still null only when the key never appeared, so for {} this throws a
    // missing-property error.
    return PushSettingsResponse(
        pushSettings = pushSettings ?: throw Util.missingProperty("pushSettings", "push_settings",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PushSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_settings")
    listOfPushSettingAdapter.toJson(writer, value.pushSettings)
    writer.endObject()
  }
}
