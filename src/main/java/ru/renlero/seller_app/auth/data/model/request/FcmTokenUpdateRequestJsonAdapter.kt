/*
 * Converts FcmTokenUpdateRequest to and from JSON with Moshi. fromJson reads hwid and token as
 * required non-null strings and the four optional keys as nullable values, recording in a bit mask
 * which optional keys appeared. If all four appeared, it calls the normal constructor. Otherwise
 * it calls Kotlin's synthetic defaults constructor, found by reflection and cached, so omitted
 * properties get their declared defaults. toJson always names all six keys in a fixed order.
 */
package ru.renlero.seller_app.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class FcmTokenUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FcmTokenUpdateRequest>() {
  /**
   * Caches the synthetic constructor; volatile so a lookup stored by one thread is seen by others,
   * and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FcmTokenUpdateRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("hwid", "token", "app_ver",
      "os_ver", "platform", "tz_offset")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "hardwareId")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "appVersion")

  /**
   * javaObjectType asks for the boxed Long adapter, so a JSON null reads as null instead of
   * failing as a primitive would.
   */
  private val longAdapter: JsonAdapter<kotlin.Long?> = moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(),
      "timeZoneOffset")

  override fun fromJson(reader: JsonReader): FcmTokenUpdateRequest {
    // Bits left set mark optional properties missing from the JSON.
    var mask = -1
    var hardwareId: kotlin.String? = null
    var fcmToken: kotlin.String? = null
    var appVersion: kotlin.String? = null
    var androidVersion: kotlin.String? = null
    var platform: kotlin.String? = null
    var timeZoneOffset: kotlin.Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hardwareId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hardwareId", "hwid", reader)
        1 -> fcmToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fcmToken", "token", reader)
        2 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          // Each optional key clears its own bit, 2 to 5, matching its constructor parameter
          // position; bits 0 and 1 for the required keys stay set.
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          androidVersion = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          timeZoneOffset = longAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 2, 3, 4 and 5 cleared is -1 - (4+8+16+32) = -61, so the mask equals -61 only
    // when every optional key was read, even if its value was null.
    if (mask == -61) {
      // All optional properties were present.
      return FcmTokenUpdateRequest(
          hardwareId = hardwareId ?: throw
              Util.missingProperty("hardwareId", "hwid", reader),
          fcmToken = fcmToken ?: throw
              Util.missingProperty("fcmToken", "token", reader),
          appVersion = appVersion,
          androidVersion = androidVersion,
          platform = platform,
          timeZoneOffset = timeZoneOffset
      )
    } else {
      // Some optional properties are missing; use the constructor that applies the defaults.
      val localConstructor: Constructor<FcmTokenUpdateRequest> = this.constructorRef
          ?: FcmTokenUpdateRequest::class.java.getDeclaredConstructor(kotlin.String::class.java,
              kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
              kotlin.String::class.java, kotlin.Long::class.javaObjectType, kotlin.Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take defaults, and the trailing
      // null fills its marker parameter; for example, JSON with only hwid and token leaves the
      // mask at -1, so all four optional fields take their null defaults.
      return localConstructor.newInstance(
          hardwareId ?: throw
              Util.missingProperty("hardwareId", "hwid", reader),
          fcmToken ?: throw
              Util.missingProperty("fcmToken", "token", reader),
          appVersion,
          androidVersion,
          platform,
          timeZoneOffset,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FcmTokenUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hwid")
    stringAdapter.toJson(writer, value.hardwareId)
    writer.name("token")
    stringAdapter.toJson(writer, value.fcmToken)
    writer.name("app_ver")
    // Whether a null value is actually emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.appVersion)
    writer.name("os_ver")
    nullableStringAdapter.toJson(writer, value.androidVersion)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value.platform)
    writer.name("tz_offset")
    longAdapter.toJson(writer, value.timeZoneOffset)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FcmTokenUpdateRequest").append(')') }
}
