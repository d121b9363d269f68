/*
 * Converts WarehouseRequest to and from a JSON object with five required keys. Three adapters from
 * the Moshi instance are shared across the fields: one for the string, one for both dates and one
 * for both flags. fromJson routes each key by its index in the options table into a nullable
 * local, then builds the request once the object closes. toJson writes all five keys in
 * declaration order. Unknown keys are skipped, so extra fields in the input cause no error.
 */
package ru.renlero.seller.dashboard.master.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class WarehouseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WarehouseRequest>() {
    /**
     * The order of these names fixes the indices 0 to 4 used by the when branches in fromJson.
     * Reordering one without the other would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company_id", "date_from", "date_to", "fbo_enabled", "fbs_enabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "dateFrom")
    /**
     * The primitive boolean class is requested, and this one adapter serves both fbo_enabled and
     * fbs_enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "fboEnabled")

    override fun fromJson(reader: JsonReader): WarehouseRequest {
        var companyId: String? = null
        var dateFrom: LocalDate? = null
        var dateTo: LocalDate? = null
        var fboEnabled: Boolean? = null
        var fbsEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"fbs_enabled": true, "extra": 1} maps fbs_enabled to branch 4 and
            // extra to -1. It then fails after the loop because company_id is absent.
            when (reader.selectName(options)) {
                0 -> {
                    companyId = stringAdapter.fromJson(reader)
                    if (companyId == null) {
                        throw Util.unexpectedNull("companyId", "company_id", reader)
                    }
                }
                1 -> {
                    dateFrom = localDateAdapter.fromJson(reader)
                    if (dateFrom == null) {
                        throw Util.unexpectedNull("dateFrom", "date_from", reader)
                    }
                }
                2 -> {
                    dateTo = localDateAdapter.fromJson(reader)
                    if (dateTo == null) {
                        throw Util.unexpectedNull("dateTo", "date_to", reader)
                    }
                }
                3 -> {
                    fboEnabled = booleanAdapter.fromJson(reader)
                    if (fboEnabled == null) {
                        throw Util.unexpectedNull("fboEnabled", "fbo_enabled", reader)
                    }
                }
                4 -> {
                    fbsEnabled = booleanAdapter.fromJson(reader)
                    if (fbsEnabled == null) {
                        throw Util.unexpectedNull("fbsEnabled", "fbs_enabled", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in argument order, so when several are absent the error names
        // the first one, company_id before date_from.
        return WarehouseRequest(
            companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
            fboEnabled = fboEnabled ?: throw Util.missingProperty("fboEnabled", "fbo_enabled", reader),
            fbsEnabled = fbsEnabled ?: throw Util.missingProperty("fbsEnabled", "fbs_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WarehouseRequest?) {
        // Null is rejected outright. Callers that need to write a nullable value wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("date_from")
        localDateAdapter.toJson(writer, value.dateFrom)
        writer.name("date_to")
        localDateAdapter.toJson(writer, value.dateTo)
        writer.name("fbo_enabled")
        booleanAdapter.toJson(writer, value.fboEnabled)
        writer.name("fbs_enabled")
        booleanAdapter.toJson(writer, value.fbsEnabled)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the length of GeneratedJsonAdapter(WarehouseRequest).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WarehouseRequest").append(')')
    }
}
