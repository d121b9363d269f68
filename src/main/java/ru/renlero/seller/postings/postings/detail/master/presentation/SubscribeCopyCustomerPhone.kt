/*
 * Click handler that passes the customer phone number from the current view state to the view
 * model's copyPostingNumber.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

/**
 * Подписаться нажатие на копирования телефона покупателя
 */
private class SubscribeCopyCustomerPhone(
    private val viewModel: PostingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.copyPostingNumber(viewModel.viewState.customerPhoneState.phoneNumber)
    }
}
