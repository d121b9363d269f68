/*
 * Renders the customer phone widget fixed in loading mode, with a click handler that does nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import app.core.time.UiText
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R

/**
 * Uses the same label resource as the not-requested sample, so the two differ only in mode.
 */
internal val CustomerPhoneLoading: @Composable () -> Unit = {
    PostingCustomerPhoneWidget(
        customerPhoneState = CustomerPhoneState(
            mode = CustomerPhoneState.CustomerPhoneMode.Loading,
            textLabel = UiText.ResourceText(resId = R.string.postings_show_phone_action_text)
        ),
        onPhoneClick = {}
    )
}
