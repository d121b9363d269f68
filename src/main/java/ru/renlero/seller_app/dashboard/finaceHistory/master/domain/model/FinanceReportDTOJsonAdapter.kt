/*
 * Converts FinanceReportDTO to and from JSON with Moshi by handing each of its three fields to its
 * own adapter, obtained once in the constructor. fromJson reads the object in a single pass, skips
 * unknown keys and then requires all three values. The report is built only when balance_sheet,
 * indicators and period are all present and non-null. toJson writes them back in that order.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class FinanceReportDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceReportDTO>() {
    /**
     * The key order fixes the selectName indices: 0 for balance_sheet, 1 for indicators, 2 for
     * period.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance_sheet", "indicators",
        "period",
    )

    private val balanceDetailsAdapter: JsonAdapter<BalanceDetailsDTO> =
        moshi.adapter<BalanceDetailsDTO>(
            BalanceDetailsDTO::class.java, emptySet(), "balanceDetails",
        )

    /**
     * Requested with a SkipBadElements instance, so Moshi returns the adapter registered under
     * that qualifier for a List of FinanceReportInfoItemDTO.
     */
    private val reportItemsAdapter: JsonAdapter<List<FinanceReportInfoItemDTO>> =
        moshi.adapter<List<FinanceReportInfoItemDTO>>(
            Types.newParameterizedType(List::class.java, FinanceReportInfoItemDTO::class.java),
            setOf(SkipBadElements()), "reportItems",
        )

    private val periodAdapter: JsonAdapter<PeriodDTO> = moshi.adapter<PeriodDTO>(
        PeriodDTO::class.java, emptySet(), "period",
    )

    /**
     * Each field starts null; a repeated key overwrites the earlier value, and a JSON null throws
     * unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): FinanceReportDTO {
        var balanceDetails: BalanceDetailsDTO? = null
        var reportItems: List<FinanceReportInfoItemDTO>? = null
        var period: PeriodDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    balanceDetails = balanceDetailsAdapter.fromJson(reader)
                    if (balanceDetails == null) {
                        throw unexpectedNull(
                            "balanceDetails", "balance_sheet",
                            reader,
                        )
                    }
                }

                1 -> {
                    reportItems = reportItemsAdapter.fromJson(reader)
                    if (reportItems == null) {
                        throw unexpectedNull(
                            "reportItems", "indicators", reader,
                        )
                    }
                }

                2 -> {
                    period = periodAdapter.fromJson(reader)
                    if (period == null) {
                        throw unexpectedNull("period", "period", reader)
                    }
                }

                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen are reported through missingProperty, checked in the order
        // balanceDetails, reportItems, period.
        return FinanceReportDTO(
            balanceDetails = balanceDetails ?: throw missingProperty(
                "balanceDetails", "balance_sheet",
                reader,
            ),
            reportItems = reportItems ?: throw missingProperty(
                "reportItems", "indicators",
                reader,
            ),
            period = period ?: throw missingProperty("period", "period", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FinanceReportDTO?,
    ) {
        // A null report is rejected; nullable use needs nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("balance_sheet")
        balanceDetailsAdapter.toJson(writer, value.balanceDetails)
        writer.name("indicators")
        reportItemsAdapter.toJson(writer, value.reportItems)
        writer.name("period")
        periodAdapter.toJson(writer, value.period)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinanceReportDTO)"
}
