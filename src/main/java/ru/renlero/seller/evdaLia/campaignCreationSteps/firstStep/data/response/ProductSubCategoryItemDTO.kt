/*
 * Holds a subcategory's required name and id, the nested shape used inside a category item.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSubCategoryItemDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: String
)
