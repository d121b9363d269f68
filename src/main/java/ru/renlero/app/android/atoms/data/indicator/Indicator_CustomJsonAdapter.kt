/*
 * Reads and writes the four color properties of Indicator.Custom as a JSON object. fromJson
 * decodes each recognized key with the shared Int adapter and records in a bitmask which keys
 * appeared. With every key present it calls the normal constructor; otherwise it reflectively
 * calls Kotlin's default-argument constructor with that mask so absent properties keep their
 * defaults.
 */
package ru.renlero.app.android.atoms.data.indicator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class Indicator_CustomJsonAdapter(moshi: Moshi) : JsonAdapter<Indicator.Custom>() {
  /**
   * Indices 0 to 3 follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "textColor",
      "iconColor", "borderColor")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "backgroundColor")

  /**
   * Cached after the first reflective lookup; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Indicator.Custom>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Indicator.Custom").append(')') }

  public override fun fromJson(reader: JsonReader): Indicator.Custom {
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var iconColor: Int? = null
    var borderColor: Int? = null
    // A set bit marks a property that was absent and takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundColor = intAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null overrides the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          textColor = intAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          iconColor = intAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          borderColor = intAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 3 from -1 leaves -16, meaning all four keys were present.
    if (mask0 == -16) {
      return Indicator.Custom(
          backgroundColor,
          textColor,
          iconColor,
          borderColor)
    }
    val localConstructor: Constructor<Indicator.Custom>? = this.constructorRef
    return if (localConstructor == null) {
      // The int parameter receives the mask; for example, only backgroundColor and textColor give
      // -1 with bits 0 and 1 cleared, which is -4, so iconColor and borderColor take defaults.
      val constructor = Indicator.Custom::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(
          backgroundColor,
          textColor,
          iconColor,
          borderColor,
          mask0,
          null)
    } else {
      localConstructor.newInstance(
          backgroundColor,
          textColor,
          iconColor,
          borderColor,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Indicator.Custom?) {
    // Callers wanting null written must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    intAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    intAdapter.toJson(writer, value_.textColor)
    writer.name("iconColor")
    intAdapter.toJson(writer, value_.iconColor)
    writer.name("borderColor")
    intAdapter.toJson(writer, value_.borderColor)
    writer.endObject()
  }
}
