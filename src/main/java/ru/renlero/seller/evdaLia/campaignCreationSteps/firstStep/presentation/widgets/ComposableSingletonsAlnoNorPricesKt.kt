/*
 * Holds a composable lambda that draws AlnoNorPrices. Its uiState is a default-built
 * FirstStepInfoContent and its validation is a FirstStepValidation with all four arguments null,
 * and onAction does nothing.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

internal object ComposableSingletonsAlnoNorPricesKt {
  public val pricesPreview: @[Composable] () -> Unit = { -> 
    AlnoNorPrices(
      modifier = Modifier,
      onAction = {
      },
      uiState = FirstStepInfoContent(),
      validation = FirstStepValidation(null, null, null, null)
    )
  }
}
