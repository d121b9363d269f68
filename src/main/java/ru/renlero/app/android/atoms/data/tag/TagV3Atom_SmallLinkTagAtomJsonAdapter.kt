/*
 * Reads and writes TagV3Atom.SmallLinkTagAtom as a JSON object with five properties, using Moshi
 * adapters that init looks up once per property. fromJson collects the values in any order and
 * skips unknown names. A bit mask records which defaultable properties were read, and that mask
 * decides between the direct constructor and the reflective synthetic defaults constructor, which
 * is cached in constructorRef. toJson emits every property under its name in one fixed order.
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

internal class TagV3Atom_SmallLinkTagAtomJsonAdapter(moshi: Moshi) : JsonAdapter<TagV3Atom.SmallLinkTagAtom>() {

  /**
   * The when branches in fromJson match the indexes selectName gives these names: text 0, action
   * 1, context 2, testInfo 3, trackingInfo 4.
   */
  private val options: JsonReader.Options
  private val textAdapter: JsonAdapter<String>
  private val actionAdapter: JsonAdapter<AtomActionDTO?>
  private val contextAdapter: JsonAdapter<String?>
  private val testInfoAdapter: JsonAdapter<TestInfo?>
  private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?>
  @Volatile
  private var constructorRef: Constructor<TagV3Atom.SmallLinkTagAtom>? = null

  init {
      options = JsonReader.Options.of("text", "action", "context", "testInfo", "trackingInfo" )
      
    val jfield: Class<String> = String::class.java
textAdapter = moshi.adapter(jfield, emptySet(), "text")
      
    val jfield1: Class<AtomActionDTO> = AtomActionDTO::class.java
actionAdapter = moshi.adapter(jfield1, emptySet(), "action")
      
    val jfield2: Class<String> = String::class.java
contextAdapter = moshi.adapter(jfield2, emptySet(), "context")
      
    val jfield3: Class<TestInfo> =
    TestInfo::class.java
testInfoAdapter = moshi.adapter(jfield3, emptySet(), "testInfo")
      
    val jfield4: Type = Types.newParameterizedType(Map::class.java,String::class.java, TrackingInfoDTO::class.java)
trackingInfoAdapter = moshi.adapter(jfield4, emptySet(), "trackingInfo")
      }

  override fun fromJson(reader: JsonReader): TagV3Atom.SmallLinkTagAtom {
    // Each set bit tells the synthetic constructor to use the default for the parameter at that
    // position; only context (bit 2), testInfo (bit 3) and trackingInfo (bit 4) are ever cleared,
    // and bits 0 and 1 stay set.
    var _mask = -1

    var text: String? = null
    var action: AtomActionDTO? = null
    var context: String? = null
    var testInfo: TestInfo? = null
    var trackingInfo: Map<String, TrackingInfoDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // Only text is checked for null while reading; a JSON null throws unexpectedNull
          // immediately, and an absent text throws missingProperty once the object is closed.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
        }
        2 -> {
          // The bit is cleared on presence, not on non-null, so "context": null yields null
          // instead of the default.
          context = contextAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0004.inv()
        }
        3 -> {
          testInfo = testInfoAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0008.inv()
        }
        4 -> {
          trackingInfo = trackingInfoAdapter.fromJson(reader)
          _mask = _mask and 0x0000_0010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~(0x04 | 0x08 | 0x10) is 0xffff_ffe3, so the direct call happens only when all three
    // defaultable names were read; if trackingInfo is absent, the mask is 0xffff_fff3 and
    // construction goes through reflection.
    if (_mask == 0xffff_ffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagV3Atom.SmallLinkTagAtom(
          text = text ?:
              throw Util.missingProperty("text", "text", reader),
          action = action,
          context = context,
          testInfo = testInfo,
          trackingInfo = trackingInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, looked up once and cached
      val localConstructor: Constructor<TagV3Atom.SmallLinkTagAtom> = this.constructorRef ?: TagV3Atom.SmallLinkTagAtom::class.java.getDeclaredConstructor(String::class.java, AtomActionDTO::class.java, String::class.java, TestInfo::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor parameter list: the properties, the
      // Int mask, and null for the marker.
      return localConstructor.newInstance(
          /* text = */ text ?:
              throw Util.missingProperty("text", "text", reader),
          /* action = */ action,
          /* context = */ context,
          /* testInfo = */ testInfo,
          /* trackingInfo = */ trackingInfo,
          /* mask = */ _mask,
          /* constructorMarker = */ null,
      )
    }
  }

  /**
   * Passing null throws instead of writing a JSON null; nullSafe() adds that handling. Whether
   * null property values keep their names depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: TagV3Atom.SmallLinkTagAtom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("context")
    contextAdapter.toJson(writer, value.context)
    writer.name("testInfo")
    testInfoAdapter.toJson(writer, value.testInfo)
    writer.name("trackingInfo")
    trackingInfoAdapter.toJson(writer, value.trackingInfo)
    writer.endObject()
  }

  /**
   * 48 is exactly 21 for the prefix plus 26 for the type name plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TagV3Atom.SmallLinkTagAtom").append(')') }
}
