/*
 * Moshi JSON adapter for GetDictionariesResponse. It reads the object's keys in any order, skips
 * unknown keys and hands each known value to the adapter built for its property type. The object
 * is built only after endObject, once all four values are present. Writing emits the same four
 * keys in a fixed order.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO

internal class GetDictionariesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDictionariesResponse>() {
    /**
     * The order of these names sets the indices that selectName returns and fromJson matches on,
     * so a reordered name needs its when branch renumbered.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("oksm", "ownership_types", "base_categories", "commodity_items")

    /**
     * Each property's adapter is built once, in the constructor, from the Moshi instance passed
     * in. The list types are built with Types.newParameterizedType so element types are kept.
     */
    private val countriesAdapter: JsonAdapter<List<CountryDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountryDTO::class.java), emptySet(), "countries")

    private val organizationTypesAdapter: JsonAdapter<List<OrganizationTypeDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrganizationTypeDTO::class.java), emptySet(), "organizationTypes")

    private val baseCategoriesAdapter: JsonAdapter<BaseCategoriesDTO> =
        moshi.adapter(BaseCategoriesDTO::class.java, emptySet(), "baseCategories")

    private val commodityItemsAdapter: JsonAdapter<List<CommodityItemsDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommodityItemsDTO::class.java), emptySet(), "commodityItems")

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(GetDictionariesResponse)": 20 characters
     * plus 25.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append("(GetDictionariesResponse)")
    }

    /**
     * The locals stay null until their key is read, so a null local after the loop means that key
     * never appeared.
     */
    override fun fromJson(reader: JsonReader): GetDictionariesResponse {
        reader.beginObject()
        var countries: List<CountryDTO>? = null
        var organizationTypes: List<OrganizationTypeDTO>? = null
        var baseCategories: BaseCategoriesDTO? = null
        var commodityItems: List<CommodityItemsDTO>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not among them.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both calls, its name and then its whole value, which
                    // may be a nested object or array, before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here. A repeated key overwrites the earlier value,
                // so the last one wins.
                0 -> countries = countriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countries", "oksm", reader)
                1 -> organizationTypes = organizationTypesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("organizationTypes", "ownership_types", reader)
                2 -> baseCategories = baseCategoriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseCategories", "base_categories", reader)
                3 -> commodityItems = commodityItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commodityItems", "commodity_items", reader)
            }
        }
        reader.endObject()
        // Absent keys are reported only here, and each throw names the property and its JSON key.
        // The first missing key, taken in constructor order, decides the error.
        return GetDictionariesResponse(
            countries = countries
                ?: throw Util.missingProperty("countries", "oksm", reader),
            organizationTypes = organizationTypes
                ?: throw Util.missingProperty("organizationTypes", "ownership_types", reader),
            baseCategories = baseCategories
                ?: throw Util.missingProperty("baseCategories", "base_categories", reader),
            commodityItems = commodityItems
                ?: throw Util.missingProperty("commodityItems", "commodity_items", reader),
        )
    }

    /**
     * A null value is refused with a NullPointerException. Callers that need to write null must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetDictionariesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oksm")
        countriesAdapter.toJson(writer, value_.countries)
        writer.name("ownership_types")
        organizationTypesAdapter.toJson(writer, value_.organizationTypes)
        writer.name("base_categories")
        baseCategoriesAdapter.toJson(writer, value_.baseCategories)
        writer.name("commodity_items")
        commodityItemsAdapter.toJson(writer, value_.commodityItems)
        writer.endObject()
    }
}
