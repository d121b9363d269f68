/*
 * Maps CountByStatusAliasRequest to and from a JSON object with keys delivery_schema,
 * processed_at_from and processed_at_to, using a WarehouseTypeDTO adapter and one LocalDate
 * adapter shared by both dates. All three properties are non-null, so reading checks twice: a JSON
 * null throws as soon as it is read, and a key never seen throws once the object ends. Unknown
 * keys are skipped, and writing rejects a null request.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import java.io.IOException
import java.time.LocalDate

public class CountByStatusAliasRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CountByStatusAliasRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_schema",
      "processed_at_from", "processed_at_to")

  private val warehouseTypeDTOAdapter: JsonAdapter<WarehouseTypeDTO> =
      moshi.adapter(WarehouseTypeDTO::class.java, emptySet(), "deliverySchema")

  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter(LocalDate::class.java, emptySet(), "processedAtFrom")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): CountByStatusAliasRequest {
    // Locals start null so the checks after the object ends can tell a missing key from one that
    // was read.
    var deliverySchema: WarehouseTypeDTO? = null
    var processedAtFrom: LocalDate? = null
    var processedAtTo: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // .unexpectedNull() if you declare the property as non-nullable.
          deliverySchema = warehouseTypeDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "deliverySchema", "delivery_schema", reader)
        }
        1 -> {
          // .unexpectedNull() if you declare the property as non-nullable.
          processedAtFrom = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "processedAtFrom", "processed_at_from", reader)
        }
        2 -> {
          // .unexpectedNull() if you declare the property as non-nullable.
          processedAtTo = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "processedAtTo", "processed_at_to", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in the order written, so with delivery_schema and processed_at_to
    // both absent the error names delivery_schema.
    val result = CountByStatusAliasRequest(
      deliverySchema = deliverySchema ?: throw Util.missingProperty("deliverySchema",
          "delivery_schema", reader),
      processedAtFrom = processedAtFrom ?: throw Util.missingProperty("processedAtFrom",
          "processed_at_from", reader),
      processedAtTo = processedAtTo ?: throw Util.missingProperty("processedAtTo",
          "processed_at_to", reader)
    )
    return result
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: CountByStatusAliasRequest?) {
    // Passing null throws NullPointerException; callers that need null output must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    with(writer) {
      beginObject()
      this.name("delivery_schema")
      warehouseTypeDTOAdapter.toJson(this, value_.deliverySchema)
      this.name("processed_at_from")
      localDateAdapter.toJson(this, value_.processedAtFrom)
      this.name("processed_at_to")
      localDateAdapter.toJson(this, value_.processedAtTo)
      endObject()
    }
  }

  /**
   * Capacity 47 is 21 characters of prefix, 25 of CountByStatusAliasRequest and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      this.append("GeneratedJsonAdapter(").append("CountByStatusAliasRequest").append(')') }
}
