/*
 * Fixed sample data for UI previews: a per-click campaign that adds products automatically, with
 * one brand and a set start date.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import app.seller.campaign.ThirdStepDataVO
import java.math.BigDecimal
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Built once at top level; call createPreviewData directly to get a fresh value object.
 */
internal val previewState = CreateAlnoNorThirdStepViewState(thirdStepDataVO = createPreviewData())

internal fun createPreviewData() = ThirdStepDataVO(
	name = "Название",
	cpmDailyBudget = MoneyVO(
		BigDecimal.valueOf(1300),
		CurrencyVO(
			"₽",
			"RUB",
			1,
			0,
		),
	),
	type = PaymentMethodTypeVO.FOR_CLICKS,
	skuAddMode = SkuAddModeVO.AUTO,
	categoryName = "Название категории",
	brands = listOf("Abibas"),
	productsCount = 12,
	fromDate = "24.09.2022",
)
