/*
 * Lists every user intent the garmeZo screen sends to GarmeZoViewModel.handleAction; data classes
 * carry payloads, objects are bare signals.
 */
package ru.renlero.seller.products.garmeZo.presentation

import faq.FaqVO
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues

sealed class GarmeZoAction {
  data class OpenHint(val title: String, val hint: String) : GarmeZoAction()
  data class OpenFaqDetails(val faq: FaqVO) : GarmeZoAction()
  object SelectRed : GarmeZoAction()
  object SelectYellow : GarmeZoAction()
  object SelectGreen : GarmeZoAction()
  /**
   * A null index means no color was chosen; the view model then logs the without-index event.
   */
  data class NavigateToProducts(val index: PriceRateValues? = null) : GarmeZoAction()
  object NavigateBack : GarmeZoAction()
  object OpenEducationHint : GarmeZoAction()
  object Retry : GarmeZoAction()
}
