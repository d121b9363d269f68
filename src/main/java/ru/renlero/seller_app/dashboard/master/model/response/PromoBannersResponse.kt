/*
 * Wraps the required list of promo banners found under the JSON key banners.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannersResponse(
    @Json(name = "banners") val banners: List<PromoBannerDTO>
)
