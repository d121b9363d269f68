/*
 * Infinite ticker that emits Unit at once and then once after every period, until collection is
 * cancelled.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.timerbadge

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun tickerFlow(period: Long): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(period)
    }
}
