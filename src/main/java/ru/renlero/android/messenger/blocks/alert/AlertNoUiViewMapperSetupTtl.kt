/*
 * Expires an alert block after its ttl; an alert with no ttl never expires through this path.
 */
package ru.renlero.android.messenger.blocks.alert

import events.AlertEventDispatcher
import kotlinx.coroutines.delay

internal suspend fun setupTtl(vo: AlertVO, alertEventDispatcher: AlertEventDispatcher) {
    val ttl = vo.ttl ?: return
    // The ttl is taken in milliseconds, e.g. 5000 waits five seconds. Cancelling the coroutine
    // during the delay skips expire.
    delay(ttl.toLong())
    alertEventDispatcher.expire(vo.block().blockId)
}
