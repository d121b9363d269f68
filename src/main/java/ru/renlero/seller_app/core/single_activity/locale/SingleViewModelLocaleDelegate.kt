/*
 * Runs a suspend language-setting action on the delegate's scope and sends any uncaught failure
 * from it to a handler that logs it through logAndUnwrapException. The handler is tagged with this
 * delegate's class name.
 */
package ru.renlero.seller_app.core.single_activity.locale

import app.localization.contract.SuspendAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.core.viewmodel_delegate.BaseViewModelDelegate

class SingleViewModelLocaleDelegate(
    private val setLanguageOnAppEnterIfNeededUseCase: SuspendAction
) : BaseViewModelDelegate() {
    fun setAppLanguageIfNeeded() {
        // The handler goes into the launch context, so an exception thrown by run() reaches
        // handleException. orEmpty turns a null simpleName into a string.
        scope().launch(LocaleExceptionHandler(SingleViewModelLocaleDelegate::class.simpleName.orEmpty()))
        {
            setLanguageOnAppEnterIfNeededUseCase.run()
        }
    }

    /**
     * It is registered under the standard CoroutineExceptionHandler key, so for this coroutine it
     * replaces any handler of that key in the scope's context.
     */
    private class LocaleExceptionHandler(
        private val tag: String
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
        }
    }
}
