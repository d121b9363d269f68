/*
 * Reads and writes CreateCampaignFiltersDTO as a JSON object with Moshi. Three delegate adapters,
 * resolved from the Moshi given to the constructor, handle the brand array, the boolean flag and
 * the nested ProductPriceDTO. fromJson collects values into nullable locals while scanning keys in
 * any order, then requires all three once the object closes. toJson emits brands,
 * not_in_other_campaigns and price in that order. AutopilotDTOJsonAdapter reaches this adapter
 * through its filters delegate.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.ProductPriceDTO

class CreateCampaignFiltersDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCampaignFiltersDTO>() {
    /**
     * Index positions here match the when branches below: brands is 0, not_in_other_campaigns is 1
     * and price is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("brands","not_in_other_campaigns", "price")

    /**
     * MutableList::class.java is java.util.List at runtime, so this requests a List<String>
     * adapter; an empty JSON array yields an empty list, which passes the null check.
     */
    private val brandsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "brands"
    )

    private val notInOtherCampaignsAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "notInOtherCampaigns"
    )

    private val priceAdapter: JsonAdapter<ProductPriceDTO> = moshi.adapter(
        ProductPriceDTO::class.java,
        emptySet(),
        "price"
    )

    override fun fromJson(reader: JsonReader): CreateCampaignFiltersDTO {
        var brands: List<String>? = null
        var notInOtherCampaigns: Boolean? = null
        var price: ProductPriceDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key replaces the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value, nested arrays and objects included, are
                    // consumed so that parsing resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for brands is rejected here, while an absent brands key is
                    // caught later by missingProperty.
                    brands = brandsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "brands",
                        "brands",
                        reader
                    )
                }
                1 -> {
                    notInOtherCampaigns = notInOtherCampaignsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "notInOtherCampaigns",
                        "not_in_other_campaigns",
                        reader
                    )
                }
                2 -> {
                    price = priceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "price",
                        "price",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object carrying only price reports brands as missing
        // first.
        return CreateCampaignFiltersDTO(
            brands = brands ?: throw missingProperty("brands", "brands", reader),
            notInOtherCampaigns = notInOtherCampaigns ?: throw missingProperty("notInOtherCampaigns", "not_in_other_campaigns", reader),
            price = price ?: throw missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCampaignFiltersDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order regardless of the order in which they were read.
        writer.beginObject()
        writer.name("brands")
        brandsAdapter.toJson(writer, value_.brands)
        writer.name("not_in_other_campaigns")
        notInOtherCampaignsAdapter.toJson(writer, value_.notInOtherCampaigns)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * Capacity 46 matches the output exactly: 21 characters for GeneratedJsonAdapter(, 24 for
     * CreateCampaignFiltersDTO and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateCampaignFiltersDTO").append(')')
    }
}
