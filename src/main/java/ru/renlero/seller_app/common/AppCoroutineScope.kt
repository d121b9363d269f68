/*
 * Holds one application-wide coroutine scope on the IO dispatcher and starts blocks in it.
 */
package ru.renlero.seller_app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppCoroutineScope {

    val scope = CoroutineScope(Job() + Dispatchers.IO)

    fun launchIO(block: suspend () -> Unit) = scope.launch {
        block()
    }
}
