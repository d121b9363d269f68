/*
 * Holds a composable lambda that draws AlnoNorSwitch unchecked, with fixed placeholder title and
 * subtitle texts. The onItemClicked callback ignores the value it is given.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAlnoNorSwitchKt {
  public val switchPreview: @[Composable] () -> Unit = { -> 
    AlnoNorSwitch(
      modifier = Modifier,
      title = "title",
      subtitle = "subTitle",
      checked = false,
      onItemClicked = { 
        it ->
      }
    )
  }
}
