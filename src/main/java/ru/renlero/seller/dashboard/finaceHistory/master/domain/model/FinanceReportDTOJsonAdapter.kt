/*
 * Reads and writes FinanceReportDTO as a JSON object with Moshi, passing each of its three fields
 * to an adapter obtained from the same Moshi instance. fromJson matches names against the Options
 * table, rejects null values, skips unknown names and requires all three keys. toJson writes them
 * back in a fixed order.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

internal class FinanceReportDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceReportDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("balance_sheet",
            "indicators", "period")

    private val balanceDetailsDTOAdapter: JsonAdapter<BalanceDetailsDTO> =
            moshi.adapter(BalanceDetailsDTO::class.java, emptySet(), "balanceDetails")

    /**
     * The list adapter is requested with the SkipBadElements qualifier, so the adapter Moshi
     * resolves for that qualifier reads indicators, not the plain list adapter.
     */
    private val listOfFinanceReportInfoItemDTOAdapter:
            JsonAdapter<List<FinanceReportInfoItemDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FinanceReportInfoItemDTO::class.java),
            setOf(SkipBadElements()), "reportItems")

    private val periodDTOAdapter: JsonAdapter<PeriodDTO> = moshi.adapter(PeriodDTO::class.java,
            emptySet(), "period")

    public override fun toString(): String = "GeneratedJsonAdapter(${"FinanceReportDTO"})"

    /**
     * Fields start as null so a key absent from the JSON is noticed after the loop rather than
     * during it.
     */
    public override fun fromJson(reader: JsonReader): FinanceReportDTO {
        var balanceDetails: BalanceDetailsDTO? = null
        var reportItems: List<FinanceReportInfoItemDTO>? = null
        var period: PeriodDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key with a JSON null value throws at once, so a null value and a missing key
                // are reported differently.
                0 -> balanceDetails = balanceDetailsDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("balanceDetails", "balance_sheet", reader)
                1 -> reportItems = listOfFinanceReportInfoItemDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reportItems", "indicators", reader)
                2 -> period = periodDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("period", "period", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // FinanceReportDTO declares no defaults, so each missing key throws here.
        return FinanceReportDTO(
            balanceDetails = balanceDetails ?: throw Util.missingProperty("balanceDetails",
                    "balance_sheet", reader),
            reportItems = reportItems ?: throw Util.missingProperty("reportItems", "indicators",
                    reader),
            period = period ?: throw Util.missingProperty("period", "period", reader)
        )
    }

    /**
     * Writes balance_sheet, indicators and period in that order through the same adapters used for
     * reading, so the list is written with the SkipBadElements-qualified adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: FinanceReportDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance_sheet")
        balanceDetailsDTOAdapter.toJson(writer, value_.balanceDetails)
        writer.name("indicators")
        listOfFinanceReportInfoItemDTOAdapter.toJson(writer, value_.reportItems)
        writer.name("period")
        periodDTOAdapter.toJson(writer, value_.period)
        writer.endObject()
    }
}
