/*
 * Converts WarehouseRequest to and from a JSON object with Moshi. fromJson walks the object's keys
 * in any order and matches each against options to choose a slot. It builds the request only once
 * the object is closed and all five slots are filled. toJson writes the keys in a fixed order and
 * hands the two boolean fields to the jsonwriters helpers. The String, LocalDate and Boolean
 * adapters are fetched from Moshi once, at construction, and both directions share them, so one
 * LocalDate adapter formats both dates.
 */
package ru.renlero.seller_app.dashboards.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import jsonwriters.BooleanFieldWriter
import jsonwriters.BooleanValueWriter
import com.squareup.moshi.internal.Util

/**
 * Reads and writes WarehouseRequest; each of the five keys must be present and non-null when
 * reading, otherwise a JsonDataException is thrown.
 */
internal class WarehouseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WarehouseRequest?>() {
    /**
     * The key order here fixes the indices that selectName returns: company_id is 0 and
     * fbs_enabled is 4. Reordering the keys means changing the when branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("company_id", "date_from",
            "date_to", "fbo_enabled", "fbs_enabled")

    val companyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "companyId")

    /**
     * Serves both date_from and date_to, and needs the Moshi instance to supply a LocalDate
     * adapter, since Moshi has none built in.
     */
    val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "dateFrom")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "fboEnabled")

    /**
     * A key given twice keeps its last value: company_id "a" followed by company_id "b" yields
     * "b". Keys not in options are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): WarehouseRequest {
        reader.beginObject()
        var companyId: String? = null
        var dateFrom: LocalDate? = null
        var dateTo: LocalDate? = null
        var fboEnabled: Boolean? = null
        var fbsEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companyId = companyIdAdapter.fromJson(reader)
                    // An explicit JSON null is reported here as an unexpected null, while an
                    // absent key is reported as missing after the loop.
                    if (companyId == null) {
                        throw Util.unexpectedNull(
                                "companyId", "company_id", reader)
                    }
                }

                1 -> {
                    dateFrom = dateAdapter.fromJson(reader)
                    if (dateFrom == null) {
                        throw Util.unexpectedNull(
                                "dateFrom", "date_from", reader)
                    }
                }

                2 -> {
                    dateTo = dateAdapter.fromJson(reader)
                    if (dateTo == null) {
                        throw Util.unexpectedNull(
                                "dateTo", "date_to", reader)
                    }
                }

                3 -> {
                    fboEnabled = booleanAdapter.fromJson(reader)
                    if (fboEnabled == null) {
                        throw Util.unexpectedNull(
                                "fboEnabled", "fbo_enabled", reader)
                    }
                }

                4 -> {
                    fbsEnabled = booleanAdapter.fromJson(reader)
                    if (fbsEnabled == null) {
                        throw Util.unexpectedNull(
                                "fbsEnabled", "fbs_enabled", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only after the whole
        // object has been consumed, and the first absent field in this order is the one named.
        if (companyId == null) {
            throw Util.missingProperty("companyId", "company_id", reader)
        }
        if (dateFrom == null) {
            throw Util.missingProperty(
                    "dateFrom", "date_from", reader
            )
        }
        if (dateTo == null) {
            throw Util.missingProperty(
                    "dateTo", "date_to", reader
            )
        }
        if (fboEnabled == null) {
            throw Util.missingProperty(
                    "fboEnabled", "fbo_enabled", reader
            )
        }
        if (fbsEnabled == null) {
            throw Util.missingProperty(
                    "fbsEnabled", "fbs_enabled", reader
            )
        }
        return WarehouseRequest(
                companyId = companyId,
                dateFrom = dateFrom,
                dateTo = dateTo,
                fboEnabled = fboEnabled,
                fbsEnabled = fbsEnabled
        )
    }

    override fun toJson(writer: JsonWriter, warehouseRequest: WarehouseRequest?) {
        // The adapter's type is nullable but null is rejected here; callers that need null output
        // wrap the adapter with nullSafe(), which writes JSON null itself.
        if (warehouseRequest == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values." + "")


        }
        writer.beginObject()
        writer.name("company_id")
        companyIdAdapter.toJson(writer, warehouseRequest.companyId)
        writer.name("date_from")
        dateAdapter.toJson(writer, warehouseRequest.dateFrom)
        writer.name("date_to")
        dateAdapter.toJson(writer, warehouseRequest.dateTo)
        writer.name("fbo_enabled")
        // Writes fboEnabled, then the name of the next field.
        BooleanFieldWriter.write(warehouseRequest.fboEnabled, booleanAdapter, writer, "fbs_enabled")
        // No writer.name call precedes this value, because the fbs_enabled name was passed to the
        // call above.
        BooleanValueWriter.write(warehouseRequest.fbsEnabled, booleanAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WarehouseRequest" + ")"
    }
}
