/*
 * Pairs a message with a list of actions, and each action pairs a label with a Posting.Status read
 * from status_alias. Each class gets its Moshi adapter through a lookup by name.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.postings.data.model.Posting

@JsonClass(generateAdapter = true)
class ShipmentNotice(
    @Json(name = "message")
    val message: String,
    @Json(name = "actions")
    val actions: List<Action>
) {
    @JsonClass(generateAdapter = true)
    data class Action(
        @Json(name = "label")
        val label: String,
        @Json(name = "status_alias")
        val statusAlias: Posting.Status
    )
}
