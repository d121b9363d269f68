/*
 * Fetches a proxy phone number for this posting's customer and puts the phone block into the
 * GotPhone state.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import app.core.time.UiText

/**
 * Запросить прокси-номер телефона покупателя
 */
internal suspend fun PostingDetailViewModel.runRequestPhoneNumber() {
    // The returned number serves both as the stored phone and as the plain-text subtitle shown to
    // the user.
    val proxyNumber = getProxyPhoneUseCase.execute(postingNumber)

    val newViewState = viewState.copy(
        customerPhoneState = CustomerPhoneState.create(
            customerPhoneMode = CustomerPhoneState.CustomerPhoneMode.GotPhone,
            phoneNumber = proxyNumber,
            subtitle = UiText.PlainText(proxyNumber),
        ),
    )
    setViewState(newViewState)
}
