/*
 * Loads one page of campaigns from the repository and turns each campaign DTO into a display item
 * with formatted metrics, a payment method and a status. It returns them together with the page's
 * hasNext flag and the organisation's currency and suspension state. Every expense figure on the
 * page is formatted in the organisation's currencySell, so one page never mixes currencies.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase

import io.sentry.ViewTextHelpers
import campaign.mapping.CampaignMapper
import adv.campaign.AlnoNorItem
import adv.campaign.AlnoNorPage
import adv.campaign.AdvMetrics
import adv.campaign.OrganisationVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.core.time.UiText

class GetEvdaLiaListUseCase(
    private val evdaLiaRepository: EvdaLiaRepository,
    private val mapper: CampaignMapper,
) {
    suspend fun execute(page: Int, searchQuery: String?): AlnoNorPage {
        val response = evdaLiaRepository.getEvdaLiaList(page, searchQuery)

        val organisation = response.organisation
        val initialCampaignsList = response.campaigns

        val mappedCampaignList = initialCampaignsList.map { campaignDTO ->
            val metricsDTO = campaignDTO.metrics
            // Each missing metric shows as a dash, except productsCount, which stays null. The CTR
            // is passed through the ViewTextHelpers rounding and plain-number formatting. A
            // present product count becomes plural text that uses the count both to choose the
            // plural form and as its argument.
            val metricsVO = AdvMetrics(
                ctr = metricsDTO.ctr?.let { ViewTextHelpers.plainNumber(ViewTextHelpers.roundedDecimal(it, 2, '\u0000', 6).toFloat()) } ?: "–",
                clicks = metricsDTO.clicks?.toString() ?: "–",
                productsCount = metricsDTO.productsCount?.toInt()?.let { UiText.PluralText(R.plurals.products_plural, it, it) },
                orders = metricsDTO.orders?.toString() ?: "–",
                expense = metricsDTO.expense?.toFloat()?.let {
                    // The expense is turned into a Float and then into money in the organisation's
                    // currency before formatting.
                    MoneyVO.formatCurrency(mapper.currencyHelper.fromFloat(organisation.currencySell, it))
                } ?: "–",
            )

            AlnoNorItem(
                id = campaignDTO.id,
                metrics = metricsVO,
                title = campaignDTO.title,
                paymentMethod = mapper.toPaymentMethodTypeVo(campaignDTO.paymentMethod),
                status = mapper.toCampaignStatusVo(campaignDTO.status),
            )
        }

        // The organisation data is copied once per page, not once per campaign.
        return AlnoNorPage(
            campaigns = mappedCampaignList,
            hasNext = response.hasNext,
            organisationVO = OrganisationVO(organisation.currencySell, organisation.isSuspended))
    }
}
