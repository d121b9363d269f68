/*
 * Handles the final label status. On COMPLETED it starts label printing on an IO coroutine. On any
 * other status it resets the screen and shows an unknown-error snackbar.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class LabelCheckOnCompleted(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String?
) : (LabelStatusVO) -> Unit {
    override fun invoke(status: LabelStatusVO) {
        if (status == LabelStatusVO.COMPLETED) {
            // A null identifier skips printing without any feedback. A blank one returns from
            // invoke, so neither case changes the state.
            postingNumber?.let { number ->
                if (number.isBlank()) return
                val sideEffect = PostingSideEffectFactory.createUnknownError()
                // Errors thrown during printing go to SideEffectErrorHandler, which carries the
                // prepared unknown-error side effect.
                launchIoCoroutineWithContext(
                    viewModel,
                    SideEffectErrorHandler(viewModel.screenName, viewModel, sideEffect),
                    block = LabelPrintCoroutine(viewModel, number)
                )
            }
        } else {
            viewModel.setViewState(
                viewModel.currentState().reset().withSnackbar(PostingSideEffectFactory.createUnknownError())
            )
        }
    }
}
