package ru.renlero.seller_app.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Like the two-argument form, but the coroutine also runs as a child of [newLoadingJob], so
 * cancelling that job (a screen's reload) cancels every request started under it.
 */
fun ViewModel.launchIoCoroutineWithContext(
    exceptionHandlerFactory: CoroutineExceptionHandler,
    newLoadingJob: Job,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val job = viewModelScope.launch(exceptionHandlerFactory + newLoadingJob) {
        withContext(Dispatchers.IO) {
            block()
        }
    }
    val handle = viewModelScope.coroutineContext[Job]?.invokeOnCompletion { job.cancel() }
    job.invokeOnCompletion { handle?.dispose() }
    return job
}
