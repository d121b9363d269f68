/*
 * Lists the accepted status strings; Moshi's built-in enum handling matches constant names exactly
 * and fails on any other.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AlnoNorStatusDTO {
    SERVING_STATE_RUNNING,
    SERVING_STATE_INACTIVE,
    SERVING_STATE_STOPPED,
    SERVING_STATE_PLANNED,
    SERVING_STATE_ARCHIVED,
    SERVING_STATE_FINISHED
}
