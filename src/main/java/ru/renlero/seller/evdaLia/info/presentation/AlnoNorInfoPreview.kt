/*
 * Builds fixed sample data for previews. sampleInfo fills an AlnoNorInfoVO and previewState wraps
 * it in a state already set to CONTENT, so the content layout shows without a loading phase.
 */
package ru.renlero.seller.evdaLia.info.presentation

import app.campaigns.info.AlnoNorInfoVO
import java.math.BigDecimal
import java.time.LocalDate
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Arguments are positional, so their order must match the AlnoNorInfoVO constructor. Each call
 * builds a new instance.
 */
fun sampleInfo() = AlnoNorInfoVO(
    "Campaign",
    true,
    true,
    CampaignStatusVO.ACTIVE,
    false,
    MoneyVO(BigDecimal.valueOf(1300), CurrencyVO("₽", "RUB", 1, 0)),
    LocalDate.of(2022, 9, 24),
    "17823",
    PaymentMethodTypeVO.FOR_CLICKS,
    SkuAddModeVO.AUTO,
    "Название категории",
    listOf("Abibas")
)

/**
 * Overrides the LOADING_SHIMMER default with CONTENT, while name and snackbar keep their defaults.
 */
val previewState = AlnoNorInfoViewState(
    info = sampleInfo(),
    screenState = AlnoNorInfoViewState.ScreenState.CONTENT
)
