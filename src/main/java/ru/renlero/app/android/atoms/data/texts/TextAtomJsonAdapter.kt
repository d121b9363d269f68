/*
 * Converts TextAtom to and from JSON through Moshi, handing each property to a per-type adapter
 * taken from the Moshi instance at construction. fromJson accepts keys in any order and records in
 * a bit mask which defaulted properties appeared. It then builds the object with the primary
 * constructor, or, when some of them were absent, with the Kotlin defaults constructor found by
 * reflection and cached. toJson writes all seven properties in declaration order.
 */
package ru.renlero.app.android.atoms.data.texts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString

public class TextAtomJsonAdapter(moshi: Moshi) : JsonAdapter<TextAtom>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson match on that
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textStyle",
      "textColor", "maxLines", "context", "testInfo", "trackingInfo")

  private val textAdapter: JsonAdapter<SpanComparableString> =
      moshi.adapter(SpanComparableString::class.java, emptySet(), "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textStyle")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxLines")

  private val contextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "context")

  private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java,
      emptySet(), "testInfo")

  private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      TrackingInfoDTO::class.java), emptySet(), "trackingInfo")

  /**
   * Filled on the first use of the defaults path. Concurrent first calls may each look it up,
   * which only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<TextAtom>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TextAtom").append(')')
    }

  public override fun fromJson(reader: JsonReader): TextAtom? {
    var text: SpanComparableString? = null
    var textStyle: String? = null
    var textColor: String? = null
    var maxLines: Int? = null
    var context: String? = null
    var testInfo: TestInfo? = null
    var trackingInfo: Map<String, TrackingInfoDTO>? = null
    // Starts with every bit set. Reading property i clears bit i, from textStyle at bit 1 to
    // trackingInfo at bit 6. Bit 0, for text, is never cleared because text has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for text, textStyle or textColor throws. The nullable fields accept
        // null and still count as present. A repeated key overwrites the earlier value.
        0 -> text = textAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("text", "text",
            reader)
        1 -> {
          textStyle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textStyle",
              "textStyle", reader)
          mask0 = mask0 and 0x0000000000000002.inv().toInt()
        }
        2 -> {
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "textColor", reader)
          mask0 = mask0 and 0x0000000000000004.inv().toInt()
        }
        3 -> {
          maxLines = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000008.inv().toInt()
        }
        4 -> {
          context = contextAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000010.inv().toInt()
        }
        5 -> {
          testInfo = testInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000020.inv().toInt()
        }
        6 -> {
          trackingInfo = trackingInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000040.inv().toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 leaves only bit 0 and bits 7 and above set, which happens only when all six
    // defaulted keys were read. The casts then hold, because a bit is cleared only after a
    // non-null value was stored.
    if (mask0 == 0xffffff81.toInt()) {
      return TextAtom(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        textStyle = textStyle as String,
        textColor = textColor as String,
        maxLines = maxLines,
        context = context,
        testInfo = testInfo,
        trackingInfo = trackingInfo,
      )
    } else {
      // The defaults constructor takes the mask, and each still-set bit makes Kotlin use that
      // parameter's default. For JSON holding only text and textStyle, the mask is 0xfffffffd, so
      // textColor gets its default colour and the other four get null.
      val localConstructor: Constructor<TextAtom> = constructorRef ?:
          TextAtom::class.java.getDeclaredConstructor(SpanComparableString::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          TestInfo::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // A missing text key still throws before construction.
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          textStyle,
          textColor,
          maxLines,
          context,
          testInfo,
          trackingInfo,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TextAtom?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("textStyle")
    stringAdapter.toJson(writer, value_.textStyle)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("maxLines")
    integerAdapter.toJson(writer, value_.maxLines)
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("testInfo")
    testInfoAdapter.toJson(writer, value_.testInfo)
    writer.name("trackingInfo")
    trackingInfoAdapter.toJson(writer, value_.trackingInfo)
    writer.endObject()
  }
}
