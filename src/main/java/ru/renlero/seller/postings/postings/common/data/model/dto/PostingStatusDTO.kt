/*
 * Lists the posting statuses as enum constants; no adapter is created for it, so JSON values match
 * these constant names.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PostingStatusDTO {
   ACCEPTANCE_IN_PROGRESS,
   ARBITRATION,
   AWAITING_DELIVER,
   AWAITING_PACKAGING,
   AWAITING_REGISTRATION,
   CANCELLED,
   CLIENT_ARBITRATION,
   DELIVERED,
   DELIVERING,
   DRIVER_PICKUP,
   NOT_ACCEPTED,
   SENT_BY_SELLER
}
