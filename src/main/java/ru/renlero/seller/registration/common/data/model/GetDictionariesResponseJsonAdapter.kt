/*
 * Converts GetDictionariesResponse to and from JSON with Moshi. Four delegate adapters, obtained
 * once from the Moshi instance, handle one field each. An options table maps each JSON key to a
 * field index. Reading accepts the fields in any order, ignores unknown keys, and rejects null or
 * missing fields. Writing always emits all four keys in a fixed order.
 */
package ru.renlero.seller.registration.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO

internal class GetDictionariesResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<GetDictionariesResponse>() {

    /**
     * Index order here must match the when branches in fromJson: oksm is 0, ownership_types is 1,
     * base_categories is 2 and commodity_items is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "oksm",
        "ownership_types",
        "base_categories",
        "commodity_items"
    )

    /**
     * The last argument names the property for Moshi's error messages; no qualifier annotations
     * are requested.
     */
    private val countriesAdapter: JsonAdapter<List<CountryDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CountryDTO::class.java),
        emptySet(),
        "countries"
    )

    private val organizationTypesAdapter: JsonAdapter<List<OrganizationTypeDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrganizationTypeDTO::class.java),
        emptySet(),
        "organizationTypes"
    )

    private val baseCategoriesAdapter: JsonAdapter<BaseCategoriesDTO> = moshi.adapter(
        BaseCategoriesDTO::class.java,
        emptySet(),
        "baseCategories"
    )

    private val commodityItemsAdapter: JsonAdapter<List<CommodityItemsDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CommodityItemsDTO::class.java),
        emptySet(),
        "commodityItems"
    )

    override fun fromJson(reader: JsonReader): GetDictionariesResponse {
        reader.beginObject()
        // Fields start as null so that, after the loop, null means the key never appeared; an
        // explicit JSON null is rejected earlier by unexpectedNull.
        var countries: List<CountryDTO>? = null
        var organizationTypes: List<OrganizationTypeDTO>? = null
        var baseCategories: BaseCategoriesDTO? = null
        var commodityItems: List<CommodityItemsDTO>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> countries = countriesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("countries", "oksm", reader)
                1 -> organizationTypes = organizationTypesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("organizationTypes", "ownership_types", reader)
                2 -> baseCategories = baseCategoriesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("baseCategories", "base_categories", reader)
                3 -> commodityItems = commodityItemsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("commodityItems", "commodity_items", reader)
                -1 -> {
                    // For an unknown key, both the name and its value must be skipped to leave the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here was absent from the object; for example, a payload with only
        // oksm throws missingProperty for organizationTypes first.
        return GetDictionariesResponse(
            countries = countries ?: throw missingProperty("countries", "oksm", reader),
            organizationTypes = organizationTypes ?: throw missingProperty("organizationTypes", "ownership_types", reader),
            baseCategories = baseCategories ?: throw missingProperty("baseCategories", "base_categories", reader),
            commodityItems = commodityItems ?: throw missingProperty("commodityItems", "commodity_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetDictionariesResponse?) {
        // Null is rejected rather than written as JSON null; callers that need null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order regardless of the order they were read in.
        writer.beginObject()
        writer.name("oksm")
        countriesAdapter.toJson(writer, value.countries)
        writer.name("ownership_types")
        organizationTypesAdapter.toJson(writer, value.organizationTypes)
        writer.name("base_categories")
        baseCategoriesAdapter.toJson(writer, value.baseCategories)
        writer.name("commodity_items")
        commodityItemsAdapter.toJson(writer, value.commodityItems)
        writer.endObject()
    }

    /**
     * The capacity 45 only presizes the builder and equals the length of
     * GeneratedJsonAdapter(GetDictionariesResponse).
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetDictionariesResponse").append(')')
    }
}
