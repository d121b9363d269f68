/*
 * Renders the customer phone widget fixed in the no-phone mode, with clicks ignored.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import app.core.time.UiText
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R

/**
 * Unlike the loading and not-requested samples, this one shows the no-customer-phone label instead
 * of the show-phone action text.
 */
internal val CustomerPhoneNoPhone: @Composable () -> Unit = {
    PostingCustomerPhoneWidget(
        customerPhoneState = CustomerPhoneState(
            mode = CustomerPhoneState.CustomerPhoneMode.NoPhone,
            textLabel = UiText.ResourceText(resId = R.string.postings_no_customer_phone_label)
        ),
        onPhoneClick = {}
    )
}
