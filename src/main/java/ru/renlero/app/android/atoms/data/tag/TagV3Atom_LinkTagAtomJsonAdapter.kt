/*
 * Converts JSON objects to TagV3Atom.LinkTagAtom values and back, using one Moshi adapter per
 * property that init looks up once. fromJson accepts the names in any order and skips unknown
 * ones. It records in a bit mask which properties with defaults were read. It then calls the
 * constructor directly when all of them appeared, and otherwise calls the Kotlin synthetic
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all five
 * names in a fixed order.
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

internal class TagV3Atom_LinkTagAtomJsonAdapter(moshi: Moshi) : JsonAdapter<TagV3Atom.LinkTagAtom>() {

  /**
   * selectName returns each name's position in this list, from 0 for text to 4 for trackingInfo,
   * and the when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options
  private val textAdapter: JsonAdapter<String>
  private val actionAdapter: JsonAdapter<AtomActionDTO?>
  private val contextAdapter: JsonAdapter<String?>
  private val testInfoAdapter: JsonAdapter<TestInfo?>
  private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?>
  @Volatile
  private var constructorRef: Constructor<TagV3Atom.LinkTagAtom>? = null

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

  override fun fromJson(reader: JsonReader): TagV3Atom.LinkTagAtom {
    // Bit i stands for constructor parameter i, and a set bit means that parameter takes its
    // default; -1 starts with every bit set, context, testInfo and trackingInfo clear bits 2 to 4,
    // and text and action never clear a bit.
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
          // An explicit JSON null for text fails here with unexpectedNull, while a missing text is
          // reported only after endObject, as missingProperty.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
        }
        2 -> {
          // An explicit null still clears the bit, so context becomes null rather than its
          // default.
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
    // 0xffff_ffe3 is -1 with 0x04, 0x08 and 0x10 cleared, so this holds only when context,
    // testInfo and trackingInfo all appeared; if only testInfo is missing, bit 3 stays set, the
    // mask is 0xffff_ffeb and the reflective path runs.
    if (_mask == 0xffff_ffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagV3Atom.LinkTagAtom(
          text = text ?:
              throw Util.missingProperty("text", "text", reader),
          action = action,
          context = context,
          testInfo = testInfo,
          trackingInfo = trackingInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, looked up once and cached
      val localConstructor: Constructor<TagV3Atom.LinkTagAtom> = this.constructorRef ?: TagV3Atom.LinkTagAtom::class.java.getDeclaredConstructor(String::class.java, AtomActionDTO::class.java, String::class.java, TestInfo::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up parameter list: the five properties, the Int mask and
      // then null for the marker.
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
   * A null value is rejected; to support nulls, wrap this adapter with nullSafe(). Null property
   * values still go to their adapters, and the writer's serializeNulls setting decides whether
   * those names appear.
   */
  override fun toJson(writer: JsonWriter, value: TagV3Atom.LinkTagAtom?) {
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
   * 43 is the exact length: 21 characters of prefix, 21 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TagV3Atom.LinkTagAtom").append(')') }
}
