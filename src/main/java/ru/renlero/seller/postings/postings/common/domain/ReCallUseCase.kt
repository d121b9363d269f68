/*
 * Repeats a suspend request on the IO dispatcher, with growing delays, until the predicate says
 * stop or the attempt limit runs out, then reports the last successful result.
 */
package ru.renlero.seller.postings.postings.common.domain

import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ReCallUseCase {
    fun execute(
        coroutineScope: CoroutineScope,
        doOnSuccessfulRequest: (Any?) -> Unit,
        initialDealy: Long = 200L,
        onFinished: (Any?) -> Unit,
        recallPredicate: (Any?) -> Boolean,
        request: suspend () -> Any?,
        requestCount: Int = 10,
        coefficientDelay: Double = 1.5,
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            var delay = initialDealy
            var result: Any? = null

            suspend fun requestDelay() {
                delay(delay)
                // Each wait multiplies the next by coefficientDelay; with the defaults that is
                // 200, 300 and 450 ms, truncated to Long.
                delay = (delay.times(coefficientDelay)).toLong()
            }

            for (attempt in 0 until requestCount) {
                try {
                    result = request.invoke()

                    // Runs for every successful result, including the one on which the predicate
                    // stops.
                    doOnSuccessfulRequest.invoke(result)

                    if (!recallPredicate.invoke(result)) break

                    requestDelay()
                } catch (ex: CancellationException) {
                    // Cancellation is rethrown, so the loop ends and onFinished never runs; other
                    // failures are logged and retried after a delay.
                    throw ex
                } catch (ex: Throwable) {
                    Analytics.instance.logError(null, ex)

                    requestDelay()
                }
            }

            // Receives the latest successful result, or null if none succeeded; when every attempt
            // asks to recall, a final delay comes first.
            onFinished.invoke(result)
        }
    }
}
