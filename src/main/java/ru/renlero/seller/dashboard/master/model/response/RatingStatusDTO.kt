/*
 * Rating states that Moshi reads and writes by their exact constant names.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class RatingStatusDTO {
    WARNING,
    BAN,
    OVERPRICE,
    NO_DATA,
}
