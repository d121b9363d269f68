/*
 * Request body carrying only a company id, sent as company_id.
 */
package ru.renlero.seller_app.dashboards.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class BannersRequest(@Json(name = "company_id") val companyId: String)
