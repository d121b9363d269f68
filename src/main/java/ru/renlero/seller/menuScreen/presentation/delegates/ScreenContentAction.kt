/*
 * Sealed action type whose only case carries a company id and an account id.
 */
package ru.renlero.seller.menuScreen.presentation.delegates

sealed class ScreenContentAction {
    data class UpdateScreenContent(val companyId: String, val accountId: String) : ScreenContentAction()
}
