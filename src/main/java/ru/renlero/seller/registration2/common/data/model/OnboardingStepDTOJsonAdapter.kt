/*
 * Converts OnboardingStepDTO to and from JSON. fromJson collects is_active and is_done in any
 * order, skips unknown keys and requires both once the object closes. toJson always writes both
 * keys.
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
public class OnboardingStepDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingStepDTO>() {
  /**
   * Index 0 is is_active and 1 is is_done, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_active", "is_done")

  /**
   * A single Boolean adapter reads and writes both flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isActive")

  public override fun fromJson(reader: JsonReader): OnboardingStepDTO {
    // Nullable locals tell a missing key apart from false: for the input {"is_active":true},
    // isDone stays null and building the result throws missingProperty.
    var isActive: Boolean? = null
    var isDone: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isActive = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isActive", "is_active", reader)
        // A JSON null here throws unexpectedNull instead of being read as false.
        1 -> isDone = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isDone", "is_done", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingStepDTO(
        isActive = isActive ?: throw missingProperty("isActive", "is_active", reader),
        isDone = isDone ?: throw missingProperty("isDone", "is_done", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OnboardingStepDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("is_done")
    booleanAdapter.toJson(writer, value_.isDone)
    writer.endObject()
  }

  /**
   * 21 prefix characters, 17 for OnboardingStepDTO and 1 for the closing parenthesis give the
   * exact capacity of 39.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OnboardingStepDTO").append(')') }
}
