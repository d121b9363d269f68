/*
 * Screen actions: Retry reloads commissions, OpenInfo opens the external commissions info link.
 */
package ru.renlero.seller.products.detail.commission.presentation

sealed class CommissionAction {
  object Retry : CommissionAction()
  object OpenInfo : CommissionAction()
}
