/*
 * Holds a sample view state whose only non-default value is a 1500 RUB maximum.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import currency.CurrencyConstants
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

internal val preview = CompensationViewState(
    maxCompensation = MoneyVO(1500F, CurrencyConstants.RUB),
)
