/*
 * Starts a suspending task in the ViewModel's scope, on the IO dispatcher unless another is
 * passed, and returns its Job.
 */
package ru.renlero.seller_app.common.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.launchIoCoroutine(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    task: suspend () -> Unit
): Job {
    // Jobs in viewModelScope are cancelled when the ViewModel is cleared.
    return viewModelScope.launch(dispatcher) {
        task.invoke()
    }
}
