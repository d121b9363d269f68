/*
 * Holds the data Moshi maps to and from JSON for a product edit/create info payload, tying each
 * Kotlin property to its snake_case key; only the two description ids may be null, and every other
 * field is required.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * With generateAdapter set to true, Moshi looks up EditCreateInfoValidRequestJsonAdapter in this
 * package by name.
 */
@JsonClass(generateAdapter = true)
data class EditCreateInfoValidRequest(

    @Json(name = "commercial_category_id")
    val commercialCategoryId: String,

    @Json(name = "description_category_id")
    val descriptionCategoryId: String?,

    @Json(name = "description_type_id")
    val descriptionTypeId: String?,

    @Json(name = "depth")
    val depth: String,

    @Json(name = "height")
    val height: String,

    @Json(name = "old_price")
    val oldPrice: BigDecimal,

    @Json(name = "price")
    val price: BigDecimal,

    @Json(name = "currency")
    val currency: String,

    @Json(name = "weight")
    val weight: String,

    @Json(name = "width")
    val width: String,
)
