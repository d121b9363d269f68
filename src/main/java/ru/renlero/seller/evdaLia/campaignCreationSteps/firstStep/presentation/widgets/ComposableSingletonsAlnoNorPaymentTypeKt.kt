/*
 * Holds a composable lambda that draws AlnoNorPaymentType with a fixed, hard-coded label string
 * and an onAction callback that does nothing.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAlnoNorPaymentTypeKt {
  public val paymentTypePreview: @[Composable] () -> Unit = { -> 
    AlnoNorPaymentType(
      modifier = Modifier,
      paymentMethodTypeLabel = "За показы",
      onAction = {
      }
    )
  }
}
