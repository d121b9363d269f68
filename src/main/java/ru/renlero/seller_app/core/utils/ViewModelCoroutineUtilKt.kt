package ru.renlero.seller_app.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts in viewModelScope with errorHandler and runs block on dispatcher (IO by default), so
 * clearing the ViewModel cancels it and a failure reaches errorHandler.
 */
fun ViewModel.launchIoCoroutineWithContext(
  errorHandler: CoroutineExceptionHandler,
  dispatcher: CoroutineDispatcher = Dispatchers.IO,
  block: suspend CoroutineScope.() -> Unit
): Job {
  return viewModelScope.launch(errorHandler) {
    withContext(dispatcher) {
      block()
    }
  }
}
