/*
 * Suspends the caller until the ViewModel's viewModelScope is cancelled, by joining a job launched
 * in that scope that never finishes on its own.
 */
package ru.renlero.seller_app.core.android.api.totalTime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Ожидание отмены viewModelScope.
 */
suspend fun waitForViewModelCancel(vm: ViewModel) {

    val vmScope = vm.viewModelScope

    val waitJob = vmScope.launch {
        awaitCancellation()
    }

    // Returns normally once the scope is cancelled. If the scope was already cancelled, the job
    // never runs and join returns at once.
    waitJob.join()

}
