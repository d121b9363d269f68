/*
 * Converts PromoCandidateRequest to and from a JSON object with snake_case keys, using one
 * delegate adapter per value type taken from the given Moshi instance. fromJson reads keys in any
 * order into nullable locals and records in a bit mask which defaulted fields it saw. It then
 * builds the object through the normal constructor, or through the reflective defaults constructor
 * cached in constructorRef if any of those fields were absent. toJson writes all seven keys in a
 * fixed order.
 */
package ru.renlero.seller.promos.add.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PromoCandidateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromoCandidateRequest>() {
  /**
   * Order matters: selectName returns the index in this list, so the numbered when branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_id", "find", "last_id",
      "limit", "page", "product_ids", "search_last_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionId")

  /**
   * Used only for last_id, the one field here that accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productIds")

  /**
   * Filled on the first fromJson call that needs defaults; volatile so other threads see the
   * stored constructor, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromoCandidateRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PromoCandidateRequest").append(')') }

  override fun fromJson(reader: JsonReader): PromoCandidateRequest {
    // Starts with every bit set; reading action_id, find, page, product_ids or search_last_id
    // clears 0x1, 0x2, 0x10, 0x20 or 0x40, the bits for parameter positions 0, 1, 4, 5 and 6.
    var mask0 = -1
    var actionId: String? = null
    var find: String? = null
    var lastId: String? = null
    var limit: Int? = null
    var page: String? = null
    var productIds: List<String>? = null
    var searchLastId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default.
          actionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionId", "action_id",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          find = stringAdapter.fromJson(reader) ?: throw unexpectedNull("find", "find", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          lastId = nullableStringAdapter.fromJson(reader)
        }
        // limit clears no bit: its absence is caught after the loop, where missingProperty is
        // thrown in both branches.
        3 -> {
          limit = intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
        }
        4 -> {
          page = stringAdapter.fromJson(reader) ?: throw unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          productIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("productIds",
              "product_ids", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          searchLastId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("searchLastId",
              "search_last_id", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8c is -1 with those five bits cleared, so equality means all five keys were read,
    // while bits 0x4 and 0x8 for lastId and limit stay set on both sides. For example, a body
    // lacking page leaves 0x10 set, giving 0xffffff9c and the reflective branch.
    if (mask0 == 0xffffff8c.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromoCandidateRequest(
          actionId = actionId as String,
          find = find as String,
          lastId = lastId,
          limit = limit ?: throw missingProperty("limit", "limit", reader),
          page = page as String,
          productIds = productIds as List<String>,
          searchLastId = searchLastId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: PromoCandidateRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Kotlin's defaults constructor takes the mask after the seven values and uses the declared
      // default for each parameter whose bit is still set, so absent fields arrive as null and are
      // replaced.
      return constructor.newInstance(
          actionId,
          find,
          lastId,
          limit ?: throw missingProperty("limit", "limit", reader),
          page,
          productIds,
          searchLastId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PromoCandidateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys follow the same order as options, and every field is written, so defaulted values also
    // appear in the output.
    writer.name("action_id")
    stringAdapter.toJson(writer, value.actionId)
    writer.name("find")
    stringAdapter.toJson(writer, value.find)
    writer.name("last_id")
    nullableStringAdapter.toJson(writer, value.lastId)
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("page")
    stringAdapter.toJson(writer, value.page)
    writer.name("product_ids")
    listOfStringAdapter.toJson(writer, value.productIds)
    writer.name("search_last_id")
    stringAdapter.toJson(writer, value.searchLastId)
    writer.endObject()
  }
}
