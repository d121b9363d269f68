package ru.renlero.seller_app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.viewModelScope
import app.core.time.UiText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ViewModelExceptionHandler(private val viewModel: SingleViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Every exception, whatever its type, goes to processCompanyError (its message as the
        // snackbar's text) and then the menu tab opens.
        val error = logAndUnwrapException("SingleViewModel", exception)
        viewModel.viewModelScope.launch { viewModel.processCompanyError(UiText.PlainText(error.message.orEmpty())) }
        viewModel.screenRouter.switchTab(R.id.menu_nav)
    }
}
