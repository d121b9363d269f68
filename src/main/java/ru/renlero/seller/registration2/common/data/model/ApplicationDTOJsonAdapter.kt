/*
 * Converts ApplicationDTO to and from JSON. fromJson reads the object's keys in any order into
 * nullable locals, skips unknown keys, and builds the DTO only after the whole object is consumed.
 * status is required, while declineReason may be absent or null.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ATTENTION! This code is generated automatically.
 * Do not modify this file manually, because all changes will be lost.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "RedundantVisibilityModifier")
public class ApplicationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDTO>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is decline_reason and 1 is
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("decline_reason", "status")

  private val declineReasonAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "declineReason")

  private val statusAdapter: JsonAdapter<ApplicationStatusDTO> =
      moshi.adapter(ApplicationStatusDTO::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): ApplicationDTO {
    var declineReason: String? = null
    var status: ApplicationStatusDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> declineReason = declineReasonAdapter.fromJson(reader)
        // An explicit JSON null for status fails at once, naming the field and the JSON key,
        // rather than waiting for the missing-property check.
        1 -> status = statusAdapter.fromJson(reader)
            ?: throw unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins; if status never
    // appeared, the DTO is not built and this throws.
    return ApplicationDTO(
        declineReason = declineReason,
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ApplicationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decline_reason")
    declineReasonAdapter.toJson(writer, value_.declineReason)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The capacity fits the text exactly: 21 characters of prefix, 14 of ApplicationDTO and 1 for
   * the parenthesis make 36.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApplicationDTO").append(')') }
}
