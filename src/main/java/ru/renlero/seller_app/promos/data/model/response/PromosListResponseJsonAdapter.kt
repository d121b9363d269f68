/*
 * Converts a PromosListResponse to and from a JSON object whose "actions" key holds the promos
 * list and whose "has_next" key holds the hasNext flag. The list goes through a Moshi adapter
 * looked up with a SkipBadElementsImpl qualifier, so that qualifier decides which list adapter
 * Moshi supplies. While reading, fromJson clears a bit in a mask when promos is present. If promos
 * was read, the primary constructor is called. Otherwise a reflective constructor that takes the
 * mask is called, so PromosListResponse's own default for promos is used. hasNext is required on
 * both paths.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [PromosListResponse].
 */
public class PromosListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromosListResponse>() {
  /**
   * The index of each name is what selectName returns: 0 is "actions" and 1 is "has_next". The
   * when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "has_next")

  private val promosAdapter: JsonAdapter<List<PromoItemDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PromoItemDTO::class.java),
      setOf(SkipBadElementsImpl()), "promos")

  private val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasNext")

  @Volatile
  private var constructorRef: Constructor<PromosListResponse>? = null

  public override fun fromJson(reader: JsonReader): PromosListResponse {
    var promos: List<PromoItemDTO>? = null
    var hasNext: Boolean? = null
    // All bits start set, and bit 0 stands for promos. Reading "actions" turns -1 into 1.inv(),
    // which is -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promos = promosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promos", "actions",
              reader)
          // promos was read, so its default value is not needed
          mask0 = mask0 and 1.inv()
        }
        // A JSON null for "has_next" throws here instead of leaving hasNext unset.
        1 -> hasNext = hasNextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "has_next",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 1.inv() only when "actions" was read. A missing "has_next" throws on either
    // branch.
    if (mask0 == 1.inv()) {
      return PromosListResponse(
          promos = promos as List<PromoItemDTO>,
          hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader)
      )
    } else {
      // Missing promos: use the synthetic constructor that fills in defaults
      val localConstructor: Constructor<PromosListResponse> = this.constructorRef
          ?: PromosListResponse::class.java.getDeclaredConstructor(List::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters take their defaults, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          promos,
          hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, so the output can be read back through fromJson.
   */
  public override fun toJson(writer: JsonWriter, `value`: PromosListResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    promosAdapter.toJson(writer, `value`.promos)
    writer.name("has_next")
    hasNextAdapter.toJson(writer, `value`.hasNext)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PromosListResponse)"
}
