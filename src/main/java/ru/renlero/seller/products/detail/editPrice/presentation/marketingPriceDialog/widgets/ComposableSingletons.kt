/*
 * Holds seven top-level composable lambdas, each rendering MarketingPriceScreen with one fixed
 * state from MarketingPriceDialogSamples and an empty action handler. Because action does nothing,
 * any user event inside these screens is ignored, so they only show how the screen lays out each
 * sample state.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogSamples

/**
 * Each variant below differs only in which sample state it passes; adding a case means adding a
 * state to MarketingPriceDialogSamples and a matching lambda.
 */
val screenVariant1: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.holidayPromotionsState,
    action = {},
  )
}

val screenVariant2: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.newYearPromotionsState,
    action = {},
  )
}

val screenVariant3: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.sevenPromotionsState,
    action = {},
  )
}

val screenVariant4: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.noPromotionsState,
    action = {},
  )
}

val screenVariant5: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.priceRangeState,
    action = {},
  )
}

val screenVariant6: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.singleMoneyState,
    action = {},
  )
}

val screenVariant7: @Composable () -> Unit = {
  MarketingPriceScreen(
    state = MarketingPriceDialogSamples.largeValuesState,
    action = {},
  )
}
