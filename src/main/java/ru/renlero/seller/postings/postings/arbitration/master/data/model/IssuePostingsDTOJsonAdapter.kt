/*
 * Converts IssuePostingsDTO to and from a JSON object with keys number, amount and date_show.
 * Reading stores each key in a nullable local and rejects an explicit null at once. Only after the
 * object closes does it check that all three keys arrived. Writing emits the keys in a fixed
 * order, using adapters fetched once from the Moshi instance at construction.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class IssuePostingsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssuePostingsDTO>() {
  /**
   * The order of the keys sets the indices that selectName returns: 0 is number, 1 is amount and 2
   * is date_show, so reordering them means changing the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "amount",
      "date_show")

  /**
   * One string adapter serves both number and amount, and the last argument only names the
   * property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postingNumber")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "dateShow")

  /**
   * Capacity 38 is the exact length: 21 characters of prefix, 16 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("IssuePostingsDTO").append(')') }

  override fun fromJson(reader: JsonReader): IssuePostingsDTO {
    var postingNumber: String? = null
    var amount: String? = null
    var dateShow: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins, and the order of keys
      // in the input does not matter.
      when (reader.selectName(options)) {
        0 -> postingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "postingNumber", "number", reader)
        1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> dateShow = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateShow",
            "date_show", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IssuePostingsDTO(
        postingNumber = postingNumber ?: throw Util.missingProperty("postingNumber",
            "number", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        dateShow = dateShow ?: throw Util.missingProperty("dateShow", "date_show", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IssuePostingsDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value.postingNumber)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("date_show")
    localDateTimeAdapter.toJson(writer, value.dateShow)
    writer.endObject()
  }
}
