/*
 * Loads advertising statistics for the last seven days from the repository's API and turns them
 * into display strings for the statistics view object. Counts pass through as text, money amounts
 * are scaled and formatted with the mapper's money factory, and a missing block or field shows a
 * dash. The title carries a day count from the period echoed in the response, or else from the
 * requested window.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.domain.usecase

import mapper.AdvCampaignsStatisticsMapper
import advertising.statistics.EvdaLiaStatisticsVO
import app.core.time.UiText
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset

class GetEvdaLiaStatisticsUseCase(
	private val evdaLiaRepository: EvdaLiaRepository,
	private val mapper: AdvCampaignsStatisticsMapper,
) {
	suspend fun execute(): EvdaLiaStatisticsVO {
		val now = LocalDateTime.now()
		// LocalDateTime.now() reads the local clock; atZone(ZoneOffset.UTC) labels that wall time
		// as UTC without shifting it, and toString gives ISO-8601 text ending in Z.
		val fromDate = now.minusDays(7).atZone(ZoneOffset.UTC).toString()
		val toDate = now.atZone(ZoneOffset.UTC).toString()

		val response = evdaLiaRepository.api.getCampaignStatistics(fromDate, toDate)
		val moneyFactory = mapper.moneyFactory

		val statistics = response.statistics
		val activeCampaignsCount = statistics?.activeCampaignCount ?: "–"
		val activeProductsCount = statistics?.activeProductCount ?: "–"

		// Amounts arrive in millionths of the currency unit
		val expenseDTO = statistics?.expense
		val expense = if (expenseDTO != null) {
			// A present expense object with a missing or unparsable value formats as zero, while
			// an absent object shows the dash. Example: "12500000" divided by 1000000 gives 12.5;
			// division by a power of ten always terminates, so divide without a scale cannot
			// throw.
			val expenseMicros = expenseDTO.value
				?.toBigDecimalOrNull()
				?: BigDecimal.ZERO
			MoneyVO.formatCurrency(moneyFactory.fromBigDecimal(expenseMicros.divide(BigDecimal(1000000)), expenseDTO.currency ?: ""))
		} else {
			"–"
		}

		val orderCount = statistics?.orderCount ?: "–"

		val revenueDTO = statistics?.revenue
		val revenue = if (revenueDTO != null) {
			val revenueMicros = revenueDTO.value
				?.toBigDecimalOrNull()
				?: BigDecimal.ZERO
			MoneyVO.formatCurrency(moneyFactory.fromBigDecimal(revenueMicros.divide(BigDecimal(1000000)), revenueDTO.currency ?: ""))
		} else {
			"–"
		}

		val reportingPeriod = response.request?.reportingPeriod
		// The day count comes from the reporting period echoed in the response when present,
		// otherwise from the requested period. toDays drops partial days.
		val periodFrom = reportingPeriod?.from
		val periodTo = reportingPeriod?.to
		val daysCount = if (periodFrom != null && periodTo != null) {
			Duration.between(
				periodFrom,
				periodTo,
			)
		} else {
			// This fallback spans exactly seven days, so it yields 7.
			Duration.between(now.minusDays(7), now)
		}.toDays().toInt()
		val title = UiText.ArgumentsText(
			R.string.adv_camapaigns_statistics_period_title,
			listOf(UiText.PluralText(R.plurals.days_plural, daysCount, daysCount))
		)

		return EvdaLiaStatisticsVO(
			reportingPeriod = title,
			activeCampaignCount = activeCampaignsCount,
			activeProductCount = activeProductsCount,
			expense = expense,
			orderCount = orderCount,
			revenue = revenue,
		)
	}
}
