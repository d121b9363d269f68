/*
 * Holds the dialog's premium flag and derives from it which terms string resource the screen
 * inserts into its description.
 */
package ru.renlero.seller.returns.detail.customerInfo.presentation

import ru.renlero.seller_app.R
import app.core.time.UiText

data class CustomerDialogState(
    val isPremium: Boolean = false
) {
    val terms: UiText.ResourceText = if (isPremium) {
        UiText.ResourceText(R.string.returns_dialog_customer_special_terms_label)
    } else {
        UiText.ResourceText(R.string.returns_dialog_customer_standard_terms_label)
    }
}
