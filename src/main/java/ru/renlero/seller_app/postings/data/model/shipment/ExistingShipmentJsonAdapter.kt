/*
 * Converts ExistingShipment to and from a JSON object with the keys carriage_id, containers_count,
 * failed_postings and is_container_label_printed. fromJson walks the object once and keeps each
 * parsed value in a nullable local. It builds the object only after the closing brace, so key
 * order in the input does not matter. One Int adapter serves both integer fields. A JSON null for
 * a known key, or a missing key, throws a JsonDataException that names both the property and the
 * key.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import bi.IntFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import wh.BooleanValueWriter
import com.squareup.moshi.internal.Util

class ExistingShipmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExistingShipment>() {
  /**
   * Each name's position in this list is the branch number that selectName returns in fromJson, so
   * reordering these strings means reordering the when branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("carriage_id", "containers_count", "failed_postings",
      "is_container_label_printed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "shipmentId")

  private val failedPostingsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "failedPostings")

  private val isContainerLabelPrintedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isContainerLabelPrinted")

  override fun toString(): String = "GeneratedJsonAdapter(ExistingShipment)"

  override fun fromJson(reader: JsonReader): ExistingShipment {
    // Null here means the key has not been seen yet. A literal JSON null is rejected before
    // assignment, so a null left after the loop can only mean the key was absent.
    var shipmentId: Int? = null
    var containersCount: Int? = null
    var failedPostings: List<String>? = null
    var isContainerLabelPrinted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            shipmentId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("shipmentId", "carriage_id", reader)
        1 ->
            containersCount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("containersCount", "containers_count", reader)
        2 ->
            failedPostings = failedPostingsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("failedPostings", "failed_postings", reader)
        3 ->
            isContainerLabelPrinted = isContainerLabelPrintedAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isContainerLabelPrinted",
                "is_container_label_printed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves on to the next name. A nested
          // object or array value is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so when several keys are missing the error names the
    // first of shipmentId, containersCount, failedPostings and isContainerLabelPrinted.
    return ExistingShipment(
        shipmentId ?: throw Util.missingProperty("shipmentId", "carriage_id", reader),
        containersCount ?: throw Util.missingProperty("containersCount",
            "containers_count", reader),
        failedPostings ?: throw Util.missingProperty("failedPostings",
            "failed_postings", reader),
        isContainerLabelPrinted ?: throw Util.missingProperty("isContainerLabelPrinted",
            "is_container_label_printed", reader)
    )
  }

  /**
   * A null value throws NullPointerException instead of writing JSON null, and callers who need
   * null output wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ExistingShipment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carriage_id")
    IntFieldWriter.write(
      value.shipmentId, intAdapter, writer, "containers_count"
    )

    IntFieldWriter.write(
      value.containersCount, intAdapter, writer, "failed_postings"
    )

    failedPostingsAdapter.toJson(writer, value.failedPostings)
    writer.name("is_container_label_printed")
    BooleanValueWriter.write(
      value.isContainerLabelPrinted, isContainerLabelPrintedAdapter, writer
    )

  }
}
