/*
 * Maps a failed garmeZo load to a screen mode. It logs and unwraps the exception, turns an HTTP
 * 404 ServerException into Empty and a NetworkException into NetworkError, and treats anything
 * else as UnknownError. It writes straight into the view model's state, with copy keeping any
 * loaded details.
 */
package ru.renlero.seller.products.garmeZo.presentation

import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoadGarmeZoExceptionHandler(
  private val tag: String,
  private val viewModel: GarmeZoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    val error = logAndUnwrapException(tag, exception)
    when {
      // For example, a ServerException with httpCode 500 fails this check and, unless it is also a
      // NetworkException, ends as UnknownError.
      error is ServerException && error.httpCode == HttpURLConnection.HTTP_NOT_FOUND -> viewModel.setViewState(
        viewModel.viewState.copy(mode = GarmeZoState.Empty)
      )
      error is NetworkException -> viewModel.setViewState(
        viewModel.viewState.copy(mode = GarmeZoState.Error.NetworkError)
      )
      else -> viewModel.setViewState(
        viewModel.viewState.copy(mode = GarmeZoState.Error.UnknownError)
      )
    }
  }
}
