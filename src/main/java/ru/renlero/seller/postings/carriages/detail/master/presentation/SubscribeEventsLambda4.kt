/*
 * Confirms carriage cancellation by logging the button click, putting the bottom button into its
 * loading state, and then cancelling the carriage in a coroutine on the view model's IO
 * dispatcher.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

private class SubscribeEventsLambda4(
    private val viewModel: CarriageDetailViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        AppUtils.logButtonClick(Analytics, "carriage_cancellation_confirmation")
        // Loading is set before the launch, so the button shows progress while cancelCarriage
        // runs.
        viewModel.setViewState(viewModel.viewState.bottomButtonLoading(true))
        viewModel.launchIoCoroutineWithContext(
            CarriageDetailExceptionHandler(viewModel.postingActsDetailTag, viewModel),
            viewModel.ioDispatcher()
        ) {
            viewModel.cancelCarriage()
        }
    }
}
