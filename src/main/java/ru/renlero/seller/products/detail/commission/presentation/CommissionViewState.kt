package ru.renlero.seller.products.detail.commission.presentation

import product.commissions.ProductCommissionsVO
import app.core.time.UiText

/**
 * Immutable screen state. The view model sets isLoading, isError and isEmpty together, fills
 * infoMessage only on error and fills commission only when services exist.
 */
data class CommissionViewState(
  val isLoading: Boolean = false,
  val isError: Boolean = false,
  val isEmpty: Boolean = false,
  val infoMessage: InfoMessageViewState? = null,
  val productId: String = "",
  val commission: ProductCommissionsVO? = null,
  val warehouseBadge: UiText = UiText.EMPTY,
)
