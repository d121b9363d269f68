/*
 * Reads and writes PriceWithPoints.Price as a JSON object with the keys theme, text and color,
 * handing each value to the Moshi adapter for its type. While reading, fromJson keeps a bitmask of
 * which optional keys appeared. If any optional key is missing, it builds Price through a
 * reflected constructor, cached in constructorRef, so Price's own defaults fill the gaps.
 */
package ru.renlero.app.android.atoms.data.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.price.PriceWithPoints.Price
import ru.renlero.app.android.atoms.data.price.PriceWithPoints.ThemeType

class PriceWithPoints_PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

  /**
   * The order of these names matters: selectName returns 0, 1 or 2 by position, and those numbers
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("theme", "text", "color")

  private val themeAdapter: JsonAdapter<ThemeType> = moshi.adapter<ThemeType>(ThemeType::class.java, emptySet<Annotation>(),
      "theme")
  private val textAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(),
      "text")
  private val colorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet<Annotation>(), "color")

  @Volatile
  private var constructorRef: Constructor<Price>? = null

  override fun fromJson(reader: JsonReader): Price {
    reader.beginObject()
    var theme: ThemeType? = null
    var text: String? = null
    var color: String? = null
    // Every bit starts set, meaning use the default. Bit 0 stands for theme and bit 2 for color.
    // Text has no bit because it is required.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          theme = themeAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        // A JSON null for text fails at once instead of being stored.
        1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> {
          color = colorAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys and their values are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa is -1 with bits 0 and 2 cleared, so this branch runs only when both theme and
    // color were read. For example, a missing color leaves mask1 at 0xfffffffe, and reading falls
    // to the reflective path.
    if (mask1 == 0xfffffffa.toInt()) {
      return Price(
          theme,
          text ?: throw Util.missingProperty("text", "text", reader),
          color
      )
    } else {
      // The volatile field is read once. Two threads may both look up the constructor, which only
      // repeats the lookup.
      val localConstructor: Constructor<Price>? = constructorRef
      val constructor: Constructor<Price>
      if (localConstructor == null) {
        constructor = Price::class.java.getDeclaredConstructor(ThemeType::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      } else {
        constructor = localConstructor
      }
      // The mask tells this constructor which arguments to replace with their declared defaults.
      // Text still throws if its key never appeared.
      return constructor.newInstance(
          theme,
          text ?: throw Util.missingProperty("text", "text", reader),
          color,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written for every value.
    writer.name("theme")
    themeAdapter.toJson(writer, value.theme)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("color")
    colorAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PriceWithPoints.Price)"
}
