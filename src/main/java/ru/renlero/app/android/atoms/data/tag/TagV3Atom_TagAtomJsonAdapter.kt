/*
 * Reads and writes TagV3Atom.TagAtom as a JSON object of ten properties. init looks up one Moshi
 * adapter per distinct type, and the String? adapter held in iconAdapter also serves count,
 * tintColor and context in both directions. fromJson tracks in a bit mask which of the eight
 * defaultable properties were read. It builds the value through the plain constructor when all
 * eight appeared, and otherwise through the Kotlin synthetic defaults constructor, found by
 * reflection and cached. toJson writes the ten names in a fixed order.
 */
package ru.renlero.app.android.atoms.data.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class TagV3Atom_TagAtomJsonAdapter(moshi: Moshi) : JsonAdapter<TagV3Atom.TagAtom>() {

  private val options: JsonReader.Options
  private val textAdapter: JsonAdapter<String>
  private val iconAdapter: JsonAdapter<String?>
  private val themeAdapter: JsonAdapter<TagV3Atom.TagAtom.ThemeType>
  private val isSelectedAdapter: JsonAdapter<Boolean>
  private val actionAdapter: JsonAdapter<AtomActionDTO?>
  private val testInfoAdapter: JsonAdapter<TestInfo?>
  private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?>
  @Volatile
  private var constructorRef: Constructor<TagV3Atom.TagAtom>? = null

  init {
      // selectName returns indexes 0 to 9 in this order; the when branches and the mask bits in
      // fromJson use the same numbering.
      options = JsonReader.Options.of("text", "icon", "theme", "count", "isSelected", "action", "tintColor", "context", "testInfo", "trackingInfo" )
      
    val jfield: Class<String> = String::class.java
textAdapter = moshi.adapter(jfield, emptySet(), "text")
      
    val jfield1: Class<String> = String::class.java
iconAdapter = moshi.adapter(jfield1, emptySet(), "icon")
      
    val jfield2: Class<TagV3Atom.TagAtom.ThemeType> = TagV3Atom.TagAtom.ThemeType::class.java
themeAdapter = moshi.adapter(jfield2, emptySet(), "theme")
      
    val jfield3: Class<Boolean> = Boolean::class.javaPrimitiveType!!
isSelectedAdapter = moshi.adapter(jfield3, emptySet(), "isSelected")
      
    val jfield4: Class<AtomActionDTO> = AtomActionDTO::class.java
actionAdapter = moshi.adapter(jfield4, emptySet(), "action")
      
    val jfield5: Class<TestInfo> =
    TestInfo::class.java
testInfoAdapter = moshi.adapter(jfield5, emptySet(), "testInfo")
      
    val jfield6: Type = Types.newParameterizedType(Map::class.java,String::class.java, TrackingInfoDTO::class.java)
trackingInfoAdapter = moshi.adapter(jfield6, emptySet(), "trackingInfo")
      }

  override fun fromJson(reader: JsonReader): TagV3Atom.TagAtom {
    // Bit i marks constructor parameter i as defaulted while it is set; theme through trackingInfo
    // clear bits 2 to 9, and text (bit 0) and icon (bit 1) are never cleared.
    var _mask = -1

    var text: String? = null
    var icon: String? = null
    var theme: TagV3Atom.TagAtom.ThemeType? = null
    var count: String? = null
    // This false only fills the slot; on the reflective path a still-set bit 4 makes the
    // constructor use its own default.
    var isSelected: Boolean? = false
    var action: AtomActionDTO? = null
    var tintColor: String? = null
    var context: String? = null
    var testInfo: TestInfo? = null
    var trackingInfo: Map<String, TrackingInfoDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // An explicit null throws unexpectedNull here, while a missing text throws
          // missingProperty after endObject.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          icon = iconAdapter.fromJson(reader)
        }
        2 -> {
          theme = themeAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0004.inv()
        }
        3 -> {
          // count, tintColor and context reuse the shared String? adapter; an explicit null clears
          // their bit and is passed on as null, not replaced by a default.
          count = iconAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0008.inv()
        }
        4 -> {
          // A JSON null is rejected, so whenever bit 4 is cleared isSelected holds a read value,
          // which the !! in the direct call relies on.
          isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
          _mask = _mask and 0x0000_0010.inv()
        }
        5 -> {
          action = actionAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0020.inv()
        }
        6 -> {
          tintColor = iconAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0040.inv()
        }
        7 -> {
          context = iconAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0080.inv()
        }
        8 -> {
          testInfo = testInfoAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0100.inv()
        }
        9 -> {
          trackingInfo = trackingInfoAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 2 to 9 sum to 0x3fc, and -1 without them is 0xffff_fc03; if only count is missing, bit
    // 3 stays set, the mask is 0xffff_fc0b, and the reflective path fills count with its default.
    if (_mask == 0xffff_fc03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagV3Atom.TagAtom(
          text = text ?:
              throw Util.missingProperty("text", "text", reader),
          icon = icon,
          theme = theme,
          count = count,
          isSelected = isSelected!!,
          action = action,
          tintColor = tintColor,
          context = context,
          testInfo = testInfo,
          trackingInfo = trackingInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, looked up once and cached
      val localConstructor: Constructor<TagV3Atom.TagAtom> = this.constructorRef ?: TagV3Atom.TagAtom::class.java.getDeclaredConstructor(String::class.java, String::class.java, TagV3Atom.TagAtom.ThemeType::class.java, String::class.java, Boolean::class.javaPrimitiveType, AtomActionDTO::class.java, String::class.java, String::class.java, TestInfo::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up parameter list: the ten properties, the Int mask, then
      // null for the marker. The boxed isSelected fills the primitive boolean slot.
      return localConstructor.newInstance(
          /* text = */ text ?:
              throw Util.missingProperty("text", "text", reader),
          /* icon = */ icon,
          /* theme = */ theme,
          /* count = */ count,
          /* isSelected = */ isSelected,
          /* action = */ action,
          /* tintColor = */ tintColor,
          /* context = */ context,
          /* testInfo = */ testInfo,
          /* trackingInfo = */ trackingInfo,
          /* mask = */ _mask,
          /* constructorMarker = */ null,
      )
    }
  }

  /**
   * A null value throws; wrap with nullSafe() to allow it. Every name is written, and for null
   * values the writer's serializeNulls setting decides whether the name survives.
   */
  override fun toJson(writer: JsonWriter, value: TagV3Atom.TagAtom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("theme")
    themeAdapter.toJson(writer, value.theme)
    writer.name("count")
    iconAdapter.toJson(writer, value.count)
    writer.name("isSelected")
    isSelectedAdapter.toJson(writer, value.isSelected)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("tintColor")
    iconAdapter.toJson(writer, value.tintColor)
    writer.name("context")
    iconAdapter.toJson(writer, value.context)
    writer.name("testInfo")
    testInfoAdapter.toJson(writer, value.testInfo)
    writer.name("trackingInfo")
    trackingInfoAdapter.toJson(writer, value.trackingInfo)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TagV3Atom.TagAtom").append(')') }
}
