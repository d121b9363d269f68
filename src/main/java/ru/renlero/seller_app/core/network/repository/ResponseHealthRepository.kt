/*
 * Shares HTTP response status codes with any collectors and offers a derived stream that fires
 * only for 401 responses.
 */
package ru.renlero.seller_app.core.network.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ResponseHealthRepository {
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Has no replay and no buffer, so emit waits until every current collector takes the code, and
     * codes sent while nobody collects are lost.
     */
    val statusCodeFlow = MutableSharedFlow<Int>()

    fun sendResponseStatusCode(statusCode: Int) {
        // Emitting inside a coroutine on the class's own scope lets callers report a code without
        // suspending.
        scope.launch {
            statusCodeFlow.emit(statusCode)
        }
    }

    // Emits once for every 401 Unauthorized response status
    fun getUnauthorizedStatusCodeFlow(): Flow<Unit> =
        statusCodeFlow.filter { it == 401 }.map { }
}
