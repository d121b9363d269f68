/*
 * Reads and writes PushTokenUpdateRequest as JSON. fromJson collects each known key into a local
 * and records in mask0 which of the four defaulted fields appeared. It then calls the constructor
 * directly, or, when some of those fields were absent, it calls the synthetic defaults constructor
 * so Kotlin's defaults fill them. A required string fails on an explicit null while reading and on
 * its absence after the object ends. toJson writes all seven keys in declaration order.
 */
package ru.renlero.seller_app.platform_stream.api.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PushTokenUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushTokenUpdateRequest>() {
  /**
   * This key order fixes the selectName indices used below: hwid is 0 through tz_offset at 6, and
   * any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hwid", "token", "app_ver",
      "language", "os_ver", "platform", "tz_offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hardwareId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appVersion")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeZoneOffset")

  @Volatile
  private var constructorRef: Constructor<PushTokenUpdateRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PushTokenUpdateRequest)"

  public override fun fromJson(reader: JsonReader): PushTokenUpdateRequest {
    var hardwareId: String? = null
    var pushToken: String? = null
    var appVersion: String? = null
    var language: String? = null
    var androidVersion: String? = null
    var platform: String? = null
    var timeZoneOffset: Long? = null
    // Every bit starts set, and each defaulted field that appears clears the bit at its
    // constructor position (app_ver 2, language 3, os_ver 4, tz_offset 6).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hardwareId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hardwareId", "hwid", reader)
        1 -> pushToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pushToken", "token", reader)
        2 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so the value read is passed as given.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          androidVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> platform = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        6 -> {
          timeZoneOffset = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffa3 is -1 with bits 2, 3, 4 and 6 cleared, which means all four defaulted keys were
    // present. If tz_offset was missing, bit 6 stays set, mask0 is 0xffffffe3, and the else branch
    // runs.
    return if (mask0 == 0xffffffa3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PushTokenUpdateRequest(
          hardwareId = hardwareId ?: throw Util.missingProperty("hardwareId", "hwid", reader),
          pushToken = pushToken ?: throw Util.missingProperty("pushToken", "token", reader),
          appVersion = appVersion,
          language = language,
          androidVersion = androidVersion,
          platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
          timeZoneOffset = timeZoneOffset
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PushTokenUpdateRequest> = this.constructorRef ?:
          PushTokenUpdateRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the synthetic constructor which arguments to replace with their defaults, and
      // the trailing null fills the marker parameter declared in the lookup above.
      localConstructor.newInstance(
          hardwareId ?: throw Util.missingProperty("hardwareId", "hwid", reader),
          pushToken ?: throw Util.missingProperty("pushToken", "token", reader),
          appVersion,
          language,
          androidVersion,
          platform ?: throw Util.missingProperty("platform", "platform", reader),
          timeZoneOffset,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PushTokenUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hwid")
    stringAdapter.toJson(writer, value.hardwareId)
    writer.name("token")
    stringAdapter.toJson(writer, value.pushToken)
    writer.name("app_ver")
    // Whether a null here is written as JSON null or dropped along with its name depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.appVersion)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("os_ver")
    nullableStringAdapter.toJson(writer, value.androidVersion)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("tz_offset")
    nullableLongAdapter.toJson(writer, value.timeZoneOffset)
    writer.endObject()
  }
}
