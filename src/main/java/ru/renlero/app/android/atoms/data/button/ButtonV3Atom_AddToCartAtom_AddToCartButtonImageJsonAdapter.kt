/*
 * Converts between JSON and ButtonV3Atom.AddToCartAtom.AddToCartButtonImage, where isActive is
 * required and the other four properties may be left out. fromJson records in a bitmask which
 * optional keys were present. When all four were seen it calls the normal constructor; otherwise
 * it calls Kotlin's defaults constructor through reflection, so absent properties get their
 * declared defaults. toJson writes all five names in a fixed order.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import java.lang.reflect.Constructor

internal class ButtonV3Atom_AddToCartAtom_AddToCartButtonImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonV3Atom.AddToCartAtom.AddToCartButtonImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isActive", "action", "context",
      "testInfo", "trackingInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  private val actionAdapter: JsonAdapter<ButtonV3Atom.AddToCartAtom.Action> =
      moshi.adapter(ButtonV3Atom.AddToCartAtom.Action::class.java, emptySet(), "action")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "context")

  private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java,
      emptySet(), "testInfo")

  private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      TrackingInfoDTO::class.java), emptySet(), "trackingInfo")

  /**
   * Holds the reflected defaults constructor, looked up on the first call that needs it and reused
   * afterwards. Volatile makes the stored reference visible across threads, and concurrent first
   * calls may each look it up and store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<ButtonV3Atom.AddToCartAtom.AddToCartButtonImage>? = null

  override fun toString(): String {
    return buildString(69) {
        append("GeneratedJsonAdapter(")
            .append("ButtonV3Atom.AddToCartAtom.AddToCartButtonImage")
            .append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ButtonV3Atom.AddToCartAtom.AddToCartButtonImage {
    var isActive: Boolean? = null
    var action: ButtonV3Atom.AddToCartAtom.Action? = null
    var context: String? = null
    var testInfo: TestInfo? = null
    var trackingInfo: Map<String, TrackingInfoDTO>? = null
    // Starts with every bit set. Bits 1 to 4 stand for action, context, testInfo and trackingInfo,
    // and each is cleared when its key is read, even if the value is JSON null. An explicit null
    // therefore overrides the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isActive = booleanAdapter.fromJson(reader)
          if (isActive == null) {
            throw Util.unexpectedNull("isActive", "isActive", reader)
          }
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
          // 0xfffffffd differs from all-ones only in bit 1, so the AND clears the bit for action
          // and keeps the rest; the next three constants clear bits 2, 3 and 4 in turn.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          context = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          testInfo = testInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          trackingInfo = trackingInfoAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is the mask with exactly bits 1 to 4 cleared, meaning every optional key
    // appeared. Bit 0, for isActive, is never cleared and plays no part in this test.
    if (mask == 0xffffffe1.toInt()) {
      return ButtonV3Atom.AddToCartAtom.AddToCartButtonImage(
          isActive = isActive ?: throw Util.missingProperty("isActive",
              "isActive", reader),
          action = action,
          context = context,
          testInfo = testInfo,
          trackingInfo = trackingInfo
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef ?: (ButtonV3Atom.AddToCartAtom.AddToCartButtonImage::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, ButtonV3Atom.AddToCartAtom.Action::class.java,
          String::class.java, TestInfo::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
      // Example: JSON with only isActive and action leaves mask 0xfffffffd, so bits 2, 3 and 4
      // stay set and the constructor uses defaults for context, testInfo and trackingInfo. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
          action,
          context,
          testInfo,
          trackingInfo,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ButtonV3Atom.AddToCartAtom.AddToCartButtonImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("context")
    stringAdapter.toJson(writer, value.context)
    writer.name("testInfo")
    testInfoAdapter.toJson(writer, value.testInfo)
    writer.name("trackingInfo")
    trackingInfoAdapter.toJson(writer, value.trackingInfo)
    writer.endObject()
  }
}
