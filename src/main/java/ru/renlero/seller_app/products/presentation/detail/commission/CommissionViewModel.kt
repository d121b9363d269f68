/*
 * Loads a product's commission details for one working scheme and exposes them as CommissionState.
 * getCommissions first marks the state as loading, then calls the use case on the IO dispatcher
 * and picks the entry whose scheme matches the arguments. It ends in one of three states: empty
 * with a message, loaded with details, or error with a message. onLoad and the Retry action both
 * go through getCommissions with the productId from arguments, which must be set before either
 * runs.
 */
package ru.renlero.seller_app.products.presentation.detail.commission

import android.content.Context
import errors.ErrorHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.DispatcherFactory
import ru.renlero.seller_app.common.util.ExternalLinks
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.domain.GetProductCommissionsUseCase
import ru.renlero.seller_app.products.presentation.model.ProductCommissionDetails

class CommissionViewModel(
    private val context: Context,
    private val dispatcherFactory: DispatcherFactory,
    private val getProductCommissionsUseCase: GetProductCommissionsUseCase
) : FlowViewModel<CommissionState, CommissionAction>(CommissionState()) {

    override val screenTag: String = "review_filter_dialog"

    /**
     * The fragment sets this in onCreate. onLoad, Retry and the scheme lookup in the coroutine all
     * read it, so any access before then throws UninitializedPropertyAccessException.
     */
    lateinit var arguments: CommissionArgs

    override fun onLoad() {
        isLoaded = true
        getCommissions(arguments.productId)
    }

    fun onAction(action: CommissionAction) {
        when (action) {
            CommissionAction.Retry -> getCommissions(arguments.productId)
            is CommissionAction.OpenLink -> ExternalLinks.open(
                action.url,
                "https://seller-edu.marketplace.example/docs/commissions-tariffs/"
            )
        }
    }

    fun getCommissions(productId: String) {
        // Clears any earlier error, empty flag and message so that a retry starts from a plain
        // loading state. The productId and details from a previous load stay in the state until
        // replaced.
        setState(
            currentState.copy(
                isLoading = true,
                isError = false,
                isEmpty = false,
                message = null
            )
        )

        launchIoCoroutine(dispatcherFactory.io()) {
            // Schemes are compared by name. With no match, firstOrNull gives null, which falls
            // into the empty branch below just like the two empty detail variants.
            getProductCommissionsUseCase(productId).onSuccess { commissions ->
                val details = commissions.firstOrNull { it.workingScheme.name == arguments.scheme.name }

                // No details for the selected scheme, or details without data
                if (details is ProductCommissionDetails.FbsDetailsEmpty ||
                    details is ProductCommissionDetails.FboDetailsEmpty ||
                    details == null
                ) {
                    val title = context.getString(R.string.product_detail_commission_detail_dialog_empty_title)
                    val message = context.getString(R.string.product_detail_commission_detail_dialog_empty_description)
                    setState(
                        currentState.copy(
                            isLoading = false,
                            isError = false,
                            isEmpty = true,
                            message = UiMessage(title, message)
                        )
                    )
                } else {
                    setState(
                        currentState.copy(
                            isLoading = false,
                            isError = false,
                            isEmpty = false,
                            message = null
                        ).copy(
                            productId = productId,
                            details = details
                        )
                    )
                }
            }.onFailure { error ->
                handleError(error)
                // The error state, with the load-failure title and the error's own message, is set
                // only inside rxErrorConsumer, so it appears only when ErrorHandler invokes that
                // callback.
                ErrorHandler.handle(context, error, rxErrorConsumer = { rxError ->
                    val title = context.getString(R.string.error_load_data)
                    setState(
                        currentState.copy(
                            isLoading = false,
                            isError = true,
                            isEmpty = false,
                            message = UiMessage(title, rxError.message)
                        )
                    )
                })
            }
        }
    }
}
