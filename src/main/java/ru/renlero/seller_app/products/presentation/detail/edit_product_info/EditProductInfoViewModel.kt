/*
 * Drives the product edit screen: it loads a product's editable info by the id in arguments, shows
 * it in EditProductState, applies single-field text edits from EditProductAction and sends the
 * edited values through EditProductAttrsUseCase. A snapshot of the last loaded or accepted info is
 * kept beside the state, and the Back action compares the two to choose between leaving and an
 * unsaved-changes dialog. Loading runs two steps in order, product info first and then its
 * category tree, each launched on a dispatcher from DispatcherFactory. Failures in either load
 * step or in saving go through handleError and showError, whose callback sets a network or unknown
 * error state.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info

import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import errors.showError
import logging.Log
import models.EditProductInfoVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.DispatcherFactory
import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.common.util.ExternalLinks
import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.common.util.launchOn
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.domain.EditProductAttrsUseCase
import ru.renlero.seller_app.products.domain.GetEditProductInfoUseCase
import ru.renlero.seller_app.products.domain.GetProductCategoryTreeUseCase

/**
 * Holds one edit session for one product; arguments must be assigned before LoadRequested is
 * dispatched, because loadEditProductInfo reads arguments.id.
 */
class EditProductInfoViewModel(
    private val context: Context,
    private val dispatcherFactory: DispatcherFactory,
    private val getEditProductInfoUseCase: GetEditProductInfoUseCase,
    private val getProductCategoryTreeUseCase: GetProductCategoryTreeUseCase,
    private val editProductAttrsUseCase: EditProductAttrsUseCase,
    private val userRepository: UserRepository,
) : FlowViewModel<EditProductState, EditProductAction>(EditProductState()) {

    /**
     * Reports the fixed SCREEN_NAME value to the FlowViewModel base.
     */
    override fun screenName(): String = SCREEN_NAME

    /**
     * Set from outside before loading; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: EditProductArgs
    /**
     * Snapshot of the product info as last loaded, or as last accepted by a save that returned no
     * attribute groups; Back compares the live state against it, and BarcodeClicked reads it, so
     * BarcodeClicked needs a successful load first.
     */
    private lateinit var loadingEditProductInfoVO: EditProductInfoVO

    /**
     * Becomes true after a save that returned no attribute groups and is never reset here, so
     * later Back presses finish with the update result instead of a plain back navigation.
     */
    private var hasChanges: Boolean = false

    fun onAction(action: EditProductAction) {
        when (action) {
            is EditProductAction.BackClicked -> {
                // An uninitialized snapshot means no load has succeeded, so there is nothing to
                // lose; otherwise data-class equality decides, e.g. changing the name and typing
                // the old name back counts as unchanged and skips the dialog.
                if (!::loadingEditProductInfoVO.isInitialized ||
                    loadingEditProductInfoVO == currentState.productInfo
                ) {
                    // The result key tells the previous screen that at least one save succeeded in
                    // this session.
                    if (hasChanges) finishWithResult("update_after_edit")
                    else navigateBack()
                } else navigate(ActionOnlyNavDirections(R.id.toUnsavedProgressDialog))
            }

            is EditProductAction.LoadRequested -> loadEditProductInfo()

            is EditProductAction.NameChanged -> setState {
                // Each field edit copies the current productInfo with one value replaced; while
                // productInfo is null the safe call yields null, so edits made before loading are
                // dropped.
                copy(productInfo = currentState.productInfo?.copy(productName = action.newValue))
            }

            is EditProductAction.ArticleChanged -> setState {
                copy(productInfo = currentState.productInfo?.copy(vendorCode = action.newValue))
            }

            is EditProductAction.PriceChanged -> setState {
                copy(productInfo = currentState.productInfo?.copy(price = action.newValue))
            }

            is EditProductAction.OldPriceChanged -> setState {
                copy(productInfo = currentState.productInfo?.copy(oldPrice = action.newValue))
            }

            is EditProductAction.QuantityChanged -> setState {
                copy(productInfo = currentState.productInfo?.copy(vatPercent = action.newValue))
            }

            is EditProductAction.WidthChanged -> setState {
                copy(productInfo = currentState.productInfo?.copy(width = action.newValue))
            }

            is EditProductAction.LengthChangedAction -> setState {
                copy(productInfo = currentState.productInfo?.copy(length = action.newValue))
            }

            is EditProductAction.HeightChangedAction -> setState {
                copy(productInfo = currentState.productInfo?.copy(height = action.newValue))
            }

            is EditProductAction.WeightChanged -> setState {
                copy(productInfo = currentState.productInfo?.copy(weight = action.newValue))
            }

            is EditProductAction.BarcodeClicked -> with(loadingEditProductInfoVO) {
                // Identifiers come from the snapshot, not from the edited state, so the barcode
                // screen gets the loaded or last saved product name even if the name field was
                // changed since.
                navigate(BarcodeScreen(sku, productId, offerId, productName))
            }

            is EditProductAction.ArticleClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.VendorCodeClicked ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.NameClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.PriceClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.LengthClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.CategoryClicked ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.WidthClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.HeightClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.WeightClickedAction ->
                showHint(action.description, action.exampleValue)

            is EditProductAction.HelpClicked ->
                ExternalLinks.openUrl(
                    action.context,
                    "https://seller-edu.example/docs/work-with-goods/v-lichnom-kabinete.html"
                )

            is EditProductAction.CloseClicked -> navigateBack()

            is EditProductAction.SaveChanges -> launchIoCoroutine { saveChanging() }

            else -> Unit
        }
    }

    /**
     * Opens a hint dialog with a string resource id for the description and an example value;
     * every field-click action in onAction routes here.
     */
    fun showHint(description: Int, hint: String) {
        navigate(HintDialog(description, hint))
    }

    private fun loadEditProductInfo() {
        // The loading flag is set before the coroutine starts so the screen shows progress at
        // once.
        setState { loading() }
        launchOn(dispatcherFactory.dispatcher()) {
            getEditProductInfoUseCase.execute(arguments.id)
                .onSuccess { editProductInfoVO ->
                    loadingEditProductInfoVO = editProductInfoVO
                    // The snapshot is stored before the state update, so a Back right after
                    // loading compares identical values and leaves without the dialog.
                    setState { withProductInfo(editProductInfoVO) }
                    // The category tree is fetched only after product info succeeds, since it
                    // needs that info's categoryId; the product is already in state whether this
                    // step succeeds or fails.
                    launchOn(dispatcherFactory.dispatcher()) {
                        getProductCategoryTreeUseCase.execute(
                            editProductInfoVO.categoryId
                        )
                            .onSuccess { categoryTree ->
                                setState {
                                    // Only the top-level segment of the path is kept, e.g.
                                    // "Clothing / Women / Dresses" becomes "Clothing"; a path with
                                    // no " / " stays whole.
                                    copy(
                                        isLoading = false,
                                        isError = false,
                                        categoryTree = categoryTree.split(" / ").first()
                                    )
                                }
                            }
                            .onFailure {
                                handleError(it)
                                // The callback picks the state by throwable type: a
                                // NetworkException gives networkError(), any other throwable gives
                                // unknownError().
                                context.showError(it) { failure ->
                                    setState {
                                        if (failure.throwable is NetworkException) networkError()
                                        else unknownError()
                                    }
                                }
                            }
                    }
                }
                .onFailure {
                    // Same error mapping as the category step, but here no product info has
                    // reached the state.
                    handleError(it)
                    context.showError(it) { failure ->
                        setState {
                            if (failure.throwable is NetworkException) networkError()
                            else unknownError()
                        }
                    }
                }
        }
    }

    private suspend fun saveChanging() {
        setState { loading() }
        // When productInfo is null nothing is sent. vatPercent is divided by 100, so "20" goes out
        // as 0.2 and an empty field as 0.0.
        currentState.productInfo?.also { productInfo ->
            editProductAttrsUseCase.execute(
                productInfo.length.ifEmpty { "0" },
                productInfo.height.ifEmpty { "0" },
                productInfo.productName,
                productInfo.vendorCode,
                productInfo.oldPrice.ifEmpty { "0" }.toDouble(),
                productInfo.price.ifEmpty { "0" }.toDouble(),
                productInfo.productId,
                (productInfo.vatPercent.ifEmpty { "0" }.toDouble() / 100),
                productInfo.weight.ifEmpty { "0" },
                productInfo.width.ifEmpty { "0" }
            )
                .onSuccess {
                    // An empty attrGroupsVO list is treated as full acceptance of the save.
                    if (it.attrGroupsVO.isEmpty()) {
                        setState { cleared() }
                        // productInfo is read after cleared(); when it is non-null it becomes the
                        // new snapshot, so a Back right after the save sees no difference and
                        // finishes with the update result.
                        currentState.productInfo?.also {
                            loadingEditProductInfoVO = it
                            hasChanges = true
                            setState { withProductInfo(loadingEditProductInfoVO) }
                        }
                    } else {
                        // Each returned attribute message is appended to the matching field's text
                        currentState.cleared().productInfo?.also { clearedInfo ->
                            var updatedInfo = clearedInfo.copy()
                            // Groups are flattened and applied in list order, so messages for one
                            // field stack up: description "A" with two Additional entries m1 and
                            // m2 ends as "A\nm1\nm2", and a null field starts with the first
                            // message alone.
                            it.attrGroupsVO
                                .flatMap { group -> group.attrs }
                                .forEach { vo ->
                                    updatedInfo = when (vo.paramsType) {
                                        // Additional messages go to description and Security ones
                                        // to safety; each other type fills the field with the
                                        // matching name.
                                        ParamsType.Additional -> {
                                            updatedInfo.copy(
                                                description = updatedInfo.description?.let { desc ->
                                                    "$desc\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Annotation -> {
                                            updatedInfo.copy(
                                                annotation = updatedInfo.annotation?.let { ann ->
                                                    "$ann\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Keyword -> {
                                            updatedInfo.copy(
                                                keywords = updatedInfo.keywords?.let { kw ->
                                                    "$kw\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Feature -> {
                                            updatedInfo.copy(
                                                features = updatedInfo.features?.let { f ->
                                                    "$f\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Composition -> {
                                            updatedInfo.copy(
                                                composition = updatedInfo.composition?.let { comp ->
                                                    "$comp\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Usage -> {
                                            updatedInfo.copy(
                                                usage = updatedInfo.usage?.let { use ->
                                                    "$use\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Warranty -> {
                                            updatedInfo.copy(
                                                warranty = updatedInfo.warranty?.let { war ->
                                                    "$war\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Care -> {
                                            updatedInfo.copy(
                                                care = updatedInfo.care?.let { c ->
                                                    "$c\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }

                                        ParamsType.Security -> {
                                            updatedInfo.copy(
                                                safety = updatedInfo.safety?.let { s ->
                                                    "$s\n${vo.messageList}"
                                                } ?: vo.messageList
                                            )
                                        }
                                    }
                                }
                            // Only this computed copy is set, built from currentState.cleared();
                            // the snapshot and hasChanges stay as before, so once any message was
                            // appended the state differs from the snapshot and Back opens the
                            // unsaved-progress dialog.
                            setState { withProductInfo(updatedInfo) }
                        }
                    }
                }
                .onFailure {
                    handleError(it)
                    // Unlike the load paths, save failures are also written to the log before the
                    // error is shown.
                    Log.error(it)
                    context.showError(it) { failure ->
                        setState {
                            if (failure.throwable is NetworkException) networkError()
                            else unknownError()
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Returned by screenName() to the base class.
         */
        private const val SCREEN_NAME = "edit_product_info"
    }
}
