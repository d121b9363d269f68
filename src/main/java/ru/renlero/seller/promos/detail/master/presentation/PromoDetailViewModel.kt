package ru.renlero.seller.promos.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.ScreenBuilder
import pagination.PaginationReducer
import app.promo.PromoProductItem
import promos.detail.PromoDetailHolder
import ru.renlero.seller.promos.core.navigation.AddPromoListDestination
import ru.renlero.seller.promos.core.navigation.PromoDetailFullInfoDestination
import ru.renlero.seller.promos.core.navigation.PromoDetailRenewedDestination
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoDetailUseCase
import ru.renlero.seller.promos.list.presentation.PromoListViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * The promotion's detail (PROMO-2): its info from [LoadPromoDetailUseCase], kept in the shared
 * [PromoDetailHolder] for the full-terms screen. The products' section (its loading through
 * `LoadPromoProductsUseCase`, search, swipe to take a product out through
 * `DeactivatePromoProductUseCase` and `PromoDetailErrorHandler`) is not in the build yet (README: Promos).
 */
class PromoDetailViewModel(
    private val loadPromoDetailUseCase: LoadPromoDetailUseCase,
    private val promoDetailHolder: PromoDetailHolder,
    val paginator: PaginationReducer<PromoProductItem>,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<PromoDetailViewState, PromoDetailAction>(PromoDetailViewState()) {

    override val screenName = "promo_detail"

    override fun screenName() = screenName

    lateinit var args: ScreenArgs<PromoDetailRenewedDestination>

    private val promoId: Int
        get() = args.getRequiredArg(PromoDetailRenewedDestination.idArg)

    override fun onAction(action: PromoDetailAction) {
        when (action) {
            is PromoDetailAction.OnArgumentsTaken -> {
                // onCreate sends the arguments again after each configuration change: load once.
                val first = !this::args.isInitialized
                args = action.arguments
                if (first) loadInfo(isRefreshing = false)
            }
            PromoDetailAction.Refresh -> loadInfo(isRefreshing = true)
            PromoDetailAction.BackClick, PromoDetailAction.Retry -> {
                // The list reloads its tabs when the product range was changed here.
                if (viewState.productRangeEdited) {
                    screenRouter.sendSignal(PromoListViewModel.KEY_SIGNAL_PRODUCT_RANGE_EDITED)
                }
                screenRouter.close()
            }
            PromoDetailAction.Close -> {
                // The info button opens the full terms, which read the info from the shared storage.
                val info = viewState.info ?: return
                promoDetailHolder.promoDetailDataInMemoryStorage.detailInfo = info
                screenRouter.navigateTo(ScreenBuilder(PromoDetailFullInfoDestination))
            }
            PromoDetailAction.AddProducts -> {
                val info = viewState.info ?: return
                val screen = ScreenBuilder(AddPromoListDestination)
                screen.put(AddPromoListDestination.promoIdArg, info.id)
                screen.put(AddPromoListDestination.promoTitleArg, info.title)
                screen.put(AddPromoListDestination.promoTypeNameArg, info.actionType.name)
                screen.put(AddPromoListDestination.isStockRequiredArg, info.isStockRequired)
                screenRouter.navigateTo(screen)
            }
            is PromoDetailAction.OnProductSwiped -> {
                setViewState { it.withNewLastHalfExpandedId(action.item.key) }
            }
            is PromoDetailAction.OnItemCollapsed -> {
                setViewState {
                    it.copy(
                        itemsToCollapse = it.itemsToCollapse - action.id,
                        lastHalfExpandedItemId = it.lastHalfExpandedItemId.takeIf { id -> id != action.id },
                    )
                }
            }
            else -> Unit
        }
    }

    private fun loadInfo(isRefreshing: Boolean) {
        setViewState {
            it.copy(isLoading = !isRefreshing, isRefreshing = isRefreshing, isError = false, isNoInternetError = false)
        }
        launchIoCoroutine(InfoErrorHandler()) {
            val info = loadPromoDetailUseCase.execute(promoId)
            promoDetailHolder.promoDetailDataInMemoryStorage.detailInfo = info
            setViewState { it.copy(isLoading = false, isRefreshing = false, info = info) }
        }
    }

    private inner class InfoErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val cause = logAndUnwrapException(screenName, exception)
            setViewState {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = cause !is NetworkException,
                    isNoInternetError = cause is NetworkException,
                )
            }
        }
    }
}
