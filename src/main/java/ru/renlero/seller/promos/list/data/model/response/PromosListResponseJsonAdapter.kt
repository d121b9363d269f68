/*
 * Reads and writes PromosListResponse as a JSON object with the keys "actions" and "has_next", and
 * hands each value to an adapter obtained from Moshi. fromJson accepts the fields in any order and
 * skips unknown keys. It then builds the object either directly or through Kotlin's synthetic
 * defaults constructor, depending on whether "actions" was present. toJson writes both keys.
 */
package ru.renlero.seller.promos.list.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class PromosListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromosListResponse>() {
  /**
   * selectName returns 0 for "actions" and 1 for "has_next", so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "has_next")

  /**
   * Moshi supplies whatever adapter is registered for this list type with the SkipBadElements
   * qualifier.
   */
  private val promosAdapter: JsonAdapter<List<PromoItemDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoItemDTO::class.java),
      setOf(SkipBadElements()), "promos")

  private val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNext")

  /**
   * Cached after the first reflective lookup, so later parses reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<PromosListResponse>? = null

  public override fun fromJson(reader: JsonReader): PromosListResponse {
    var promos: List<PromoItemDTO>? = null
    var hasNext: Boolean? = null
    // Starts at -1 so every bit is set. Bit 0 stays set while promos still needs its default
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promos = promosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promos", "actions",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> hasNext = hasNextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
            "has_next", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"actions":[],"has_next":false} clears bit 0, giving 0xfffffffe and the direct
    // call. {"has_next":true} leaves the mask at -1, so the reflective path runs and the
    // constructor substitutes emptyList() for the null promos.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PromosListResponse(
          promos = promos as List<PromoItemDTO>,
          hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PromosListResponse> = this.constructorRef ?:
          PromosListResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot. A missing has_next still throws
      // before this call because it has no default.
      localConstructor.newInstance(
          promos,
          hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PromosListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    promosAdapter.toJson(writer, value_.promos)
    writer.name("has_next")
    hasNextAdapter.toJson(writer, value_.hasNext)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromosListResponse").append(')') }
}
