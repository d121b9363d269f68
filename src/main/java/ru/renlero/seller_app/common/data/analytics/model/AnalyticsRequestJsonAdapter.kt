/*
 * Converts AnalyticsRequest to and from a JSON object with snake_case keys such as user_id, os_ver
 * and app_version. Reading puts each known key into a nullable local and skips unknown keys. It
 * builds the request only when all ten properties have been seen with non-null values. Writing
 * emits all ten keys in one fixed order. Both directions use delegate adapters taken from the
 * Moshi instance at construction; events are encoded by whatever adapter Moshi supplies for
 * AnalyticsEvent.
 */
package ru.renlero.seller_app.common.data.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AnalyticsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsRequest>() {
  /**
   * The position of each name here is the index selectName returns, so user_id must stay at 0 and
   * events at 9; reordering or inserting a name without changing the when branches would store
   * values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "roles", "platform",
      "device", "screen_width", "screen_height", "density", "os_ver", "app_version", "events")

  /**
   * One String adapter serves userId, platform, deviceName, osVersion and appVersion; the last
   * argument is only the first property's name and does not limit it to that property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val rolesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "roles")

  /**
   * Shared by screenWidth and screenHeight.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "screenWidth")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "density")

  private val eventsAdapter: JsonAdapter<List<AnalyticsEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsEvent::class.java),
      emptySet(), "events")

  override fun toString(): String = "GeneratedJsonAdapter(AnalyticsRequest)"

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. A JSON null
   * throws at once through unexpectedNull, while an absent key is only reported after endObject
   * through missingProperty. For example, {"user_id":"u1","debug":true,...} with the other nine
   * keys present gives userId "u1" and ignores debug.
   */
  override fun fromJson(reader: JsonReader): AnalyticsRequest {
    var userId: String? = null
    var roles: List<String>? = null
    var platform: String? = null
    var deviceName: String? = null
    var screenWidth: Int? = null
    var screenHeight: Int? = null
    var density: Float? = null
    var osVersion: String? = null
    var appVersion: String? = null
    var events: List<AnalyticsEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)
        1 -> roles = rolesAdapter.fromJson(reader) ?: throw unexpectedNull("roles", "roles", reader)
        2 -> platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform",
            "platform", reader)
        3 -> deviceName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceName",
            "device", reader)
        4 -> screenWidth = intAdapter.fromJson(reader) ?: throw unexpectedNull("screenWidth",
            "screen_width", reader)
        5 -> screenHeight = intAdapter.fromJson(reader) ?: throw unexpectedNull("screenHeight",
            "screen_height", reader)
        6 -> density = floatAdapter.fromJson(reader) ?: throw unexpectedNull("density", "density",
            reader)
        7 -> osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("osVersion",
            "os_ver", reader)
        8 -> appVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appVersion",
            "app_version", reader)
        9 -> events = eventsAdapter.fromJson(reader) ?: throw unexpectedNull("events", "events",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the reader at the value, so skipValue must consume it, including any
          // nested object or array, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each guard names both the Kotlin property and the JSON key, e.g. a missing screen_height
    // throws naming screenHeight and screen_height.
    return AnalyticsRequest(
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        roles = roles ?: throw missingProperty("roles", "roles", reader),
        platform = platform ?: throw missingProperty("platform", "platform", reader),
        deviceName = deviceName ?: throw missingProperty("deviceName", "device", reader),
        screenWidth = screenWidth ?: throw missingProperty("screenWidth", "screen_width", reader),
        screenHeight = screenHeight ?: throw missingProperty("screenHeight", "screen_height",
            reader),
        density = density ?: throw missingProperty("density", "density", reader),
        osVersion = osVersion ?: throw missingProperty("osVersion", "os_ver", reader),
        appVersion = appVersion ?: throw missingProperty("appVersion", "app_version", reader),
        events = events ?: throw missingProperty("events", "events", reader)
        )
  }

  /**
   * Properties are written in the order of the calls below, whatever order they were read in; a
   * null value is rejected, so nullable uses of this type need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AnalyticsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("roles")
    rolesAdapter.toJson(writer, value.roles)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("device")
    stringAdapter.toJson(writer, value.deviceName)
    writer.name("screen_width")
    intAdapter.toJson(writer, value.screenWidth)
    writer.name("screen_height")
    intAdapter.toJson(writer, value.screenHeight)
    writer.name("density")
    floatAdapter.toJson(writer, value.density)
    writer.name("os_ver")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("app_version")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("events")
    eventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
