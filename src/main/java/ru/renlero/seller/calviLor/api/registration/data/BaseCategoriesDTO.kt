/*
 * Holds two registration category lists, products and services, which its JSON adapter requires to
 * be present and non-null.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseCategoriesDTO(
    @Json(name = "products")
    val products: List<RegistrationCategoryDTO>,
    @Json(name = "services")
    val services: List<RegistrationCategoryDTO>
)
