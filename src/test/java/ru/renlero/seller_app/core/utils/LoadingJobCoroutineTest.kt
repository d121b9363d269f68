/*
 * Builds a ViewModel through a ViewModelProvider over its own ViewModelStore and starts on it,
 * with launchIoCoroutineWithContext, a coroutine that waits forever. It then clears the store and
 * asserts the coroutine was cancelled. The only way it can end is the view model being cleared.
 */
package ru.renlero.seller_app.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A request started under a screen's loading job ends when the screen's view model is cleared. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class LoadingJobCoroutineTest {

    class Screen : ViewModel()

    @Test
    fun aRequestUnderTheLoadingJobEndsWithItsViewModel() {
        val store = ViewModelStore()
        val screen = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[Screen::class.java]
        /**
         * awaitCancellation never returns, so the job can end only by cancellation; the handler
         * passed ignores every exception.
         */
        val request = screen.launchIoCoroutineWithContext(CoroutineExceptionHandler { _, _ -> }, SupervisorJob()) {
            awaitCancellation()
        }
        /**
         * Clearing the store clears the view model it holds, the only step here that can cancel
         * the request.
         */
        store.clear()
        assertTrue(request.isCancelled)
    }
}
