/*
 * Renders the customer phone widget in the not-requested mode, with a click handler that does
 * nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import app.core.time.UiText
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R

/**
 * Carries the show-phone action label that the loading sample also uses, so the mode alone sets
 * the difference between them.
 */
internal val CustomerPhoneNotRequested: @Composable () -> Unit = {
    PostingCustomerPhoneWidget(
        customerPhoneState = CustomerPhoneState(
            mode = CustomerPhoneState.CustomerPhoneMode.NotRequested,
            textLabel = UiText.ResourceText(resId = R.string.postings_show_phone_action_text)
        ),
        onPhoneClick = {}
    )
}
