/*
 * Converts a posting between a JSON object and a Posting by hand, pairing each wire key with one
 * property through a Moshi adapter obtained once in the constructor. fromJson walks the object key
 * by key and holds each value in a nullable local. It builds the Posting only after the closing
 * brace, so keys may arrive in any order, and names not in options are skipped. Every property
 * except cutoff is required: a JSON null fails at its key, and an absent key fails when the
 * Posting is built. toJson writes the same twelve key names that fromJson reads, in the order they
 * appear in options.
 */
package ru.renlero.seller_app.postings.data.model

import bi.IntValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import ru.renlero.seller_app.common.data.model.WarehouseType
import com.squareup.moshi.internal.Util

class PostingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Posting>() {
    /**
     * The position of each name here is the value selectName returns and the number of the
     * matching branch in fromJson, so adding, removing or reordering a name means renumbering
     * those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cutoff",
            "date_accepted",
            "id",
            "items",
            "log_barcode",
            "order_id",
            "scanner_status_alias",
            "status",
            "warehouse",
            "web_barcode",
            "tpl_integration_type",
            "status_id",
        )

    /**
     * Typed as nullable, so a JSON null for cutoff is kept as null instead of failing, unlike
     * dateAcceptedAdapter for the same Java type.
     */
    private val cutoffAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "cutoff")

    private val dateAcceptedAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "dateAccepted")

    /**
     * One adapter serves every String property: id, log_barcode, order_id, web_barcode and
     * tpl_integration_type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built from the parameterized List<PostingProduct> type so that Moshi resolves the element
     * adapter for PostingProduct.
     */
    private val productListAdapter: JsonAdapter<List<PostingProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PostingProduct::class.java),
            emptySet(),
            "products",
        )

    private val scannerStatusAdapter: JsonAdapter<Posting.ScannerStatus> =
        moshi.adapter(Posting.ScannerStatus::class.java, emptySet(), "scannerStatus")

    private val statusAdapter: JsonAdapter<Posting.Status> =
        moshi.adapter(Posting.Status::class.java, emptySet(), "status")

    private val warehouseTypeAdapter: JsonAdapter<WarehouseType> =
        moshi.adapter(WarehouseType::class.java, emptySet(), "warehouseType")

    private val statusIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "statusId")

    override fun fromJson(reader: JsonReader): Posting {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared. For every key but cutoff, a JSON null has already thrown inside the
        // loop.
        var cutoff: LocalDateTime? = null
        var dateAccepted: LocalDateTime? = null
        var id: String? = null
        var products: List<PostingProduct>? = null
        var logBarcode: String? = null
        var orderId: String? = null
        var scannerStatus: Posting.ScannerStatus? = null
        var status: Posting.Status? = null
        var warehouseType: WarehouseType? = null
        var webBarcode: String? = null
        var tplIntegrationType: String? = null
        var statusId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name not listed. A key
            // given twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> cutoff = cutoffAdapter.fromJson(reader)
                // A key that is present with a JSON null value throws here through unexpectedNull,
                // naming both the Kotlin property and the JSON key, rather than being treated like
                // a missing key.
                1 ->
                    dateAccepted = dateAcceptedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateAccepted", "date_accepted", reader)
                2 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                3 ->
                    products = productListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "items", reader)
                4 ->
                    logBarcode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("logBarcode", "log_barcode", reader)
                5 ->
                    orderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderId", "order_id", reader)
                6 ->
                    scannerStatus = scannerStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scannerStatus", "scanner_status_alias", reader)
                7 ->
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                8 ->
                    warehouseType = warehouseTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("warehouseType", "warehouse", reader)
                9 ->
                    webBarcode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webBarcode", "web_barcode", reader)
                10 ->
                    tplIntegrationType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tplIntegrationType", "tpl_integration_type", reader)
                11 ->
                    statusId = statusIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusId", "status_id", reader)
                -1 -> {
                    // Both the name and the value of an unlisted key are consumed so the reader is
                    // left at the next key and the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in the written argument order, so with both id and
        // items absent the error reports id, the first one reached.
        return Posting(
            cutoff = cutoff,
            dateAccepted =
                dateAccepted ?: throw Util.missingProperty("dateAccepted", "date_accepted", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            products = products ?: throw Util.missingProperty("products", "items", reader),
            logBarcode = logBarcode ?: throw Util.missingProperty("logBarcode", "log_barcode", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            scannerStatus =
                scannerStatus
                    ?: throw Util.missingProperty("scannerStatus", "scanner_status_alias", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            warehouseType = warehouseType ?: throw Util.missingProperty("warehouseType", "warehouse", reader),
            webBarcode = webBarcode ?: throw Util.missingProperty("webBarcode", "web_barcode", reader),
            tplIntegrationType =
                tplIntegrationType
                    ?: throw Util.missingProperty("tplIntegrationType", "tpl_integration_type", reader),
            statusId = statusId ?: throw Util.missingProperty("statusId", "status_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Posting?,
    ) {
        // A null Posting is rejected here; nullable values have to go through an adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling as the names in options, so the JSON this method
        // writes uses the names that fromJson reads.
        writer.beginObject()
        writer.name("cutoff")
        cutoffAdapter.toJson(writer, value.cutoff)
        writer.name("date_accepted")
        dateAcceptedAdapter.toJson(writer, value.dateAccepted)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("items")
        productListAdapter.toJson(writer, value.products)
        writer.name("log_barcode")
        stringAdapter.toJson(writer, value.logBarcode)
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("scanner_status_alias")
        scannerStatusAdapter.toJson(writer, value.scannerStatus)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("warehouse")
        warehouseTypeAdapter.toJson(writer, value.warehouseType)
        writer.name("web_barcode")
        stringAdapter.toJson(writer, value.webBarcode)
        writer.name("tpl_integration_type")
        stringAdapter.toJson(writer, value.tplIntegrationType)
        writer.name("status_id")
        IntValueWriter.write(value.statusId, statusIdAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(Posting)"
}
