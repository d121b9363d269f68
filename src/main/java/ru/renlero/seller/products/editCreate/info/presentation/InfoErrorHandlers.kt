package ru.renlero.seller.products.editCreate.info.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/** A failed load of the info step: logged, then the no-connection or the common error screen. */
internal open class LoadErrorHandler(
    private val screenName: String,
    private val viewModel: InfoViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(screenName, exception)
        viewModel.setViewState(
            if (error is NetworkException) viewModel.viewState.withNoInternetError() else viewModel.viewState.withError()
        )
    }
}

/** A failed load of the create step's attribute lists. */
internal class LoadErrorWithDefaultHandler(screenName: String, viewModel: InfoViewModel) :
    LoadErrorHandler(screenName, viewModel)

/** A failed load of the product being edited. */
internal class RefreshErrorHandler(screenName: String, viewModel: InfoViewModel) :
    LoadErrorHandler(screenName, viewModel)

/** A failed check of the create step's info: the same popup as a failed save. */
internal class NextErrorHandler(screenName: String, viewModel: InfoViewModel) :
    ViewModelExceptionHandler(screenName, viewModel)
