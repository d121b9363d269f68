/*
 * Reads and writes ScannerPosting as a JSON object, handing each value to an adapter that the
 * Moshi instance supplies at construction. fromJson collects fields into nullable locals in
 * whatever order the keys arrive. It builds the posting only once the object closes, so required
 * fields are checked after the whole object is read. toJson writes all seven keys in a fixed
 * order.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ScannerPostingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScannerPosting>() {
    /**
     * The order of these names fixes the indices matched in fromJson: cutoff is 0 and web_barcode
     * is 6. Reordering one side without the other would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cutoff",
            "id",
            "items",
            "log_barcode",
            "scanner_status_alias",
            "warehouse",
            "web_barcode")

    /**
     * Construction fails if the given Moshi cannot supply a LocalDateTime adapter.
     */
    private val cutoffAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
            emptySet(), "cutoff")

    /**
     * This one String adapter serves id, log_barcode and web_barcode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Items are read as a list of ScannerPostingProduct, and each element goes through that type's
     * adapter.
     */
    private val productsAdapter: JsonAdapter<List<ScannerPostingProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ScannerPostingProduct::class.java),
            emptySet(), "products")

    private val scannerStatusAdapter: JsonAdapter<ScannerStatus> =
            moshi.adapter(ScannerStatus::class.java, emptySet(), "scannerStatus")

    private val warehouseTypeAdapter: JsonAdapter<ScannerWarehouseType> =
            moshi.adapter(ScannerWarehouseType::class.java, emptySet(), "warehouseType")

    override fun toString(): String = "GeneratedJsonAdapter(ScannerPosting)"

    override fun fromJson(reader: JsonReader): ScannerPosting {
        var cutoff: LocalDateTime? = null
        var id: String? = null
        var products: List<ScannerPostingProduct>? = null
        var logBarcode: String? = null
        var scannerStatus: ScannerStatus? = null
        var warehouseType: ScannerWarehouseType? = null
        var webBarcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // cutoff is the only field with no null check, so an explicit null or a missing
                // cutoff key both leave it null.
                0 -> cutoff = cutoffAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                    "items", reader)
                3 -> logBarcode = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("logBarcode", "log_barcode", reader)
                4 -> scannerStatus = scannerStatusAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("scannerStatus", "scanner_status_alias", reader)
                5 -> warehouseType = warehouseTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("warehouseType", "warehouse", reader)
                6 -> webBarcode = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("webBarcode", "web_barcode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with id, items, log_barcode, scanner_status_alias
        // "STATUS_SHIP_TODAY", warehouse "FBS" and web_barcode but no cutoff builds a posting with
        // cutoff null and scannerStatus SHIP_TODAY. If id is dropped instead, this step fails with
        // a missing-property error that names id.
        return ScannerPosting(
                cutoff = cutoff,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                products = products ?: throw Util.missingProperty("products", "items", reader),
                logBarcode = logBarcode ?: throw Util.missingProperty("logBarcode", "log_barcode", reader),
                scannerStatus = scannerStatus ?:
                throw Util.missingProperty("scannerStatus", "scanner_status_alias", reader),
                warehouseType = warehouseType ?:
                throw Util.missingProperty("warehouseType", "warehouse", reader),
                webBarcode = webBarcode ?:
                throw Util.missingProperty("webBarcode", "web_barcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScannerPosting?) {
        // A null posting is refused outright, so callers that need to write null must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cutoff")
        // cutoff is passed to its adapter even when it is null, so how a null is written depends
        // on that adapter and on the writer.
        cutoffAdapter.toJson(writer, value.cutoff)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("items")
        productsAdapter.toJson(writer, value.products)
        writer.name("log_barcode")
        stringAdapter.toJson(writer, value.logBarcode)
        writer.name("scanner_status_alias")
        scannerStatusAdapter.toJson(writer, value.scannerStatus)
        writer.name("warehouse")
        warehouseTypeAdapter.toJson(writer, value.warehouseType)
        writer.name("web_barcode")
        stringAdapter.toJson(writer, value.webBarcode)
        writer.endObject()
    }
}
