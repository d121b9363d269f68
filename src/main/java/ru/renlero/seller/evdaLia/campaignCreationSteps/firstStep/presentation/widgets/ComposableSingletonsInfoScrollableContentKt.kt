/*
 * Holds a composable lambda that puts InfoScrollableContent inside a Column. It passes a
 * default-built FirstStepInfoContent and a FirstStepValidation with all four arguments null, and
 * its onAction takes each action and drops it.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

internal object ComposableSingletonsInfoScrollableContentKt {
  public val infoScrollableContentPreview: @[Composable] () -> Unit = { -> 
    Column {
      InfoScrollableContent(
        onAction = {
          it ->
        },
        uiState = FirstStepInfoContent(),
        validation = FirstStepValidation(null, null, null, null)
      )
    }
  }
}
