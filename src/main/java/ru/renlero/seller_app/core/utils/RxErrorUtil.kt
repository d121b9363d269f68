package ru.renlero.seller_app.core.utils

import android.content.Context
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import ru.renlero.seller_app.core.network.ServerException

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

/**
 * Hands every success value to onSuccess (when given).
 */
fun smartSubscribeCallback(onSuccess: ((Any?) -> Unit)?): Consumer<Any> {
  val callback = RxErrorUtilSmartSubscribe1(onSuccess)
  return Consumer { callback(it) }
}

/**
 * Sorts an error the way RxErrorUtilSmartSubscribe2 does (network, server, app errors, each
 * logged) and hands it to the callback given for its kind; onError gets the sorted error itself.
 */
fun smartSubscribeHandler(
  context: Context,
  tag: String?,
  onNetworkError: ((String) -> Unit)? = null,
  onServerError: ((ServerException) -> Unit)? = null,
  onError: ((Throwable) -> Unit)? = null
): Consumer<Throwable> {
  val handler = RxErrorUtilSmartSubscribe2(
    context,
    tag,
    onNetworkError,
    onServerError,
    onError?.let { callback -> { error: RxError -> callback(error.throwable ?: Throwable(error.message)) } }
  )
  return Consumer { handler(it) }
}

/**
 * The same helpers for callers that name them through RxErrorUtil.
 */
object RxErrorUtil {

  fun toNetworkError(throwable: Throwable): Throwable = throwable.toNetworkError()

  /**
   * Subscribes to subscription: a value goes to onResult, an error is sorted and logged as in
   * smartSubscribeHandler and reaches onError with its user-facing message.
   */
  fun <T : Any> smartSubscribe(
    subscription: Single<T>,
    context: Context,
    logTag: String?,
    onResult: (T) -> Unit,
    onError: (RxError) -> Unit
  ): Disposable {
    val errorHandler = RxErrorUtilSmartSubscribe2(context, logTag, null, null, onError)
    return subscription.subscribe({ onResult(it) }, { errorHandler(it) })
  }
}
