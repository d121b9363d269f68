/*
 * Converts Warehouse objects to and from JSON objects with Moshi. fromJson reads the keys is_rfbs,
 * name and warehouse_id into three nullable locals and then builds the data class. It fails on a
 * JSON null for any of these keys and on any key that never appears, while unknown keys are
 * skipped. toJson writes the three keys in a fixed order, handing the boolean and the following
 * key name to BooleanFieldWriter.
 */
package ru.renlero.seller_app.auth.data.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import wh.BooleanFieldWriter
import com.squareup.moshi.internal.Util

internal class WarehouseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Warehouse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_rfbs", "name", "warehouse_id")

  private val isRfbsAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter(kotlin.Boolean::class.java, emptySet(), "isRfbs")

  /**
   * Used for both name and warehouse_id, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): Warehouse {
    var isRfbs: kotlin.Boolean? = null
    var name: kotlin.String? = null
    var warehouseId: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any key not listed; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> isRfbs = isRfbsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isRfbs", "is_rfbs", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> warehouseId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "warehouse_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which is reported here as a missing
    // property rather than as an unexpected null.
    return Warehouse(
        isRfbs = isRfbs ?: throw
            Util.missingProperty("isRfbs", "is_rfbs", reader),
        name = name ?: throw
            Util.missingProperty("name", "name", reader),
        id = warehouseId ?: throw
            Util.missingProperty("id", "warehouse_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Warehouse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_rfbs")
    // Writes the boolean value, then the next property name.
    BooleanFieldWriter.write(value.isRfbs, isRfbsAdapter, writer, "name")
    stringAdapter.toJson(writer, value.name)
    writer.name("warehouse_id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Warehouse").append(')') }
}
