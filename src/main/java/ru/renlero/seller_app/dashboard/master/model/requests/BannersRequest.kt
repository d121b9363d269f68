/*
 * Request body holding only the company id, written under the JSON key company_id.
 */
package ru.renlero.seller_app.dashboard.master.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannersRequest(
    @Json(name = "company_id") val companyId: String
)
