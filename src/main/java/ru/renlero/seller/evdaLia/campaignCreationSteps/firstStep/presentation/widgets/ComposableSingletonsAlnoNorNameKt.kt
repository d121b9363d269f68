/*
 * Holds a composable lambda that draws AlnoNorName with a default-built FirstStepInfoContent. Its
 * firstStepValidationVO is a FirstStepValidation with all four arguments null, and onAction does
 * nothing with what it receives.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

internal object ComposableSingletonsAlnoNorNameKt {
  public val namePreview: @[Composable] () -> Unit = { -> 
    AlnoNorName(
      modifier = Modifier,
      onAction = {
      },
      content = FirstStepInfoContent(),
      firstStepValidationVO = FirstStepValidation(null, null, null, null)
    )
  }
}
