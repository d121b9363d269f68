/*
 * Wraps the required list of PostingChangeStatusDTO entries found under the JSON key statuses.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingChangeStatusDTO

@JsonClass(generateAdapter = true)
data class PostingChangeStatusResponse(
    @Json(name = "statuses") val statuses: List<PostingChangeStatusDTO>
)
