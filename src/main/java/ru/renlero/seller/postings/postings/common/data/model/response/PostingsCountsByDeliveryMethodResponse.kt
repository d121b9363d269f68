/*
 * Models a response body whose one required field, postingsCount, is a list of
 * CountsByDeliveryMethodDTO read from the JSON key postings_count.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByDeliveryMethodDTO

@JsonClass(generateAdapter = true)
data class PostingsCountsByDeliveryMethodResponse(
    @Json(name = "postings_count") val postingsCount: List<CountsByDeliveryMethodDTO>
)
