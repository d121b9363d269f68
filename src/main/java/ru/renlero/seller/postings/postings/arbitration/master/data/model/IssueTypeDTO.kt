/*
 * Declares the single issue type value, read and written as the JSON string ARBITRATION_ORDER.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class IssueTypeDTO {
    @Json(name = "ARBITRATION_ORDER")
    ARBITRATION_ORDER
}
