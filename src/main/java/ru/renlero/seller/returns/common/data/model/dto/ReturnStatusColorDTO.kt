/*
 * Status colours; with no generated adapter, Moshi's built-in enum adapter matches them by
 * constant name.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ReturnStatusColorDTO {
    CANCEL,
    CONFLICT,
    DONE,
    IN_PROGRESS,
    ON_APPROVAL,
}
