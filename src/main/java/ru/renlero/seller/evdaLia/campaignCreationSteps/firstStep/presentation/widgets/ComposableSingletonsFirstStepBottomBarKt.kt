/*
 * Holds a composable lambda that places FirstStepBottomBar inside a Column, feeding it a
 * default-built FirstStepInfoContent and an onAction that does nothing.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import alnonor.creation.state.FirstStepInfoContent

internal object ComposableSingletonsFirstStepBottomBarKt {
  public val bottomBarPreview: @[Composable] () -> Unit = { -> 
    Column {
      // Called with the Column's scope as receiver
      FirstStepBottomBar(
        content = FirstStepInfoContent(),
        onAction = {
        }
      )
    }
  }
}
