/*
 * Composes PostingCustomerPhoneWidget with a CustomerPhoneState already in GotPhone mode, a fixed
 * phone string and an empty click handler.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import app.core.time.UiText
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState

internal val customerPhoneLambda: @Composable () -> Unit = {
    PostingCustomerPhoneWidget(
        customerPhoneState = CustomerPhoneState(
        CustomerPhoneState.CustomerPhoneMode.GotPhone,
        phoneNumber = "+7 900 000-00-00",
        ),
        onPhoneClick = {}
    )
}
