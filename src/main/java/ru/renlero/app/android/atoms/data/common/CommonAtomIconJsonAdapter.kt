/*
 * Converts CommonAtomIcon to and from a JSON object with keys icon and tintColor. fromJson keeps a
 * bit mask of which defaulted fields were present. If all were, it calls the plain constructor.
 * Otherwise it uses Kotlin's default-argument constructor, looked up reflectively once and cached
 * in constructorRef. toJson always writes both keys in order.
 */
package ru.renlero.app.android.atoms.data.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class CommonAtomIconJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommonAtomIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "tintColor")

  private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val tintColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tintColor")

  /**
   * This is volatile so a constructor found on one thread is seen by others, and two threads
   * racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommonAtomIcon>? = null

  public override fun fromJson(reader: JsonReader): CommonAtomIcon {
    var icon: String? = null
    var tintColor: String? = null
    // A set bit means that parameter takes its default, and bit 0x2 stands for tintColor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = iconAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
        1 -> {
          tintColor = tintColorAdapter.fromJson(reader)
          // $mask = $mask and 0x2.inv()
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFD is -1 with bit 0x2 cleared, so this branch runs only when tintColor appeared,
    // even as null. For example, {"icon":"x"} leaves mask0 at -1 and takes the reflective path.
    return if (mask0 == 0xFFFFFFFD.toInt()) {
      CommonAtomIcon(
        icon = icon ?: throw missingProperty("icon", "icon", reader),
        tintColor = tintColor
      )
    } else {
      val localConstructor: Constructor<CommonAtomIcon> = this.constructorRef
          ?: CommonAtomIcon::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments are the fields, then the mask, then a null marker, and icon is still checked
      // here because it has no default.
      localConstructor.newInstance(
          icon ?: throw missingProperty("icon", "icon", reader),
          tintColor,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: CommonAtomIcon?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iconAdapter.toJson(writer, `value`.icon)
    writer.name("tintColor")
    tintColorAdapter.toJson(writer, `value`.tintColor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CommonAtomIcon").append(')') }
}
