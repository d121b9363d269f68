/*
 * Reports a failed assembly coroutine on the split screen. The unwrapped cause becomes an error
 * snackbar in the view model's state, and the assembly progress flag is cleared afterwards.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import servererrors.mapServerErrorMessage

class AssemblyExceptionHandler(
    private val tag: String,
    private val vm: PostingSplitViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val cause = logAndUnwrapException(tag, exception)
        // Server messages go through mapServerErrorMessage. Any other cause passes its raw
        // message, which may be null.
        if (cause is ServerException.Message) {
            vm.viewState.copy(
                snackbar = PostingSideEffectFactory.createAssemblyPostingErrorNew(
                    cause.mapServerErrorMessage()
                )
            ).let { vm.setViewState(it) }
        } else {
            vm.viewState.copy(
                snackbar = PostingSideEffectFactory.createAssemblyPostingErrorNew(
                    cause.message
                )
            ).let { vm.setViewState(it) }
        }
        // Runs after the snackbar update and reads the state again, so the snackbar survives when
        // the progress flag is cleared.
        vm.setViewState(vm.viewState.copy(isAssemblyInProgress = false))
    }
}
