/*
 * Immutable value for one tracker event. Only actionType is required, and every other part
 * defaults to null, so callers fill in just what their event needs. As a data class it has
 * structural equality and copy.
 */
package analytics3

import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Page

data class OzonTrackerEvent(
    val actionType: ActionType,
    val advertisementCampaignId: String? = null,
    val obj: EventEntity.Obj? = null,
    val properties: EventEntity.Properties? = null,
    val widget: EventEntity.Widget? = null,
    val page: Page? = null,
    val uuid: String? = null,
    val form: EventEntity.Form? = null,
    val posting: EventEntity.Posting? = null,
    val sale: EventEntity.Sale? = null,
    val filter: EventEntity.Filter? = null,
    val discountRequestId: String? = null,
    val review: EventEntity.Review? = null
)
