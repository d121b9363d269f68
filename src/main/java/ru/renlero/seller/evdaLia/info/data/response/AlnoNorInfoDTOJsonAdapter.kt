/*
 * Converts AlnoNorInfoDTO to and from a JSON object with eleven snake_case keys. fromJson reads
 * the object in one pass: it matches each key to the options table by index, hands the value to a
 * per-type adapter that Moshi supplied at construction, and keeps results in nullable locals.
 * After the object ends, it builds the DTO and throws for any key that never appeared. toJson
 * writes all keys in a fixed order through the same adapters. The options order, the when-branch
 * indices, the toJson key names and the DTO's @Json names must all stay in step.
 */
package ru.renlero.seller.evdaLia.info.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO
import java.math.BigDecimal
import java.time.LocalDate

class AlnoNorInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AlnoNorInfoDTO>() {
  /**
   * selectName returns a key's position in this table. For example, "id" is at index 5, so branch
   * 5 stores it. Inserting or reordering a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brands",
      "category_name", "cpm_daily_budget", "currency_sell", "from_date", "id", "is_active",
      "sku_add_mode", "status", "title", "type")

  /**
   * List<String> needs a parameterized Type. The last argument only labels the property in error
   * messages.
   */
  private val brandsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "brands")

  /**
   * One String adapter serves category_name, currency_sell, id and title, even though its label
   * names only categoryName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  /**
   * Moshi has no built-in adapter for BigDecimal or LocalDate. The Moshi passed in must have
   * adapters registered for both, or building this class throws.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "cpmDailyBudget")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "fromDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  private val skuAddModeAdapter: JsonAdapter<AlnoNorSkuAddModeDTO> =
      moshi.adapter(AlnoNorSkuAddModeDTO::class.java, emptySet(), "skuAddMode")

  private val statusAdapter: JsonAdapter<AlnoNorStatusDTO> =
      moshi.adapter(AlnoNorStatusDTO::class.java, emptySet(), "status")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodTypeDTO> =
      moshi.adapter(PaymentMethodTypeDTO::class.java, emptySet(), "type")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AlnoNorInfoDTO").append(')')
    }

  /**
   * Each local stays null until its key is read, and that is how absence is detected after the
   * loop. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): AlnoNorInfoDTO {
    var brands: List<String>? = null
    var categoryName: String? = null
    var cpmDailyBudget: BigDecimal? = null
    var currencySell: String? = null
    var fromDate: LocalDate? = null
    var id: String? = null
    var isActive: Boolean? = null
    var skuAddMode: AlnoNorSkuAddModeDTO? = null
    var status: AlnoNorStatusDTO? = null
    var title: String? = null
    var type: PaymentMethodTypeDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from options yields -1.
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here at once, naming both the property and the JSON
        // key, instead of reaching the missing-property check.
        0 -> brands = brandsAdapter.fromJson(reader) ?: throw unexpectedNull("brands", "brands",
            reader)
        1 -> categoryName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryName",
            "category_name", reader)
        2 -> cpmDailyBudget = bigDecimalAdapter.fromJson(reader) ?:
            throw unexpectedNull("cpmDailyBudget", "cpm_daily_budget", reader)
        3 -> currencySell = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("currencySell", "currency_sell", reader)
        4 -> fromDate = localDateAdapter.fromJson(reader) ?:
            throw unexpectedNull("fromDate", "from_date", reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        6 -> isActive = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("isActive", "is_active", reader)
        7 -> skuAddMode = skuAddModeAdapter.fromJson(reader) ?:
            throw unexpectedNull("skuAddMode", "sku_add_mode", reader)
        8 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        9 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        10 -> type = paymentMethodTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays, so extra fields of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller parsing an enclosing array or object can continue
    // from the right place.
    reader.endObject()
    // Any key never seen fails here with missingProperty. For example, a body without "title" gets
    // through the loop and then throws for title.
    return AlnoNorInfoDTO(
        brands = brands ?: throw missingProperty("brands", "brands", reader),
        categoryName = categoryName ?: throw missingProperty("categoryName", "category_name",
            reader),
        cpmDailyBudget = cpmDailyBudget ?: throw missingProperty("cpmDailyBudget",
            "cpm_daily_budget", reader),
        currencySell = currencySell ?: throw missingProperty("currencySell", "currency_sell",
            reader),
        fromDate = fromDate ?: throw missingProperty("fromDate", "from_date", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        isActive = isActive ?: throw missingProperty("isActive", "is_active", reader),
        skuAddMode = skuAddMode ?: throw missingProperty("skuAddMode", "sku_add_mode", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        type = type ?: throw missingProperty("type", "type", reader)
    )
  }

  /**
   * Output key order is fixed and does not depend on the order in which the object was read.
   */
  override fun toJson(writer: JsonWriter, value: AlnoNorInfoDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven properties are written every time, because none of them can be null.
    writer.beginObject()
    writer.name("brands")
    brandsAdapter.toJson(writer, value.brands)
    writer.name("category_name")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("cpm_daily_budget")
    bigDecimalAdapter.toJson(writer, value.cpmDailyBudget)
    writer.name("currency_sell")
    stringAdapter.toJson(writer, value.currencySell)
    writer.name("from_date")
    localDateAdapter.toJson(writer, value.fromDate)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("sku_add_mode")
    skuAddModeAdapter.toJson(writer, value.skuAddMode)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
