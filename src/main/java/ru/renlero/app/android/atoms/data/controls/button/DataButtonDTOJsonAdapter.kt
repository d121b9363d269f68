/*
 * Converts DataButtonDTO to and from a JSON object with eight names using Moshi. The constructor
 * builds one delegate adapter per property type from the given Moshi instance. fromJson reads the
 * fields in any order into locals and keeps a bit mask of which of the first four names appeared.
 * It then calls either the plain constructor or a cached reflective constructor that takes that
 * mask. toJson writes all eight names in a fixed order, and title must be present and non-null
 * while the other fields may be null.
 */
package ru.renlero.app.android.atoms.data.controls.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import java.lang.reflect.Constructor

/**
 * @see [DataButtonDTO]
 */
public class DataButtonDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataButtonDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0 to
   * 7 in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preset", "style", "isEnabled",
      "isContentCentered", "title", "subtitle", "data", "common")

  private val presetAdapter: JsonAdapter<DataButtonDTO.Preset?> =
      moshi.adapter(DataButtonDTO.Preset::class.java, emptySet(), "preset")

  private val styleAdapter: JsonAdapter<Style?> = moshi.adapter(Style::class.java, emptySet(),
      "style")

  /**
   * Shared by isEnabled and isContentCentered; javaObjectType requests a boxed Boolean, so a JSON
   * null can be read as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnabled")

  private val titleAdapter: JsonAdapter<CommonAtomLabel> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

  /**
   * Also used to read and write "data", which has the same CommonAtomLabel type.
   */
  private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
      moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

  private val commonAdapter: JsonAdapter<CommonControlSettings?> =
      moshi.adapter(CommonControlSettings::class.java, emptySet(), "common")

  @Volatile
  private var constructorRef: Constructor<DataButtonDTO>? = null

  /**
   * 35 is the exact length of the built text "GeneratedJsonAdapter(DataButtonDTO)".
   */
  override fun toString(): String = buildString (35) {
      append("GeneratedJsonAdapter(").append("DataButtonDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): DataButtonDTO {
    var preset: DataButtonDTO.Preset? = null
    var style: Style? = null
    var isEnabled: Boolean? = null
    var isContentCentered: Boolean? = null
    var title: CommonAtomLabel? = null
    var subtitle: CommonAtomLabel? = null
    var data: CommonAtomLabel? = null
    var common: CommonControlSettings? = null
    // All bits start set, and bits 0 to 3 are cleared when preset, style, isEnabled or
    // isContentCentered is read, even if its value is null. For example, JSON with only preset and
    // title leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          preset = presetAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          style = styleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isEnabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isContentCentered = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // An explicit JSON null for title fails here, while every other field accepts null.
        4 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        5 -> subtitle = subtitleAdapter.fromJson(reader)
        6 -> data = subtitleAdapter.fromJson(reader)
        7 -> common = commonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when all four tracked names appeared, so the plain
    // constructor can take every value as read.
    if (mask0 == 0xfffffff0.toInt()) {
      return DataButtonDTO(
        preset = preset,
        style = style,
        isEnabled = isEnabled,
        isContentCentered = isContentCentered,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        data = data,
        common = common
      )
    }
    // In every other case, the constructor ending in an Int mask and a marker parameter is looked
    // up once and cached.
    val localConstructor: Constructor<DataButtonDTO> = this.constructorRef ?:
        DataButtonDTO::class.java.getDeclaredConstructor(DataButtonDTO.Preset::class.java,
        Style::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        CommonAtomLabel::class.java, CommonAtomLabel::class.java, CommonAtomLabel::class.java,
        CommonControlSettings::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Passes mask0, whose set bits mark arguments that were absent from the JSON, and a null for
    // the marker slot. In the preset-only example, 0xfffffffe marks style, isEnabled and
    // isContentCentered as absent.
    return localConstructor.newInstance(
        preset,
        style,
        isEnabled,
        isContentCentered,
        title ?: throw Util.missingProperty("title", "title", reader),
        subtitle,
        data,
        common,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataButtonDTO?) {
    // A null value throws here instead of writing a JSON null; wrapping the adapter with
    // nullSafe() handles null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written on each call, in the same order as options, whatever the values are.
    writer.name("preset")
    presetAdapter.toJson(writer, value_.preset)
    writer.name("style")
    styleAdapter.toJson(writer, value_.style)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("isContentCentered")
    booleanAdapter.toJson(writer, value_.isContentCentered)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("data")
    subtitleAdapter.toJson(writer, value_.data)
    writer.name("common")
    commonAdapter.toJson(writer, value_.common)
    writer.endObject()
  }
}
