/*
 * Holds the registration dictionaries the server returns: countries, organization types, base
 * categories and commodity items, with Moshi mapping each one from its JSON key.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO

/**
 * Every property is non-null, so the adapter rejects a missing or null key. The Kotlin names
 * differ from the keys, so countries is read from "oksm".
 */
@JsonClass(generateAdapter = true)
internal data class GetDictionariesResponse(
    @Json(name = "oksm")
    val countries: List<CountryDTO>,
    @Json(name = "ownership_types")
    val organizationTypes: List<OrganizationTypeDTO>,
    @Json(name = "base_categories")
    val baseCategories: BaseCategoriesDTO,
    @Json(name = "commodity_items")
    val commodityItems: List<CommodityItemsDTO>,
)
