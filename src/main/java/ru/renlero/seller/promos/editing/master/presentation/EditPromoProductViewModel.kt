/*
 * Drives a screen that edits one product's terms inside a promo: its discount price, discount
 * percent and quantity. ArgumentsTaken must come first, because loadProduct, save and delete all
 * read promoProductParameters. markScreenReady then loads the product and registers router signal
 * handlers for deletion and confirmed exit, while handleAction turns each user edit into
 * view-state updates and recomputes price from percent, or percent from price, against the
 * product's current price. Load, save and delete run in IO coroutines whose exception handlers
 * update the state on failure. Closing hands the edited product back only after a save has
 * succeeded.
 */
package ru.renlero.seller.promos.editing.master.presentation

import analytics.Analytics
import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.internal.mlkit_vision_barcode.logButtonClick
import util.formatTwoDecimals
import dialog.CommonInfoDialogData
import dialog.SetCommonInfoDialogDataUseCase
import java.math.BigDecimal
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.ScreenBuilder
import priceformat.formatPriceText
import ru.renlero.seller.promos.core.navigation.DeleteProductDestination
import ru.renlero.seller.promos.core.navigation.PromoProductEditingDestination
import ru.renlero.seller.promos.detail.master.domain.usecase.DeactivatePromoProductUseCase
import ru.renlero.seller.promos.editing.master.domain.usecase.GetPromoProductUseCase
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryHolder
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryWrapper
import ru.renlero.seller.promos.editing.master.presentation.model.PromoProductParameters
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screens.CommonInfoDialogScreen
import screens.TwoButtonsDialogScreen
import tracking.logPromoProductsEvent
import dialog.twobuttons.TwoButtonsDialogData
import dialog.twobuttons.TwoButtonsDialogListener
import app.core.time.UiText

/**
 * savePromoProductUseCase and getPromoProductParametersByIdUseCase are invoked as functions. The
 * two dialog collaborators receive dialog content before the router opens the matching dialog
 * screen.
 */
