/*
 * Holds a composable lambda that draws AlnoNorBrand with a plain Modifier and a default-built
 * FirstStepInfoContent, and drops every action passed to onAction.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import alnonor.creation.state.FirstStepInfoContent

internal object ComposableSingletonsAlnoNorBrandKt {
  public val brandPreview: @[Composable] () -> Unit = { -> 
    AlnoNorBrand(
      modifier = Modifier,
      content = FirstStepInfoContent(),
      onAction = {
      }
    )
  }
}
