package ru.renlero.seller_app.core.viewmodel_delegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs the block in the given scope on the IO dispatcher.
fun launchIoCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launch(Dispatchers.IO) {
    // Exceptions thrown by the block are not caught here and reach the scope's handler.
    block()
}
