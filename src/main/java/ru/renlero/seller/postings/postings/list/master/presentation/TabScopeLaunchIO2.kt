/*
 * Runs the block in the calling coroutine and suspends until it finishes.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.tabScopeLaunchIO2(block: suspend () -> Unit) {
    block()
}
