/*
 * Describes a category with a required name and id and an optional nested subcategory that
 * defaults to null when the category key is absent.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategoryItemDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "category")
    val categoryItemDTO: ProductSubCategoryItemDTO? = null
)
