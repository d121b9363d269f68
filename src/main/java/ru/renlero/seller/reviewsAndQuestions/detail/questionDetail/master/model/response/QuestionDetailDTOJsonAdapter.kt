/*
 * Converts QuestionDetailDTO to and from JSON, passing nested objects, numbers, booleans, strings
 * and the timestamp to adapters fetched from Moshi once, in the constructor. fromJson accepts keys
 * in any order and reads them into nullable locals, skips unknown keys, and builds the DTO only
 * after the object closes. All nine fields must be present and non-null. toJson writes all nine
 * keys in declaration order. Fields of the same value type share one adapter, so giving a field a
 * different type means adding a separate adapter for it.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class QuestionDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionDetailDTO>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 8
   * below must follow this order; reordering one without the other sends values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "id", "is_answerable",
      "product", "published_at", "share_url", "sku", "text", "usefulness")

  private val authorAdapter: JsonAdapter<QuestionAuthorDTO> =
      moshi.adapter<QuestionAuthorDTO>(QuestionAuthorDTO::class.java, emptySet(), "author")

  /**
   * Shared by id and sku, which are both Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isAnswerable")

  private val productAdapter: JsonAdapter<QuestionProductDTO> =
      moshi.adapter<QuestionProductDTO>(QuestionProductDTO::class.java, emptySet(), "product")

  /**
   * Resolved from the Moshi instance, which must provide an adapter for LocalDateTime; the lookup
   * happens when this adapter is constructed, not on each parse.
   */
  private val publishedAtAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "publishedAt")

  /**
   * Shared by shareUrl and text, which are both String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "shareUrl")

  private val usefulnessAdapter: JsonAdapter<QuestionUsefulnessDTO> =
      moshi.adapter<QuestionUsefulnessDTO>(QuestionUsefulnessDTO::class.java, emptySet(),
      "usefulness")

  /**
   * Each local stays null until its key is read, so a null after the loop means the key was
   * absent; a duplicate key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): QuestionDetailDTO {
    var author: QuestionAuthorDTO? = null
    var id: Int? = null
    var isAnswerable: Boolean? = null
    var product: QuestionProductDTO? = null
    var publishedAt: LocalDateTime? = null
    var shareUrl: String? = null
    var sku: Int? = null
    var text: String? = null
    var usefulness: QuestionUsefulnessDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws unexpectedNull, naming both the property and the JSON
        // key, because none of the DTO's fields are nullable.
        0 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "author", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> isAnswerable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAnswerable", "is_answerable", reader)
        3 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        4 -> publishedAt = publishedAtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishedAt", "published_at", reader)
        5 -> shareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl",
            "share_url", reader)
        6 -> sku = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
            reader)
        7 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        8 -> usefulness = usefulnessAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("usefulness", "usefulness", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when several are absent the error names the
    // first; for example, if both id and text are missing, it reports id.
    return QuestionDetailDTO(
        author = author ?: throw Util.missingProperty("author", "author", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isAnswerable = isAnswerable ?: throw Util.missingProperty("isAnswerable",
            "is_answerable", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at",
            reader),
        shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "share_url", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        usefulness = usefulness ?: throw Util.missingProperty("usefulness", "usefulness",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: QuestionDetailDTO?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("author")
    authorAdapter.toJson(writer, value.author)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("is_answerable")
    booleanAdapter.toJson(writer, value.isAnswerable)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("published_at")
    // The timestamp's text form is whatever publishedAtAdapter produces, so reading and writing
    // match only if that adapter round-trips its own output.
    publishedAtAdapter.toJson(writer, value.publishedAt)
    writer.name("share_url")
    stringAdapter.toJson(writer, value.shareUrl)
    writer.name("sku")
    intAdapter.toJson(writer, value.sku)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("usefulness")
    usefulnessAdapter.toJson(writer, value.usefulness)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("QuestionDetailDTO").append(')')
  }
}
