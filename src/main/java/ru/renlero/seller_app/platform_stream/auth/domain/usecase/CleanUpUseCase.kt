/*
 * Calls clear on every Resettable in the injected set, in the set's iteration order, inside a
 * coroutine scope.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import app.cache.base.Resettable
import kotlinx.coroutines.coroutineScope

class CleanUpUseCase (
    private val clearableSet: Set<Resettable>
) {

    suspend fun execute(): Unit = coroutineScope {
        clearableSet.forEach { clearable ->
            clearable.clear()
        }
    }
}
