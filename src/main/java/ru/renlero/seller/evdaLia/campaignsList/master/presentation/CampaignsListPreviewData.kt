/*
 * Fixed sample data for previews: one active campaign paid for views, with its metrics given as
 * strings and its product count as plain UiText. That campaign is wrapped as the only item of a
 * pagination state, which sits inside a list view state.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import adv.campaign.AlnoNorItem
import adv.campaign.AdvMetrics
import pagination.ComposePaginationState
import pagination.PaginationItem
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import app.core.time.UiText

internal object CampaignsListPreviewData {
    val sampleCampaign = AlnoNorItem(
        id = "3558369",
        metrics = AdvMetrics(
            ctr = "12",
            clicks = "1000",
            productsCount = UiText.PlainText("33"),
            orders = "22",
            expense = "1500"
        ),
        title = "Трафареты_app_Смарт-часы и фитнес-браслеты",
        paymentMethod = PaymentMethodTypeVO.FOR_VIEWS,
        status = CampaignStatusVO.ACTIVE,
    )
    /**
     * Only the pagination state is set here, so every other view-state field keeps its default
     * value.
     */
    val sampleState = EvdaLiaListViewState(
        paginationState = ComposePaginationState(
            items = listOf(
                PaginationItem.Item(sampleCampaign),
            )
        ),
    )
}
