package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A category in the campaign filters with its subcategories; only the subcategories may be absent. */
@JsonClass(generateAdapter = true)
data class AlnoNorCategoryDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "categories")
    val categories: List<AlnoNorCategoryDTO>? = null,
)
