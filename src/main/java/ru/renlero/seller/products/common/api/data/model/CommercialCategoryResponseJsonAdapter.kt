/*
 * Converts CommercialCategoryResponse to and from JSON using adapters taken from Moshi once at
 * construction. fromJson gathers each known key into a nullable local and checks the required ones
 * only after the object closes. toJson writes all six keys in a fixed order. Entries in nodes are
 * read and written through the list adapter, so nested levels are handled too.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommercialCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommercialCategoryResponse>() {
  /**
   * The key order sets the indices that selectName returns: disabled is 0 and nodes is 5, matching
   * the when branches below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("disabled",
      "id", "description_category_id", "description_type_id", "name", "nodes")

  val disabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "disabled")

  val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter serves both nullable description ids, which is why their branches have no null
   * check.
   */
  val descriptionCategoryIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "descriptionCategoryId")

  val nodesAdapter: JsonAdapter<List<CommercialCategoryResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CommercialCategoryResponse::class.java), emptySet(), "nodes")

  override fun fromJson(reader: JsonReader): CommercialCategoryResponse {
    var disabled: Boolean? = null
    var id: String? = null
    var descriptionCategoryId: String? = null
    var descriptionTypeId: String? = null
    var name: String? = null
    var nodes: List<CommercialCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; a repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> disabled = disabledAdapter.fromJson(reader) ?:
            throw unexpectedNull("disabled", "disabled", reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        2 -> descriptionCategoryId = descriptionCategoryIdAdapter.fromJson(reader)
        3 -> descriptionTypeId = descriptionCategoryIdAdapter.fromJson(reader)
        4 -> name = idAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        5 -> nodes = nodesAdapter.fromJson(reader) ?: throw unexpectedNull("nodes", "nodes", reader)
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, so an empty object fails on disabled first, and
    // {"id":"7","name":"x","disabled":false} fails on nodes.
    return CommercialCategoryResponse(
        disabled = disabled ?: throw missingProperty("disabled", "disabled", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        descriptionCategoryId = descriptionCategoryId,
        descriptionTypeId = descriptionTypeId,
        name = name ?: throw missingProperty("name", "name", reader),
        nodes = nodes ?: throw missingProperty("nodes", "nodes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommercialCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written every time; null description ids are handed to their adapter rather
    // than left out.
    writer.beginObject()
    writer.name("disabled")
    disabledAdapter.toJson(writer, value_.disabled)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("description_category_id")
    descriptionCategoryIdAdapter.toJson(writer, value_.descriptionCategoryId)
    writer.name("description_type_id")
    descriptionCategoryIdAdapter.toJson(writer, value_.descriptionTypeId)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("nodes")
    nodesAdapter.toJson(writer, value_.nodes)
    writer.endObject()
  }

  /**
   * The capacity of 48 is 21 + 26 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CommercialCategoryResponse").append(')')
  }
}
