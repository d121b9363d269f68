/*
 * Reads and writes IconContainer as a JSON object keyed by backgroundColor and icon, handing each
 * field to an adapter from the given Moshi instance. fromJson walks the keys in any order and
 * skips ones it does not know. It then builds the object, failing when icon is absent or null.
 */
package ru.renlero.android.messenger.blocks.snackbar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.button.Icon

public class IconContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IconContainer>() {
  /**
   * selectName maps a key to its index here, giving 0 for backgroundColor and 1 for icon, or -1
   * when the key is not in the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  /**
   * 35 is the exact text length: the 21-character prefix, the 13-character type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IconContainer").append(')')
    }

  public override fun fromJson(reader: JsonReader): IconContainer {
    var backgroundColor: String? = null
    var icon: Icon? = null
    reader.beginObject()
    // Repeated keys overwrite earlier values, because each match simply reassigns the local
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> backgroundColor = stringAdapter.fromJson(reader)
        // A present-but-null icon throws unexpectedNull at once, while backgroundColor accepts
        // whatever its adapter returns.
        1 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is dropped first and then its value, keeping the reader aligned for the next
          // hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When no icon key was seen, icon is still null and missingProperty throws instead of building
    // the object.
    return IconContainer(
        backgroundColor = backgroundColor,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IconContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written in this fixed order, independent of the order they were read in.
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
