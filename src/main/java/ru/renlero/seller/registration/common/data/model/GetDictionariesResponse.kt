/*
 * Models the dictionaries payload, mapping the JSON keys oksm, ownership_types, base_categories
 * and commodity_items onto Kotlin properties. All four are non-null, so a payload lacking any of
 * them fails to parse.
 */
package ru.renlero.seller.registration.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO

@JsonClass(generateAdapter = true)
data class GetDictionariesResponse(
    @Json(name = "oksm")
    val countries: List<CountryDTO>,

    @Json(name = "ownership_types")
    val organizationTypes: List<OrganizationTypeDTO>,

    @Json(name = "base_categories")
    val baseCategories: BaseCategoriesDTO,

    @Json(name = "commodity_items")
    val commodityItems: List<CommodityItemsDTO>,
)
