/*
 * Ships the first posting in the view state as a splittable-posting assembly and logs a button
 * analytics event with its number. It then notifies listeners through two router signals and a
 * refresh result before closing the screen.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import analytics.Analytics
import analytics.ButtonElement
import ru.renlero.seller.postings.postings.common.domain.NewAssemblyType
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

internal suspend fun PostingSplitViewModel.onAssemblyFinished() {
    // first() throws on an empty postings list, so at least one posting must be present.
    val postingNumber = viewState.postings.first().postingId
    val type = NewAssemblyType.ASSEMBLY_SPLITTABLE_POSTING
    // This runs first, so if it throws, nothing below runs.
    setPostingShipmentUseCase.shipPosting(postingNumber, type)

    Analytics.instance.logEvent(
        AnalyticsEvent.UiEvent(
            uiElement = ButtonElement(
                name = "fbs_ship_details",
                customParams = mapOf("posting_number" to postingNumber)
            ),
            customParams = null
        )
    )

    router.sendSignal("posting_update_key")
    router.sendSignal("assembly_success_popup_key")
    router.sendResult(
        viewState.postings.first().postingId,
        "postings_refresh"
    )
    router.close()
}
