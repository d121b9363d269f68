/*
 * Converts PostingsAssemblyRequest to and from a JSON object, handing each value to an element
 * adapter that is obtained from Moshi at construction. fromJson reads keys in any order into
 * nullable locals. It throws if a present value is null or if packages or posting_id is absent,
 * and it records in mask0 which of the three defaulted fields were read. With all three read it
 * calls the primary constructor; otherwise it calls a defaults constructor that is found by
 * reflection once and kept in constructorRef. toJson rejects a null value and otherwise writes a
 * single object.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import intfields.IntFieldWriter

class PostingsAssemblyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostingsAssemblyRequest>() {
  /**
   * selectName returns a name's index in this list, so this order fixes the branch numbers 0 to 4
   * in fromJson; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packages", "posting_id",
      "cancelled_items", "cancel_reason_id", "cancel_reason_message")

  private val packagesAdapter: JsonAdapter<List<ProductAssemblyItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductAssemblyItem::class.java),
      emptySet(), "packages")

  /**
   * Shared by posting_id and cancel_reason_message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val cancelledItemsAdapter: JsonAdapter<List<ProductAssembly>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductAssembly::class.java),
      emptySet(), "cancelledItems")

  private val reasonIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "reasonId")

  /**
   * Filled on the first read that lacks a defaulted key; volatile so other threads see the cached
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PostingsAssemblyRequest>? = null

  override fun fromJson(reader: JsonReader): PostingsAssemblyRequest {
    var packages: List<ProductAssemblyItem>? = null
    var id: String? = null
    var cancelledItems: List<ProductAssembly>? = null
    // Starts at 0 rather than null because the defaults constructor takes a primitive int, which
    // reflection cannot fill with null; when the key is absent, the set bit 3 makes the
    // constructor ignore this 0 and use the declared default.
    var reasonId: Int? = 0
    var reasonMessage: String? = null
    // Bit i set means parameter i was not read and takes its default; only bits 2, 3 and 4 are
    // ever cleared, since packages and id have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> packages = packagesAdapter.fromJson(reader) ?: throw unexpectedNull("packages",
            "packages", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "posting_id",
            reader)
        2 -> {
          cancelledItems =
              cancelledItemsAdapter.fromJson(reader) ?: throw unexpectedNull("cancelledItems",
              "cancelled_items", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reasonId = reasonIdAdapter.fromJson(reader) ?: throw unexpectedNull("reasonId",
              "cancel_reason_id", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          reasonMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reasonMessage",
              "cancel_reason_message", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, meaning all three optional keys were read.
    // Example: only cancel_reason_id present gives 0xfffffff7, so the reflective path runs and
    // cancelledItems and reasonMessage get their defaults.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostingsAssemblyRequest(
          packages = packages ?: throw missingProperty("packages", "packages", reader),
          id = id ?: throw missingProperty("id", "posting_id", reader),
          cancelledItems = cancelledItems as List<ProductAssembly>,
          reasonId = reasonId as Int,
          reasonMessage = reasonMessage as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PostingsAssemblyRequest::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          packages ?: throw missingProperty("packages", "packages", reader),
          id ?: throw missingProperty("id", "posting_id", reader),
          cancelledItems,
          reasonId,
          reasonMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostingsAssemblyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packages")
    packagesAdapter.toJson(writer, value.packages)
    writer.name("posting_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("cancelled_items")
    cancelledItemsAdapter.toJson(writer, value.cancelledItems)
    writer.name("cancel_reason_id")
    IntFieldWriter.write(value.reasonId, reasonIdAdapter, writer, "cancel_reason_message")
    stringAdapter.toJson(writer, value.reasonMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostingsAssemblyRequest)"
}
