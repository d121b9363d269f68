/*
 * Converts ChangeStatusRequest to and from a JSON object whose only known key is posting_number,
 * delegating the string list to an adapter taken from the Moshi instance at construction. Reading
 * throws when that key is absent or null and skips unknown keys. Writing rejects a null request
 * and always writes the key.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class ChangeStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangeStatusRequest>() {
  /**
   * Option index 0 matches posting_number; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posting_number")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "postingNumber")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): ChangeStatusRequest {
    var postingNumber: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // .unexpectedNull() if you declare the property as non-nullable.
          postingNumber = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "postingNumber", "posting_number", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is rejected here, after the whole object is consumed; a JSON null
    // was already rejected inside the loop.
    val result = ChangeStatusRequest(
      postingNumber = postingNumber ?: throw Util.missingProperty("postingNumber",
          "posting_number", reader)
    )
    return result
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: ChangeStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    with(writer) {
      beginObject()
      this.name("posting_number")
      listOfStringAdapter.toJson(this, value_.postingNumber)
      endObject()
    }
  }

  /**
   * Capacity 41 is 21 characters of prefix, 19 of ChangeStatusRequest and one closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      this.append("GeneratedJsonAdapter(").append("ChangeStatusRequest").append(')') }
}
