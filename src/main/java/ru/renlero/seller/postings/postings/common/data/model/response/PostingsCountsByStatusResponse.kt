/*
 * Holds per-status counts read from the JSON key postings_count into a list named countByStatus, a
 * property name that differs from the key.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByStatusDTO

@JsonClass(generateAdapter = true)
data class PostingsCountsByStatusResponse(
    @Json(name = "postings_count") val countByStatus: List<CountsByStatusDTO>
)
