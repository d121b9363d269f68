/*
 * Opens the dialer for the customer's phone number taken from the current state, and does nothing
 * while no number is known.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

class PostingDetailSubscribeLambda14(
    val viewModel: PostingDetailViewModel
) : () -> Unit {

    override fun invoke() {
        // The number is read from the state at the moment of the call, so a number loaded later is
        // still picked up.
        val phoneNumber = viewModel.stateFlow.value.customerPhoneState.phoneNumber
        if (phoneNumber != null) {
            viewModel.appRouter.callPhone(phoneNumber)
        }
    }
}
