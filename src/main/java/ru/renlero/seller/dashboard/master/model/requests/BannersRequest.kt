/*
 * Request body carrying a single company identifier, serialized under the JSON key company_id.
 */
package ru.renlero.seller.dashboard.master.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannersRequest(
    @Json(name = "company_id") val companyId: String
)
