/*
 * Converts Shipment to and from JSON using the same four keys as the ExistingShipment adapter,
 * with carriage_id bound to id. fromJson collects each known key into a nullable local as it
 * appears and skips unknown keys. It constructs Shipment once the object ends, so input order is
 * free. A single Int adapter serves both id and containers_count, and toJson emits the keys in a
 * fixed order.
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

class ShipmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Shipment>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("carriage_id", "containers_count", "failed_postings",
      "is_container_label_printed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val failedPostingsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "failedPostings")

  private val isContainerLabelPrintedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isContainerLabelPrinted")

  override fun toString(): String = "GeneratedJsonAdapter(Shipment)"

  override fun fromJson(reader: JsonReader): Shipment {
    // These stay null until their key is read. A literal JSON null throws at once, so a null
    // remaining after the loop means the key was absent.
    var id: Int? = null
    var containersCount: Int? = null
    var failedPostings: List<String>? = null
    var isContainerLabelPrinted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "carriage_id", reader)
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
          // An unknown key needs both calls: skipName drops the name and skipValue drops its
          // entire value, whether nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"carriage_id":3,"containers_count":1,"failed_postings":[]} lacks
    // is_container_label_printed and fails on the last argument.
    return Shipment(
        id ?: throw Util.missingProperty("id", "carriage_id", reader),
        containersCount ?: throw Util.missingProperty("containersCount",
            "containers_count", reader),
        failedPostings ?: throw Util.missingProperty("failedPostings",
            "failed_postings", reader),
        isContainerLabelPrinted ?: throw Util.missingProperty("isContainerLabelPrinted",
            "is_container_label_printed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Shipment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carriage_id")
    IntFieldWriter.write(
      value.id, intAdapter, writer, "containers_count"
    )

    IntFieldWriter.write(
      value.containersCount, intAdapter, writer, "failed_postings"
    )

    // Its key, failed_postings, was passed to the preceding IntFieldWriter.write call rather than
    // written with writer.name.
    failedPostingsAdapter.toJson(writer, value.failedPostings)
    writer.name("is_container_label_printed")
    BooleanValueWriter.write(
      value.isContainerLabelPrinted, isContainerLabelPrintedAdapter, writer
    )

  }
}
