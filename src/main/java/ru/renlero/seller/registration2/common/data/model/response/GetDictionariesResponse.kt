/*
 * Holds the reference lists returned in one response: countries under "oksm", ownership types,
 * base categories and commodity items. Each @Json name maps a JSON key onto a differently named
 * property.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO

/**
 * Moshi generates the adapter for this class. No property is nullable or has a default, so every
 * key must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class GetDictionariesResponse(
        @Json(name = "oksm")
        val countries: List<CountryDTO>,
        @Json(name = "ownership_types")
        val organizationTypes: List<OrganizationTypeDTO>,
        @Json(name = "base_categories")
        val baseCategories: BaseCategoriesDTO,
        @Json(name = "commodity_items")
        val commodityItems: List<CommodityItemsDTO>
)
