/*
 * Converts AutopilotDTO to and from JSON through Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per property from the given Moshi. fromJson walks the
 * object's keys, hands each known value to its delegate and builds the DTO only after the closing
 * brace. toJson writes the three keys in a fixed order. Moshi finds this class for AutopilotDTO by
 * name, the DTO name plus JsonAdapter in the same package, because the DTO is annotated
 * @JsonClass(generateAdapter = true).
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import ru.renlero.seller.evdaLia.info.data.response.AlnoNorSkuAddModeDTO

class AutopilotDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutopilotDTO>() {
    /**
     * The order of these names fixes the indexes selectName returns below: 0 is category_id, 1 is
     * filters and 2 is sku_add_mode, so reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "filters", "sku_add_mode")

    /**
     * Delegates are looked up once, at construction, so a type Moshi cannot adapt fails when this
     * adapter is created rather than on the first parse; the last argument names the property for
     * Moshi's messages.
     */
    private val categoryIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryId"
    )

    private val filtersAdapter: JsonAdapter<CreateCampaignFiltersDTO> = moshi.adapter(
        CreateCampaignFiltersDTO::class.java,
        emptySet(),
        "filters"
    )

    private val skuAddModeAdapter: JsonAdapter<AlnoNorSkuAddModeDTO> = moshi.adapter(
        AlnoNorSkuAddModeDTO::class.java,
        emptySet(),
        "skuAddMode"
    )

    override fun fromJson(reader: JsonReader): AutopilotDTO {
        var categoryId: String? = null
        var filters: CreateCampaignFiltersDTO? = null
        var skuAddMode: AlnoNorSkuAddModeDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue the whole
                    // value, nested objects included, so the next hasNext lands on the following
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once through unexpectedNull, which names both
                    // the property and the key, instead of being treated as a missing key.
                    categoryId = categoryIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "categoryId",
                        "category_id",
                        reader
                    )
                }
                1 -> {
                    filters = filtersAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "filters",
                        "filters",
                        reader
                    )
                }
                2 -> {
                    skuAddMode = skuAddModeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "skuAddMode",
                        "sku_add_mode",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, in argument order, so {"filters":{...}} reports
        // categoryId as missing before sku_add_mode is checked.
        return AutopilotDTO(
            categoryId = categoryId ?: throw missingProperty("categoryId", "category_id", reader),
            filters = filters ?: throw missingProperty("filters", "filters", reader),
            skuAddMode = skuAddMode ?: throw missingProperty("skuAddMode", "sku_add_mode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutopilotDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("filters")
        filtersAdapter.toJson(writer, value_.filters)
        writer.name("sku_add_mode")
        skuAddModeAdapter.toJson(writer, value_.skuAddMode)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact result length: 21 characters for GeneratedJsonAdapter(, 12 for
     * AutopilotDTO and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AutopilotDTO").append(')')
    }
}
