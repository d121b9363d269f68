/*
 * Holds the customer phone section's state: its mode plus an optional number and label, which
 * default to NotRequested, null and empty.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.model

import app.core.time.UiText

data class CustomerPhoneState(
    val mode: CustomerPhoneMode = CustomerPhoneMode.NotRequested,
    val phoneNumber: String? = null,
    val textLabel: UiText = UiText.EMPTY
) {
    enum class CustomerPhoneMode {
        NotRequested, Loading, NoPhone, GotPhone
    }
}
