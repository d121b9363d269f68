/*
 * Bridges a finished Play services Task into a suspended coroutine, resuming it with the result or
 * the exception, or cancelling it.
 */
package ru.renlero.seller_app.core.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class TaskContinuationListener<TResult>(
  private val continuation: CancellableContinuation<TResult?>) : OnCompleteListener<TResult> {
  override fun onComplete(task: Task<TResult>) {
    val exception = task.exception
    if (exception == null) {
      when {
        // Cancellation is checked before task.result is read, so a canceled task cancels the
        // coroutine instead of resuming it.
        task.isCanceled -> continuation.cancel()
        else -> continuation.resume(task.result)
      }
    } else {
      continuation.resumeWithException(exception)
    }
  }
}
