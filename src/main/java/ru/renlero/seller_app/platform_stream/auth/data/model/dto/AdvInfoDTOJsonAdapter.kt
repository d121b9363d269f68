/*
 * Converts AdvInfoDTO to and from JSON with Moshi under two snake_case keys. fromJson walks the
 * object and maps each key to an index through the options table. It reads both values with one
 * shared Boolean adapter. toJson writes the same two keys. Both flags are required and must not be
 * null.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

public class AdvInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AdvInfoDTO>() {
  /**
   * Index 0 is the click-campaign key and index 1 is the general key, matching the when branches
   * below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("advertisement_click_campaign_enabled", "advertisement_enabled")

  /**
   * Both fields share this adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "advertisementClickCampaignEnabled")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AdvInfoDTO {
    var _reader = reader
    // Nullable locals record whether each key was seen.
    var advertisementClickCampaignEnabled: Boolean? = null
    var advertisementEnabled: Boolean? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // A JSON null throws here; a missing key is caught only after the loop.
          advertisementClickCampaignEnabled = booleanAdapter.fromJson(_reader)
          if (advertisementClickCampaignEnabled == null) {
            throw Util.unexpectedNull("advertisementClickCampaignEnabled",
                "advertisement_click_campaign_enabled", _reader)
          }
        }
        1 -> {
          advertisementEnabled = booleanAdapter.fromJson(_reader)
          if (advertisementEnabled == null) {
            throw Util.unexpectedNull("advertisementEnabled", "advertisement_enabled", _reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Unknown keys and their values, nested or not, are skipped.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Example: {"advertisement_enabled":true} throws missingProperty for the click-campaign flag.
    // If a key repeats, the later value is kept.
    return AdvInfoDTO(
        advertisementClickCampaignEnabled = advertisementClickCampaignEnabled ?: throw
            Util.missingProperty("advertisementClickCampaignEnabled",
            "advertisement_click_campaign_enabled", _reader),
        advertisementEnabled = advertisementEnabled ?: throw Util.missingProperty(
            "advertisementEnabled", "advertisement_enabled", _reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AdvInfoDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advertisement_click_campaign_enabled")
    booleanAdapter.toJson(writer, value_.advertisementClickCampaignEnabled)
    writer.name("advertisement_enabled")
    booleanAdapter.toJson(writer, value_.advertisementEnabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("AdvInfoDTO").append(')') }
}
