package ru.renlero.seller_app.core.utils

import android.content.Context
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

fun Single<Any>.smartSubscribe(
  context: Context,
  tag: String? = null,
  onSuccess: ((Any?) -> Unit)? = null,
  onError: ((Throwable) -> Unit)? = null
): ConsumerSingleObserver<Any> {
  val observer = ConsumerSingleObserver<Any>(
    smartSubscribeCallback(onSuccess),
    smartSubscribeHandler(context, tag, onError = onError)
  )
  subscribe(observer)
  // The observer is returned so the caller can dispose the subscription.
  return observer
}

/**
 * The listed I/O errors become NetworkException, keeping the message and the original cause.
 * Anything else is returned unchanged.
 */
fun Throwable.toNetworkError(): Throwable {
  return when (this) {
    is ConnectException,
    is SocketException,
    is SocketTimeoutException,
    is UnknownHostException,
    is ProtocolException,
    is SSLException,
    -> NetworkException(message, this)
    else -> this
  }
}
