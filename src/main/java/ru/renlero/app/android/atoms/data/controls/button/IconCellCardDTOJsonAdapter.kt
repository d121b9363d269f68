/*
 * Converts IconCellCardDTO to and from a JSON object with the seven keys preset, style, isEnabled,
 * title, subtitle, icon and common, passing each value to its own Moshi adapter. Reading collects
 * the values in local variables and tracks in a bit mask which of the first three keys appeared.
 * The mask decides whether the plain constructor is called or the Kotlin defaults constructor,
 * which is found by reflection once and then cached. Writing always emits all seven names in a
 * fixed order.
 */
package ru.renlero.app.android.atoms.data.controls.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.data.icon.Icon

public class IconCellCardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IconCellCardDTO>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so this order
   * and the branches there must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "style", "isEnabled",
      "title", "subtitle", "icon", "common")

  private val presetAdapter: JsonAdapter<IconCellCardDTO.Preset> =
      moshi.adapter(IconCellCardDTO.Preset::class.java, emptySet(), "preset")

  private val styleAdapter: JsonAdapter<IconCellCardDTO.Style> =
      moshi.adapter(IconCellCardDTO.Style::class.java, emptySet(), "style")

  private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnabled")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  private val commonAdapter: JsonAdapter<CommonControlSettings> =
      moshi.adapter(CommonControlSettings::class.java, emptySet(), "common")

  @Volatile
  private var constructorRef: Constructor<IconCellCardDTO>? = null

  override fun fromJson(reader: JsonReader): IconCellCardDTO {
    var result0: IconCellCardDTO.Preset? = null
    var result1: IconCellCardDTO.Style? = null
    var result2: Boolean? = null
    var result3: CommonAtomLabel? = null
    var result4: CommonAtomLabel? = null
    var result5: Icon? = null
    var result6: CommonControlSettings? = null
    // Starts with every bit set; bits 0 to 2 are cleared when preset, style and isEnabled are
    // read, and a bit that stays set marks a parameter left to its Kotlin default.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property becomes null instead of
          // taking its default.
          result0 = presetAdapter.fromJson(reader)
          mask = mask and((1 shl 0).inv())
        }
        1 -> {
          result1 = styleAdapter.fromJson(reader)
          mask = mask and((1 shl 1).inv())
        }
        2 -> {
          result2 = isEnabledAdapter.fromJson(reader)
          mask = mask and((1 shl 2).inv())
        }
        3 -> {
          // A JSON null for title fails here; a missing title fails later with missingProperty.
          result3 = titleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        // The subtitle, icon and common branches clear no bit, so these keys never affect which
        // constructor is chosen.
        4 -> {
          result4 = subtitleAdapter.fromJson(reader)
        }
        5 -> {
          result5 = iconAdapter.fromJson(reader)
        }
        6 -> {
          result6 = commonAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0, 1 and 2 are all cleared, meaning all three keys were read. For
    // example, JSON with only title and preset gives 0xfffffffe, which takes the else branch.
    if (mask == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return IconCellCardDTO(
          preset = result0,
          style = result1,
          isEnabled = result2,
          title = result3 ?: throw Util.missingProperty("title", "title", reader),
          subtitle = result4,
          icon = result5,
          common = result6
      )
    } else {
      val localConstructor: Constructor<IconCellCardDTO> = this.constructorRef ?:
          IconCellCardDTO::class.java.getDeclaredConstructor(IconCellCardDTO.Preset::class.java,
          IconCellCardDTO.Style::class.java, Boolean::class.javaObjectType,
          CommonAtomLabel::class.java, CommonAtomLabel::class.java, Icon::class.java,
          CommonControlSettings::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to fill from their defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3 ?: throw Util.missingProperty("title", "title", reader),
          result4,
          result5,
          result6,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IconCellCardDTO?) {
    // The adapter rejects a null value itself; wrapping it with nullSafe handles nulls before they
    // reach this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preset")
    presetAdapter.toJson(writer, value.preset)
    writer.name("style")
    styleAdapter.toJson(writer, value.style)
    writer.name("isEnabled")
    isEnabledAdapter.toJson(writer, value.isEnabled)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("common")
    commonAdapter.toJson(writer, value.common)
    writer.endObject()
  }

  /**
   * The initial capacity 37 equals the length of the built text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("IconCellCardDTO").append(')') }
}
