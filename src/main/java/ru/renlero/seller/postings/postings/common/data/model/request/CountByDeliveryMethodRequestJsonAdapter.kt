/*
 * Maps CountByDeliveryMethodRequest to and from a JSON object with eight snake_case keys, reusing
 * three adapters from Moshi: one for LocalDate shared by the four dates, one for boxed Long shared
 * by the three ids, and one for the PostingStatusDTO list. Because every property is nullable,
 * reading never reports a missing or null key; such fields simply stay null. Unknown keys are
 * skipped. Writing passes all eight keys in a fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import java.io.IOException
import java.time.LocalDate

public class CountByDeliveryMethodRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CountByDeliveryMethodRequest>() {
  /**
   * Order here sets the indices used in fromJson's when, cutoff_from at 0 through warehouse_id at
   * 7; reordering either side sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cutoff_from", "cutoff_to",
      "delivery_method_id", "processed_at_from", "processed_at_to", "status_alias",
      "tpl_provider_id", "warehouse_id")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "cutoffFrom")

  /**
   * javaObjectType asks for java.lang.Long rather than primitive long, so the adapter can read and
   * write JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "deliveryMethodId")

  private val nullableListOfPostingStatusDTOAdapter:
      JsonAdapter<List<PostingStatusDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PostingStatusDTO::class.java), emptySet(), "statusesAliases")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): CountByDeliveryMethodRequest {
    var cutoffFrom: LocalDate? = null
    var cutoffTo: LocalDate? = null
    var deliveryMethodId: Long? = null
    var processedAtFrom: LocalDate? = null
    var processedAtTo: LocalDate? = null
    var statusesAliases: List<PostingStatusDTO>? = null
    var tplProviderId: Long? = null
    var warehouseId: Long? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
    // match just reassigns its local.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cutoffFrom = nullableLocalDateAdapter.fromJson(reader)
        1 -> cutoffTo = nullableLocalDateAdapter.fromJson(reader)
        2 -> deliveryMethodId = nullableLongAdapter.fromJson(reader)
        3 -> processedAtFrom = nullableLocalDateAdapter.fromJson(reader)
        4 -> processedAtTo = nullableLocalDateAdapter.fromJson(reader)
        5 -> statusesAliases = nullableListOfPostingStatusDTOAdapter.fromJson(reader)
        6 -> tplProviderId = nullableLongAdapter.fromJson(reader)
        7 -> warehouseId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value discards the whole unrecognized pair, keeping the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CountByDeliveryMethodRequest(
      cutoffFrom = cutoffFrom,
      cutoffTo = cutoffTo,
      deliveryMethodId = deliveryMethodId,
      processedAtFrom = processedAtFrom,
      processedAtTo = processedAtTo,
      statusesAliases = statusesAliases,
      tplProviderId = tplProviderId,
      warehouseId = warehouseId
    )
    return result
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: CountByDeliveryMethodRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go to the nullable adapters, which write JSON null; whether such members
    // appear in the output depends on the writer's serializeNulls setting.
    with(writer) {
      beginObject()
      this.name("cutoff_from")
      nullableLocalDateAdapter.toJson(this, value_.cutoffFrom)
      this.name("cutoff_to")
      nullableLocalDateAdapter.toJson(this, value_.cutoffTo)
      this.name("delivery_method_id")
      nullableLongAdapter.toJson(this, value_.deliveryMethodId)
      this.name("processed_at_from")
      nullableLocalDateAdapter.toJson(this, value_.processedAtFrom)
      this.name("processed_at_to")
      nullableLocalDateAdapter.toJson(this, value_.processedAtTo)
      this.name("status_alias")
      nullableListOfPostingStatusDTOAdapter.toJson(this, value_.statusesAliases)
      this.name("tpl_provider_id")
      nullableLongAdapter.toJson(this, value_.tplProviderId)
      this.name("warehouse_id")
      nullableLongAdapter.toJson(this, value_.warehouseId)
      endObject()
    }
  }

  public override fun toString(): String = buildString(50) {
      this.append("GeneratedJsonAdapter(").append("CountByDeliveryMethodRequest").append(')') }
}
