/*
 * Holds a composable lambda that draws AlnoNorCategory with a default-built FirstStepInfoContent.
 * It passes a FirstStepValidation whose four arguments are all null, and onAction does nothing
 * with what it receives.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

internal object ComposableSingletonsAlnoNorCategoryKt {
  public val categoryPreview: @[Composable] () -> Unit = { -> 
    AlnoNorCategory(
      modifier = Modifier,
      onAction = {
      },
      content = FirstStepInfoContent(),
      validation = FirstStepValidation(null, null, null, null)
    )
  }
}
