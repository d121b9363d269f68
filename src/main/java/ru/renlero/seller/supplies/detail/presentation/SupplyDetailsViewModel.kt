/*
 * Keeps the supply details screen state and reacts to its actions. Arguments arrive through
 * `OnArgsTaken` and must be set before `markScreenReady` starts the first full load. `loadDetails`
 * first marks the state as loading or refreshing. A coroutine then fetches the details and the
 * product list with the same parent order id and shows both at once. Errors in that coroutine go
 * to `SupplyDetailsExceptionHandler` instead of the content update.
 */
package ru.renlero.seller.supplies.detail.presentation

import appactions.AppActionRepository
import supplies.navigation.SupplyDetailsScreen
import ru.renlero.seller.supplies.common.domain.SuppliesSideEffectFactory
import ru.renlero.seller.supplies.detail.domain.usecase.GetSupplyDetailsUseCase
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailsMode
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class SupplyDetailsViewModel(
    private val getSupplyDetailsUseCase: GetSupplyDetailsUseCase,
    private val screenRouter: ScreenRouter,
    private val appActionRepository: AppActionRepository,
) : FlowViewModel<SupplyDetailsState, DetailAction>(SupplyDetailsState()) {

    override val screenName = "supply_details"
    /**
     * Reading `args` before `OnArgsTaken` has set it throws with the given message.
     */
    private var args: NavArgs<SupplyDetailsScreen> by LateInitProperty("Аргументы не переданы в SupplyDetailsFragment")

    override fun screenName() = screenName

    override fun markScreenReady() {
        super.markScreenReady()
        loadDetails(LoadingType.FULL)
        val viewState = viewState
        // Если вкладок не одна, выбираем вкладку поставки,
        // иначе оставляем состояние как есть
        setViewState(
            if (viewState.supplyDetailsVO.category.size != 1) {
                viewState.copy(selectedTabIndex = SupplyDetailItemVO.SUPPLY.ordinal)
            } else {
                viewState
            }
        )
    }

    fun loadDetails(type: LoadingType) {
        setViewState(viewState.let { state ->
            when (type) {
                LoadingType.FULL -> state.copy(
                    isRefreshing = false,
                    mode = SupplyDetailsMode.Loading
                )

                LoadingType.P2R -> state.copy(isRefreshing = true)
            }
        })

        launchIoCoroutineWithContext(
            errorHandler = SupplyDetailsExceptionHandler(screenName, this)
        ) {
            // The parent order id argument serves as the supply id for both the details call and
            // the products call.
            val supplyId: String = with(args) { getRequiredArg(screen.parentOrderIdArgument) }
            val detailedData = getSupplyDetailsUseCase.execute(supplyId)
            // The products tab lists the items of the same parent order.
            val products = getSupplyDetailsUseCase.products(supplyId)

            // Content mode is set and the refresh flag cleared only after both calls return. If
            // either call throws, this update is skipped.
            setViewState(
                viewState
                    .copy(supplyDetailsVO = detailedData, productVO = products)
                    .copy(
                        mode = SupplyDetailsMode.Content,
                        isRefreshing = false
                    )
            )
        }
    }

    override fun onAction(action: DetailAction) {
        when (action) {
            is DetailAction.OnBackPressed -> screenRouter.close()
            is DetailAction.OnRetryClicked -> loadDetails(LoadingType.FULL)
            is DetailAction.OnArgsTaken -> args = action.args
            is DetailAction.OnRefreshRequested -> loadDetails(LoadingType.P2R)
            is DetailAction.OnTabChanged -> setViewState(viewState.copy(selectedTabIndex = action.tabIndex))
            is DetailAction.OnNumberCopied -> {
                // The snackbar is set only when the clipboard copy reports success; a failed copy
                // leaves the state unchanged.
                if (appActionRepository.copyToClipboard(action.number)) {
                    val eff = SuppliesSideEffectFactory.createNumberCopiedSuccess()
                    setViewState(viewState.copy(snackBar = eff))
                }
            }
        }
    }

    enum class LoadingType {
        /**
         * `P2R` refreshes over the content already shown, while `FULL` replaces it with the
         * loading mode.
         */
        P2R, FULL
    }
}
