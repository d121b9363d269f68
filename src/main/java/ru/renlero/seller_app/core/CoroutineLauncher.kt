/*
 * Runs suspend blocks fire-and-forget on the IO dispatcher, and launchIO returns at once without
 * waiting for the block.
 */
package ru.renlero.seller_app.core

import common.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineLauncher {
    private val scope = CoroutineScope(AppComponentHolder.getJob() + Dispatchers.IO)

    fun launchIO(block: suspend () -> Unit) {
        scope.launch { block() }
    }
}
