/*
 * Serializes CreateCampaignRequest with Moshi and parses it back. The constructor resolves five
 * delegate adapters from the given Moshi. The autopilot delegate leads on to
 * AutopilotDTOJsonAdapter and then to CreateCampaignFiltersDTOJsonAdapter, so one call here drives
 * the whole nested tree. fromJson accepts keys in any order, skips unknown ones and builds the
 * request only after the object closes. toJson writes the five keys in a fixed order.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.time.LocalDate

import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO

class CreateCampaignRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCampaignRequest>() {
    /**
     * selectName returns a position in this list: autopilot 0, cpm_daily_budget 1, from_date 2,
     * title 3 and type 4, which must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autopilot", "cpm_daily_budget", "from_date",
        "title", "type")

    /**
     * Resolving this delegate also resolves the nested autopilot and filters adapters, so a
     * failure anywhere in that chain surfaces when this adapter is constructed.
     */
    private val autopilotAdapter: JsonAdapter<AutopilotDTO> = moshi.adapter(
        AutopilotDTO::class.java,
        emptySet(),
        "autopilot"
    )

    private val cpmDailyBudgetAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "cpmDailyBudget"
    )

    /**
     * Moshi's built-in adapters do not cover LocalDate, so the Moshi passed in must supply one or
     * this lookup throws during construction; that adapter decides how from_date is written and
     * read.
     */
    private val fromDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "fromDate"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val typeAdapter: JsonAdapter<PaymentMethodTypeDTO> = moshi.adapter(
        PaymentMethodTypeDTO::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): CreateCampaignRequest {
        var autopilot: AutopilotDTO? = null
        var cpmDailyBudget: Int? = null
        var fromDate: LocalDate? = null
        var title: String? = null
        // The local is called pmType, but it holds the value of the type key and feeds the type
        // constructor argument.
        var pmType: PaymentMethodTypeDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its entire value are consumed before the loop continues,
                    // so unrecognised keys never break parsing.
                    reader.skipValue()
                }
                0 -> {
                    autopilot = autopilotAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "autopilot",
                        "autopilot",
                        reader
                    )
                }
                1 -> {
                    // An explicit null budget is rejected here, while a missing cpm_daily_budget
                    // key is reported only after the object ends.
                    cpmDailyBudget = cpmDailyBudgetAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cpmDailyBudget",
                        "cpm_daily_budget",
                        reader
                    )
                }
                2 -> {
                    fromDate = fromDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fromDate",
                        "from_date",
                        reader
                    )
                }
                3 -> {
                    title = titleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                4 -> {
                    pmType = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object that has only title reports
        // autopilot first.
        return CreateCampaignRequest(
            autopilot = autopilot ?: throw missingProperty("autopilot", "autopilot", reader),
            cpmDailyBudget = cpmDailyBudget ?: throw missingProperty("cpmDailyBudget", "cpm_daily_budget", reader),
            fromDate = fromDate ?: throw missingProperty("fromDate", "from_date", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            type = pmType ?: throw missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCampaignRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed: autopilot, cpm_daily_budget, from_date, title, type, however
        // the input was ordered.
        writer.beginObject()
        writer.name("autopilot")
        autopilotAdapter.toJson(writer, value_.autopilot)
        writer.name("cpm_daily_budget")
        cpmDailyBudgetAdapter.toJson(writer, value_.cpmDailyBudget)
        writer.name("from_date")
        fromDateAdapter.toJson(writer, value_.fromDate)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 characters for GeneratedJsonAdapter(, 21 for
     * CreateCampaignRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateCampaignRequest").append(')')
    }
}