class EditPromoProductViewModel(
    private val screenRouter: ScreenRouter,
    private val savePromoProductUseCase: PromoRepositoryWrapper,
    private val getPromoProductUseCase: GetPromoProductUseCase,
    private val deactivatePromoProductUseCase: DeactivatePromoProductUseCase,
    private val getPromoProductParametersByIdUseCase: PromoRepositoryHolder,
    private val setTwoButtonsDialogDataUseCase: TwoButtonsDialogListener,
    private val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase,
) : FlowViewModel<EditPromoProductViewState, EditPromoProductAction>(initialState = EditPromoProductViewState()) {

    override val screenName: String = "promo_edit_product"

    /**
     * Assigned only in the ArgumentsTaken branch of handleAction, so every later reader depends on
     * that action having been handled.
     */
    private var promoProductParameters by LateInitProperty<PromoProductParameters>("Аргументы не переданы")

    /** The edited product's parameters (the exception handlers log the product with them). */
    @JvmName("promoProductParametersOfEdit")
    fun getPromoProductParameters(): PromoProductParameters = promoProductParameters

    /**
     * Starts the product load, then registers two signals. The delete signal deactivates this
     * product in its promo. confirm_exit carries the same key as the second button of the exit
     * dialog built in OnRetryClicked, and it closes the screen.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        loadProduct()

        screenRouter.onSignal(key = "discount_product_delete") {
            setViewState(viewState.copy(isLoading = true))
            // isLoading is cleared below only on success; failures go to the delete exception
            // handler.
            launchIoCoroutine(handler = PromoProductDeleteExceptionHandler(screenName, this)) {
                val parameters = promoProductParameters
                // The promo id is passed with toInt() and the product as a one-element list.
                deactivatePromoProductUseCase.execute(
                    promoId = parameters.actionId.toInt(),
                    goodsIds = listOf(parameters.productId)
                )
                setViewState(viewState.copy(isLoading = false))
                Analytics.logPromoProductsEvent(
                    "promo_delete_product_result",
                    promoProductParameters.actionId.toInt(),
                    listOf(promoProductParameters.productId.toInt())
                )
                // Hands the deleted product's id back to the caller under
                // product_deleted_from_promo.
                screenRouter.setResult(parameters.productId, "product_deleted_from_promo")
            }
        }
        screenRouter.onSignal(key = "confirm_exit") {
            closeScreen()
        }
    }

    /**
     * Returns the product under product_range_edited only when a save has set isChangesSaved and a
     * product is loaded. Otherwise, including after a failed save, it just closes without a
     * result.
     */
    private fun closeScreen() {
        val product = viewState.product
        val changesSaved = viewState.isChangesSaved
        if (changesSaved && product != null) {
            screenRouter.setResult(result = product, key = "product_range_edited")
        } else {
            screenRouter.close()
        }
    }

    /**
     * Returns true, and wipes both price and percent text, when the text is empty or its last
     * character is not a digit. For example, "12," clears both fields, while "12,5" returns false
     * and leaves the caller to validate the rest.
     */
    private fun clearInvalidInput(changedText: String): Boolean {
        return if (changedText.isNotEmpty() && changedText.last().isDigit()) {
            false
        } else {
            setViewState(viewState.copy(newPriceText = "", newPercentText = ""))
            true
        }
    }

    /**
     * Resets all initial-load flags before the request, so a retry clears an earlier error screen.
     * ErrorHandler sets the matching error flag if the request fails.
     */
    private fun loadProduct() {
        setViewState(
            viewState.copy(
                isInitialLoading = true,
                isInitialError = false,
                isInitialNoInternetError = false,
            )
        )
        launchIoCoroutine(handler = ErrorHandler(screenName, this)) {
            val product = getPromoProductUseCase.execute(promoProductParameters)
            val discountPrice = product.discountPrice
            // Seeds all three edit fields from the loaded product. The price is formatted with its
            // currency, and a null from formatPriceText becomes an empty field.
            setViewState(
                viewState.copy(
                    product = product,
                    newPriceText = formatPriceText(formatTwoDecimals(discountPrice.value), discountPrice.currency) ?: "",
                    newPercentText = formatTwoDecimals(product.discountPercent),
                    newQuantityText = product.quantity,
                    isInitialLoading = false,
                    isInitialError = false,
                )
            )
        }
    }

    override fun handleAction(action: EditPromoProductAction) {
        when (action) {
            is EditPromoProductAction.ArgumentsTaken -> {
                val parametersId = action.args.getRequiredArg(PromoProductEditingDestination.promoProductParametersIdArg)
                // The holder keeps one parameters object, which is accepted only if its id equals
                // the navigation argument. A missing or mismatched object throws
                // IllegalStateException through error().
                val parameters =
                    getPromoProductParametersByIdUseCase().takeIf { it?.id == parametersId }
                        ?: error("Параметры для редактирования не найдены")
                promoProductParameters = parameters
                setViewState(viewState.copy(canEditProductRange = promoProductParameters.canEditProductRange))
            }

            is EditPromoProductAction.OnDiscountPercentChanged -> {
                val changedText = action.text
                // at most five characters, e.g. "99,99"
                if (!clearInvalidInput(changedText) && changedText.length <= 5) {
                    // Commas are turned into dots only for parsing; the stored text keeps commas.
                    val percent = changedText.replace(",", ".")
                    // With a separator present, at most two digits may come before it. Text
                    // without a separator, such as "100", passes as long as it fits the
                    // five-character limit and is at most 100.
                    if (!percent.contains(".") || percent.split(".").first().length <= 2) {
                        // Percent values above 100 are ignored. Without a loaded current price
                        // nothing changes.
                        percent.toFloatOrNull()?.takeIf { it <= 100f }?.let { discountPercent ->
                            viewState.product?.currentPrice?.value?.let { currentPriceAmount ->
                                val oldPrice = currentPriceAmount.toFloat()
                                // The new price is truncated, not rounded. Example: current price
                                // 1999 and "15,5" give 1999 - 309.845 = 1689.155, so the price
                                // becomes "1689".
                                val newPrice = (oldPrice - (oldPrice * discountPercent / 100)).toInt()
                                setViewState(
                                    viewState.withNewPrice(
                                        price = changedText.replace(".", ","),
                                        newPrice = newPrice.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is EditPromoProductAction.OnDiscountPriceChanged -> {
                val changedText = action.text
                if (!clearInvalidInput(changedText)) {
                    // Only whole-number prices are accepted, so text such as "15,50" is ignored.
                    changedText.toIntOrNull()?.let { changedInt ->
                        viewState.product?.let { product ->
                            product.currentPrice?.intValue?.let { currentPriceAmount ->
                                val discountPercent = 100 - ((changedInt * 100) / currentPriceAmount)
                                setViewState(
                                    viewState.withNewPrice(
                                        price = formatTwoDecimals(discountPercent.toFloat()),
                                        newPrice = changedInt.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is EditPromoProductAction.OnQuantityChanged -> {
                val changedText = action.text
                // An empty field is stored as is, so the user can clear the quantity. The check
                // below then skips it because "" does not parse.
                if (changedText.isEmpty()) {
                    setViewState(viewState.withNewPercent(percent = changedText))
                }
                // at most seven digits
                if (changedText.length <= 7) {
                    // Text that fits seven characters but isn't an integer is dropped, leaving the
                    // previous quantity shown.
                    val changedInt = changedText.toIntOrNull()
                    if (changedInt != null) {
                        setViewState(viewState.withNewPercent(percent = changedText))
                    }
                }
            }
            is EditPromoProductAction.OnBackPressed -> {
                // The title and description take no format arguments, so the lists are empty.
                val title = UiText.ArgumentsText(
                    R.string.promos_product_editing_full_price_title,
                    arrayOf<Any>().toList()
                )
                val description = UiText.ArgumentsText(
                    R.string.promos_product_editing_full_price_info_text,
                    arrayOf<Any>().toList()
                )
                val dialogData = CommonInfoDialogData(screenName = screenName, description = description, title = title)
                // The dialog data is set before navigating to CommonInfoDialogScreen.
                setCommonInfoDialogDataUseCase(data = dialogData)
                screenRouter.navigateTo(CommonInfoDialogScreen.show())
            }
            EditPromoProductAction.OnSaveClicked -> {
                // Opens the DeleteProductDestination screen.
                val screen = ScreenBuilder(DeleteProductDestination)
                screen.build()
                screenRouter.navigateTo(screen)
            }
            EditPromoProductAction.OnRetryClicked -> {
                // With unsaved edits, asks for confirmation instead of closing. Continue carries
                // no result key, while cancel sends confirm_exit, which the handler registered in
                // markScreenReady answers by calling closeScreen.
                if (viewState.isChanged) {
                    val data = TwoButtonsDialogData(
                        screenName = screenName,
                        title = UiText.ResourceText(resId = R.string.promos_product_editing_exit_confirm_title),
                        description = UiText.ResourceText(resId = R.string.promos_product_editing_exit_confirm_text),
                        firstButtonData = TwoButtonsDialogData.ButtonData(
                            text = UiText.ResourceText(resId = R.string.promos_product_editing_exit_continue)
                        ),
                        secondButtonData = TwoButtonsDialogData.ButtonData(
                            text = UiText.ResourceText(resId = R.string.promos_product_editing_exit_cancel),
                            resultKey = "confirm_exit"
                        )
                    )
                    setTwoButtonsDialogDataUseCase.onResult(data)
                    screenRouter.navigateTo(TwoButtonsDialogScreen.show())
                } else {
                    closeScreen()
                }
            }
            // Reloads the product through loadProduct.
            EditPromoProductAction.OnDeleteClicked -> loadProduct()

            EditPromoProductAction.OnCloseClicked -> {
                Analytics.instance.logButtonClick("promo_edit_product")
                setViewState(viewState.copy(isLoading = true))
                // Sends the edited text fields as numbers: price text is parsed directly, percent
                // text after turning commas into dots. The currency code falls back to an empty
                // string when there is no product or currency.
                launchIoCoroutine(handler = PromoProductSaveExceptionHandler(screenName, this)) {
                    savePromoProductUseCase(
                        actionId = promoProductParameters.actionId,
                        productId = promoProductParameters.productId,
                        newDiscountPrice = viewState.newPriceText.toFloat(),
                        newDiscountPercent = viewState.newPercentText.replace(",", ".").toFloat(),
                        newQuantity = viewState.newQuantityText,
                        currencyIsoCode = (viewState.product?.currency?.code) ?: ""
                    )
                    Analytics.logPromoProductsEvent(
                        "promo_edit_product_save_result",
                        promoProductParameters.actionId.toInt(),
                        listOf(promoProductParameters.productId.toInt())
                    )
                    // Reads the view state once, so the updated product and the new state both
                    // come from the same snapshot.
                    val state = viewState
                    val manyPromos = mutableStateListOf<EditPromoProductSideEffect>(EditPromoProductSideEffect.NoOp())
                    // Rebuilds the product from the saved text fields so that closeScreen can
                    // return it. If no product is loaded, vo is null.
                    val vo = state.run {
                        product?.run {
                            copy(
                                discountPrice = MoneyVO(BigDecimal(newPriceText), currency),
                                discountPercent = newPercentText.replace(",", ".").toFloat(),
                                quantity = newQuantityText
                            )
                        }
                    }
                    // isChangesSaved lets closeScreen hand back the product. sideEffects is
                    // replaced with a list holding one NoOp.
                    setViewState(
                        state.copy(
                            product = vo,
                            isLoading = false,
                            isChangesSaved = true,
                            sideEffects = manyPromos
                        )
                    )
                }
            }
        }
    }

    /**
     * Exception handler for loadProduct only. It is registered under the CoroutineExceptionHandler
     * key so the coroutine context finds it.
     */
    private class ErrorHandler(
        private val screen: String,
        private val viewModel: EditPromoProductViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A NetworkException, after logAndUnwrapException unwraps it, shows the no-internet
            // state. Any other failure shows the generic error, and both cases end the initial
            // loading.
            val newState = if (logAndUnwrapException(screen, exception) is NetworkException) {
                viewModel.viewState.copy(
                    isInitialLoading = false,
                    isInitialError = false,
                    isInitialNoInternetError = true,
                )
            } else {
                viewModel.viewState.copy(
                    isInitialLoading = false,
                    isInitialError = true,
                    isInitialNoInternetError = false,
                )
            }
            viewModel.setViewState(newState)
        }
    }
}
