/*
 * Composes PostingCustomerInfoWidget once with fixed literal names, address and comment. It also
 * passes a customer phone state in NotRequested mode, and its phone-click handler does nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import app.core.time.UiText
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller_app.R

internal val customerInfoLambda: @Composable () -> Unit = {
    PostingCustomerInfoWidget(
        customerName = "Андрей Смирнов Ильич",
        addresseeName = "Мария Смирнова Ивановна",
        address = "Город, ул. Примерная, д. 1, к. 1, подъезд 1, кв. 1",
        comment = "Жду с нетерпением!",
        customerPhoneState = CustomerPhoneState(
            CustomerPhoneState.CustomerPhoneMode.NotRequested,
            textLabel = UiText.ResourceText(R.string.postings_show_phone_action_text)
        ),
        onCustomerPhoneClick = {}
    )
}
