/*
 * Moshi adapter that reads and writes WarehouseRequest as a flat JSON object with five keys.
 * Parsing walks the object once, matching each key by index into a nullable local, and builds the
 * request only after endObject. Writing emits the five keys in a fixed order. The value adapters
 * come from Moshi, one per type: the two dates share one adapter, and so do the two flags.
 */
package ru.renlero.seller_app.dashboard.master.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class WarehouseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WarehouseRequest>() {

    /**
     * Positions in this list are the selectName results handled in fromJson, so reordering it
     * without renumbering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "date_from", "date_to", "fbo_enabled", "fbs_enabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyId")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "dateFrom")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "fboEnabled")

    override fun fromJson(reader: JsonReader): WarehouseRequest {
        reader.beginObject()
        var companyId1: String? = null
        var dateFrom1: LocalDate? = null
        var dateTo1: LocalDate? = null
        var fboEnabled1: Boolean? = null
        var fbsEnabled1: Boolean? = null
        // Keys may arrive in any order. Unknown ones are skipped as name then value, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId", "company_id", reader)
                1 -> dateFrom1 = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom", "date_from", reader)
                2 -> dateTo1 = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "date_to", reader)
                3 -> fboEnabled1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fboEnabled", "fbo_enabled", reader)
                4 -> fbsEnabled1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fbsEnabled", "fbs_enabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key holding JSON null fails while reading via unexpectedNull, and an absent key fails
        // here via missingProperty. Arguments are checked in field order, so if several keys are
        // absent the error names companyId first.
        return WarehouseRequest(
            companyId = companyId1 ?: throw Util.missingProperty("companyId", "company_id", reader),
            dateFrom = dateFrom1 ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo = dateTo1 ?: throw Util.missingProperty("dateTo", "date_to", reader),
            fboEnabled = fboEnabled1 ?: throw Util.missingProperty("fboEnabled", "fbo_enabled", reader),
            fbsEnabled = fbsEnabled1 ?: throw Util.missingProperty("fbsEnabled", "fbs_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WarehouseRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("date_from")
        localDateAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        localDateAdapter.toJson(writer, value_.dateTo)
        writer.name("fbo_enabled")
        booleanAdapter.toJson(writer, value_.fboEnabled)
        writer.name("fbs_enabled")
        booleanAdapter.toJson(writer, value_.fbsEnabled)
        writer.endObject()
    }

    /**
     * Capacity 38 covers the 21 characters of "GeneratedJsonAdapter(", the 16 of
     * "WarehouseRequest" and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WarehouseRequest").append(')')
    }
}
