/*
 * Reads and writes PostingsNotAcceptedChangeRequest as a JSON object with company_id and
 * posting_numbers. Both fields have constructor defaults, so fromJson never reports a missing key.
 * Instead it notes in a bit mask which keys were read, calls the primary constructor when both
 * were, and otherwise calls a reflectively found defaults constructor, cached in constructorRef,
 * which fills in the rest. A present but null value still throws.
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
import com.squareup.moshi.internal.Util.unexpectedNull

class PostingsNotAcceptedChangeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostingsNotAcceptedChangeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "posting_numbers")

  private val companyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "companyId")

  private val postingsIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "postingsIds")

  @Volatile
  private var constructorRef: Constructor<PostingsNotAcceptedChangeRequest>? = null

  override fun fromJson(reader: JsonReader): PostingsNotAcceptedChangeRequest {
    var companyId: String? = null
    var postingsIds: List<String>? = null
    // Bit 0 stands for companyId and bit 1 for postingsIds; a cleared bit means the value was
    // read, and a set bit tells the defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          companyId = companyIdAdapter.fromJson(reader) ?: throw unexpectedNull("companyId",
              "company_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          postingsIds = postingsIdsAdapter.fromJson(reader) ?: throw unexpectedNull("postingsIds",
              "posting_numbers", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: input {"company_id":"x"} leaves mask0 at
    // 0xfffffffe, so the reflective constructor gets a null postingsIds with bit 1 set and
    // substitutes emptyList().
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostingsNotAcceptedChangeRequest(
          companyId = companyId as String,
          postingsIds = postingsIds as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PostingsNotAcceptedChangeRequest::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that sets the defaults constructor's
      // signature apart from the primary one.
      return localConstructor.newInstance(
          companyId,
          postingsIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostingsNotAcceptedChangeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    companyIdAdapter.toJson(writer, value.companyId)
    writer.name("posting_numbers")
    postingsIdsAdapter.toJson(writer, value.postingsIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostingsNotAcceptedChangeRequest)"
}
