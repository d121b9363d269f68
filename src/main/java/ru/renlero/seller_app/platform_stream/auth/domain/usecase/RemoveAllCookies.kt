/*
 * Turns CookieManager's callback-based removeAllCookies into a suspend function. The function
 * resumes with the Boolean that the callback receives.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import android.webkit.CookieManager
import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object RemoveAllCookies {
    suspend fun removeAllCookies(cookieManager: CookieManager): Boolean? =
        suspendCoroutine {
            cookieManager.removeAllCookies(CookieRemovalCallback(it))
        }

    class CookieRemovalCallback(
        private val continuation: Continuation<Boolean?>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {
            // The value can be null, and it is passed through unchanged as the function's result.
            continuation.resume(value)
        }
    }
}
