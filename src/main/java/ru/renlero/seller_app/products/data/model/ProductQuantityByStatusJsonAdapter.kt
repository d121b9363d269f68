/*
 * Reads and writes ProductQuantityByStatus as a JSON object keyed by the six status_* names.
 * fromJson reads each known key into a local and records in a bit mask which keys appeared. If
 * every key appeared, it calls the constructor directly; otherwise it calls a reflective
 * constructor so that the class applies its own defaults. toJson writes all six keys in a fixed
 * order. The only state kept between calls is the cached reflective constructor.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ProductQuantityByStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductQuantityByStatus>() {
  /**
   * Positions in this list are the indexes that selectName returns, so they must stay in step with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_all", "status_in_sale",
      "status_to_supply", "status_archived", "status_partial_approved",
      "status_validation_state_fail")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "all")

  @Volatile
  private var constructorRef: Constructor<ProductQuantityByStatus>? = null

  public override fun fromJson(reader: JsonReader): ProductQuantityByStatus {
    var all: Long? = null
    var onSale: Long? = null
    var readyToSale: Long? = null
    var archived: Long? = null
    var badDescription: Long? = null
    var withErrors: Long? = null
    reader.beginObject()
    // All bits start set, and bit i is cleared when the key at options index i is read, so a bit
    // that is still set marks a parameter that should take its default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          all = longAdapter.fromJson(reader)
          mask = mask and 0x0000000000000001.toLong().inv().toInt()
        }
        1 -> {
          onSale = longAdapter.fromJson(reader)
          mask = mask and 0x0000000000000002.toLong().inv().toInt()
        }
        2 -> {
          readyToSale = longAdapter.fromJson(reader)
          mask = mask and 0x0000000000000004.toLong().inv().toInt()
        }
        3 -> {
          archived = longAdapter.fromJson(reader)
          mask = mask and 0x0000000000000008.toLong().inv().toInt()
        }
        4 -> {
          badDescription = longAdapter.fromJson(reader)
          mask = mask and 0x0000000000000010.toLong().inv().toInt()
        }
        5 -> {
          withErrors = longAdapter.fromJson(reader)
          mask = mask and 0x0000000000000020.toLong().inv().toInt()
        }
      }
    }
    reader.endObject()
    // Clearing the six low bits of -1 gives 0xffffffc0, which means every field came from JSON and
    // no default is needed. For example, JSON that holds only status_all clears just bit 0, which
    // leaves the mask at 0xfffffffe, so the reflective path runs.
    return if (mask == 0xffffffc0.toInt()) {
      // All parameters present, invoke the constructor.
      ProductQuantityByStatus(
        all = all,
        onSale = onSale,
        readyToSale = readyToSale,
        archived = archived,
        badDescription = badDescription,
        withErrors = withErrors
      )
    }
    else {
      val localConstructor: Constructor<ProductQuantityByStatus> = this.constructorRef ?:
          ProductQuantityByStatus::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          all,
          onSale,
          readyToSale,
          archived,
          badDescription,
          withErrors,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProductQuantityByStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_all")
    longAdapter.toJson(writer, value.all)
    writer.name("status_in_sale")
    longAdapter.toJson(writer, value.onSale)
    writer.name("status_to_supply")
    longAdapter.toJson(writer, value.readyToSale)
    writer.name("status_archived")
    longAdapter.toJson(writer, value.archived)
    writer.name("status_partial_approved")
    longAdapter.toJson(writer, value.badDescription)
    writer.name("status_validation_state_fail")
    longAdapter.toJson(writer, value.withErrors)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductQuantityByStatus)"
}
