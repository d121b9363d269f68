/*
 * Lists the first-mile types a carriage can have, each bound by @Json to its wire string.
 */
package ru.renlero.seller.postings.carriages.list.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FirstMileTypeDTO {
    @Json(name = "")
    UNKNOWN,
    @Json(name = "dropoff")
    DROP_OFF,
    @Json(name = "pickup")
    PICK_UP,
}
