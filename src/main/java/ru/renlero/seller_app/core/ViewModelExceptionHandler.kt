package ru.renlero.seller_app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ViewModelExceptionHandler(private val viewModel: SingleViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Every exception, whatever its type, goes to processCompanyError and then navigates to
        // R.id.menu_nav.
        viewModel.processCompanyError(logAndUnwrapException("SingleViewModel", exception))
        viewModel.screenRouter.navigate(R.id.menu_nav)
    }
}
