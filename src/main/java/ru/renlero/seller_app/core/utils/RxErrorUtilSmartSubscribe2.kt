/*
 * Routes a subscription error to the caller's callbacks. The throwable is first mapped by
 * RxErrorUtil.toNetworkError, then matched by type to pick a localized string resource, a log
 * channel and a callback. Unexpected kinds go to Analytics, while AppException and CustomException
 * go only to Logcat.
 */
package ru.renlero.seller_app.core.utils

import android.content.Context
import android.util.Log
import analytics.Analytics
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.AppException
import ru.renlero.seller_app.core.network.ServerException

internal class RxErrorUtilSmartSubscribe2(
    private val context: Context,
    private val tag: String?,
    private val onNetworkError: ((String) -> Unit)?,
    private val onServerError: ((ServerException) -> Unit)?,
    private val onError: ((RxError) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Branches are tested top to bottom on the mapped error, not on p1, so the first matching
        // type wins.
        when (val rxError = RxErrorUtil.toNetworkError(p1)) {
            is NetworkException -> {
                // A null tag is logged as NO_TAG.
                Analytics.instance.logError("${tag ?: "NO_TAG"}: RxErrorUtil caught network exception:", rxError)
                val message = context.getString(R.string.error_no_internet)
                // A dedicated handler gets only the message string; otherwise message and
                // exception are wrapped for onError. With both null, the error is dropped after
                // logging.
                if (onNetworkError != null) onNetworkError(message)
                else onError?.invoke(RxError(message, rxError))
            }
            is ServerException.TooManyRequests -> {
                Analytics.instance.logError("${tag ?: "NO_TAG"}: RxErrorUtil caught too many requests exception:", rxError)
                val message = context.getString(R.string.error_too_many_requests)
                // onServerError receives the exception itself, so this message is used only on the
                // onError fallback.
                if (onServerError != null) onServerError(rxError)
                else onError?.invoke(RxError(message, rxError))
            }
            is ServerException.Message -> {
                Analytics.instance.logError("${tag ?: "NO_TAG"}: RxErrorUtil caught server exception with message:", rxError)
                val message = context.getString(R.string.error_server_unknown)
                if (onServerError != null) onServerError(rxError)
                else onError?.invoke(RxError(message, rxError))
            }
            is ServerException.Unknown -> {
                Analytics.instance.logError("${tag ?: "NO_TAG"}: RxErrorUtil caught unknown server exception:", rxError)
                val message = context.getString(R.string.error_server_unknown)
                // Unknown server errors bypass onServerError.
                onError?.invoke(RxError(message, rxError))
            }
            is AppException -> {
                Log.i(null, "RxErrorUtil caught expected exception - $rxError")
                val message = context.getString(R.string.error_app_unknown)
                onError?.invoke(RxError(message, rxError))
            }
            is CustomException -> {
                Log.i(null, "RxErrorUtil caught expected exception - $rxError")
                // Uses the exception's own message, or an empty string when it has none.
                onError?.invoke(RxError(rxError.message ?: "", rxError))
            }
            else -> {
                Analytics.instance.logError("${tag ?: "NO_TAG"}: RxErrorUtil caught unknown exception:", rxError)
                val message = context.getString(R.string.error_app_unknown)
                onError?.invoke(RxError(message, rxError))
            }
        }
    }
}
