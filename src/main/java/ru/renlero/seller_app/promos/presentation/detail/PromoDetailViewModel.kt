/*
 * Loads one promo's details through the use case and publishes loading, error and data states to
 * the screen. onInit starts the first load from the arguments.
 */
package ru.renlero.seller_app.promos.presentation.detail

import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.promos.domain.GetPromoDetailUseCase

/** ViewModel экрана описания акции. */
class PromoDetailViewModel(
    private val getPromoDetailUseCase: GetPromoDetailUseCase
) :  FlowViewModel<PromoDetailState, PromoDetailEvent>(PromoDetailState()) {

    /**
     * Must be assigned before onInit runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: PromoDetailArguments
    override val screenName: String = "promo_detail"

    override fun onInit() {
        initialized = true
        loadDetailInfo(arguments.id, false)
    }

    /**
     * Marks loading and clears both error flags before the request, keeping any info already
     * loaded in the current state.
     */
    fun loadDetailInfo(id: Int, refreshPage: Boolean) {
        setState(
            currentState().copy(
                isLoading = true,
                isError = false,
                isNetworkError = false,
                isRefreshing = refreshPage
            )
        )

        launchIoCoroutine {
            getPromoDetailUseCase.execute(id)
                .onSuccess {
                    // Success builds a fresh state, so every flag resets and info is replaced.
                    setState(
                        PromoDetailState(
                            isLoading = false,
                            isError = false,
                            isNetworkError = false,
                            isRefreshing = false,
                            info = it
                        )
                    )
                }
                .onFailure { exception ->
                    handleError(exception)
                    // Failure copies the current state, so earlier info survives; isError is set
                    // for any failure, isNetworkError only for a NetworkException.
                    setState(
                        currentState().copy(
                            isLoading = false,
                            isError = true,
                            isNetworkError = exception is NetworkException,
                            isRefreshing = false
                        )
                    )
                }
        }
    }
}
