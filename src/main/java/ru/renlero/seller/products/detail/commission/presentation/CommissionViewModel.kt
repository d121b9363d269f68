/*
 * Loads a product's commission breakdown for one warehouse type and turns the result or a failure
 * into CommissionViewState. The caller sets productId and warehouseType first; markScreenReady
 * then starts the first load, and Retry repeats it. Each load resets the flags and runs the use
 * case on an IO coroutine. It then fills the state itself or leaves the exception to
 * CommissionErrorHandler, which maps it to the empty or error state.
 */
package ru.renlero.seller.products.detail.commission.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.detail.commission.domain.useCase.GetProductCommissionsUseCase
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.core.time.UiText.ResourceText as ResourceUiText

class CommissionViewModel(
  private val getProductCommissionsUseCase: GetProductCommissionsUseCase,
  private val router: ScreenRouter,
  private val appRouter: ExternalRouter,
) : FlowViewModel<CommissionViewState, CommissionAction>(CommissionViewState()) {

  private val productIdArg = LateInitProperty<String>("Аргумент productId не переданы")
  private val warehouseTypeArg = LateInitProperty<WarehouseType>("Аргумент typeName не передан")

  /**
   * Backed by the LateInitProperty delegates above; both must be assigned before markScreenReady,
   * which reads them.
   */
  var productId: String by productIdArg
  var warehouseType: WarehouseType by warehouseTypeArg

  override fun markScreenReady() {
    super.markScreenReady()
    loadCommissions(productId)
  }

  /**
   * productId comes in as a parameter, but warehouseType is read from the property, so both must
   * match the screen's arguments.
   */
  fun loadCommissions(productId: String) {
    // A new handler per call captures this productId, so logAndUnwrapException receives the
    // product being loaded.
    val errorHandler = CommissionErrorHandler(productId, this)
    // Clears any earlier error message and empty flag before the request, so a Retry shows loading
    // instead of the old failure.
    setViewState(
      viewState.copy(
        isLoading = true,
        isError = false,
        isEmpty = false,
        infoMessage = null,
      )
    )
    launchIoCoroutineWithContext(errorHandler) {
      val commissions = getProductCommissionsUseCase.execute(productId, warehouseType)
      setViewState(
        if (commissions.services.isEmpty()) {
          viewState.copy(
            isLoading = false,
            isError = false,
            isEmpty = true,
            infoMessage = null,
          )
        } else {
          viewState.copy(
            isLoading = false,
            isError = false,
            isEmpty = false,
            infoMessage = null,
            productId = productId,
            commission = commissions,
            warehouseBadge = when (warehouseType) {
              // Any warehouse type other than FBO gets the FBS label.
              WarehouseType.FBO -> ResourceUiText(R.string.product_detail_fbo_label)
              else -> ResourceUiText(R.string.product_detail_fbs_label)
            },
          )
        }
      )
    }
  }

  override fun handleAction(action: CommissionAction) {
    when (action) {
      is CommissionAction.Retry -> loadCommissions(productId)
      is CommissionAction.OpenInfo -> appRouter.openLink(AppUrls.COMMISSIONS_INFO_URL)
    }
  }

  /**
   * Installed in the load coroutine's context, so exceptions from the use case reach
   * handleException, which writes the final state back through the model.
   */
  private class CommissionErrorHandler(
    private val productId: String,
    private val model: CommissionViewModel,
  ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
      val error = logAndUnwrapException(productId, exception)
      model.setViewState(
        // A 404 response is shown as the empty state
        if ((error as? ServerException.Message)?.httpCode == 404) {
          model.viewState.copy(
            isLoading = false,
            isError = false,
            isEmpty = true,
            infoMessage = null,
          )
        } else {
          val message = ResourceUiText(R.string.error_load_data)
          // Example: a NetworkException gives the no-connection text, a ServerException other than
          // a 404 message gives the unknown-server text, and anything else gives the unknown-app
          // text.
          val description = when (error) {
            is NetworkException -> R.string.error_no_connection_title
            is ServerException -> R.string.error_server_unknown
            else -> R.string.error_app_unknown
          }
          model.viewState.copy(
            isLoading = false,
            isError = true,
            isEmpty = false,
            infoMessage = InfoMessageViewState(
              title = message,
              message = ResourceUiText(description),
            ),
          )
        }
      )
    }
  }
}
