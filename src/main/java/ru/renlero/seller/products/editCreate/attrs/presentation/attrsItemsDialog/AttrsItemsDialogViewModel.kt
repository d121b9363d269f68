/*
 * Drives a dialog where the user picks one or several dictionary values for a product attribute
 * and reports the picks back through the screen router. Arguments are read once from a RAM cache.
 * The init block then does one of three things: it shows the passed items sorted, loads the
 * already selected values, or runs a search. Typed queries are debounced before they reach the
 * search use case. The values-limit feature flag decides whether an empty query reloads the
 * selected values instead. Every background load uses one exception handler that logs the failure
 * and puts the state into error.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog

import androidx.lifecycle.viewModelScope
import cache.AttrsDialogArgsRamCache
import app.util.ViewUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetAttrDictionaryValuesUseCase
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetResultForSearchAttrsUseCase
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.Cancel
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.ClearSearch
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.ClickItem
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.Confirm
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.Dismiss
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.Retry
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction.SearchEntered
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrs
import ru.renlero.seller.products.editCreate.attrs.presentation.model.SelectedDropDownAttrsValues
import ru.renlero.seller.products.editCreate.attrs.presentation.model.UnselectedDropDownAttrs
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import kotlinx.coroutines.CoroutineExceptionHandler

class AttrsItemsDialogViewModel(
    private val screenRouter: ScreenRouter,
    private val getResultForSearchAttrsUseCase: GetResultForSearchAttrsUseCase,
    private val attrsDialogArgsRamCache: AttrsDialogArgsRamCache,
    private val getAttrDictionaryValuesUseCase: GetAttrDictionaryValuesUseCase
) : FlowViewModel<AttrsItemsDialogViewState, AttrsItemsAction>(AttrsItemsDialogViewState()) {

    private companion object {
        private const val SEARCH_DELAY_IN_MILLIS = 600L
        /**
         * SELECTED_ATTRS_TAG is the key for sendResult with UnselectedDropDownAttrs, while
         * UPDATE_ATTRS_TAG is the key for setResult with SelectedDropDownAttrs.
         */
        const val SELECTED_ATTRS_TAG = "attrs_items_selection_canceled"
        const val UPDATE_ATTRS_TAG = "update_attrs_items"
    }
    override val screenName = "edit_additional_attr_dropdown_items"

    /**
     * Taking the args also clears the cache, so they can be consumed only once. Because init reads
     * them, the cache must be filled before this view model is built, or construction throws
     * IllegalStateException.
     */
    private val args by lazy {
        attrsDialogArgsRamCache.args?.also { attrsDialogArgsRamCache.args = null } ?: error(
            "Аргументы не найдены в AttrsDialogArgsRamCache"
        )
    }

    /**
     * Only the last query within 600 ms runs: typing "ab" then "abc" inside that window triggers
     * one search for "abc". getSearchItems reads viewState.search, which SearchEntered has already
     * set, rather than the lambda argument.
     */
    private val searchDebounce = DebounceDelegate<String>(viewModelScope, SEARCH_DELAY_IN_MILLIS) { search ->
        val isAttrsLimitsEnabled = ViewUtils.isFeatureEnabled(ProductsFeatureFlags.PRODUCT_ATTRIBUTE_VALUES_LIMIT)
        if(isAttrsLimitsEnabled) {
            // An empty query on an oversized attribute with a max count reloads the selected
            // values instead of fetching an unfiltered list.
            if (args.isOversized && args.maxValueCount != null && search.isEmpty()) {
                // Получение уже выбранных атрибутов
                launchIoCoroutineWithContext(
                    errorHandler = ErrorReportingHandler(screenName, this)
                ) {
                    getSelectedAttrs()
                }
            } else {
                getSearchItems()
            }
        } else {
            getSearchItems()
        }
    }

    init {
        setViewState {
            it.copy(
                titleDialog = args.titleDialog,
                isCollection = args.isCollection,
                isOversized = args.isOversized,
                items = args.items,
                selectedItemsIds = args.selectedItems,
                wrongDictionaryValues = args.wrongDictionaryValues,
                maxValueCount = args.maxValueCount
                    .takeIf { ViewUtils.isFeatureEnabled(ProductsFeatureFlags.PRODUCT_ATTRIBUTE_VALUES_LIMIT)},
                attrValuesLimitEnabled = ViewUtils.isFeatureEnabled(ProductsFeatureFlags.PRODUCT_ATTRIBUTE_VALUES_LIMIT)
            )
        }
        // When the attribute is oversized, the passed items are not shown as they are, so the list
        // comes from a load or search.
        if(args.isOversized) {
            // A blank query skips the list fetch for every attribute except ids 31 and 85, which
            // search even with no text.
            if (viewState.search.isBlank()
                && !(args.attributeId == "31" || args.attributeId == "85")
            ) {
                if (
                    ViewUtils.isFeatureEnabled(ProductsFeatureFlags.PRODUCT_ATTRIBUTE_VALUES_LIMIT) &&
                    args.maxValueCount != null
                ) {
                    launchIoCoroutineWithContext(
                        errorHandler = ErrorReportingHandler(screenName, this)
                    ) {
                        getSelectedAttrs()
                    }
                } else {
                    // Without the limit flag or a max count, the dialog starts empty and shows the
                    // empty-search state until the user types.
                    setViewState {
                        it.copy(
                            isSearchLoading = false,
                            isSearchEmpty = true,
                            isSearchEmptyWithAttrsLimits = false,
                            isSearchNotBrandEmpty = false,
                            items = emptyList()
                        )
                    }
                }
            } else {
                getSearchItems()
            }
        } else {
            // The full list was passed in, so it is sorted once against the state just built from
            // the args, which already holds the selected ids.
            setViewState { it.copy(
                isLoading = false,
                isError = false,
                isSearchLoading = false,
                items = args.items.sortedWith(AttrsDialogItemComparator(viewState))
            ) }
        }
    }

    /**
     * Both callers launch this on the IO coroutine with ErrorReportingHandler. The ids are
     * converted with toLong, so a non-numeric id throws, and the handler then switches the state
     * to error.
     */
    private suspend fun getSelectedAttrs() {
        setViewState { it.copy(
            isLoading = true,
            isError = false,
            isSearchLoading = false
        ) }
        val selectedValues = viewState.selectedItemsIds
        val items = getAttrDictionaryValuesUseCase.execute(selectedValues.map { it.toLong() })
        setViewState {
            it.withSearchResults(
                result = items,
                isSearchEmpty = false,
                isSearchEmptyWithAttrsLimits = true
            )
        }
    }

    /**
     * The limit is sent as the string "100". The query is read when the coroutine runs, not when
     * it is launched.
     */
    private fun getSearchItems() {
        launchIoCoroutineWithContext(
            errorHandler = ErrorReportingHandler(screenName, this)
        ) {
            setViewState { it.copy(
                isLoading = false,
                isError = false,
                isSearchLoading = true,
                isSearchEmpty = false,
                isSearchEmptyWithAttrsLimits = false,
                isSearchNotBrandEmpty = false
            ) }
            val items = getResultForSearchAttrsUseCase.execute(
                attributeId = args.attributeId,
                descriptionCategoryId = args.descriptionCategoryId,
                limit = "100",
                search = viewState.search
            )
            // newState is built from the snapshot taken before setViewState, while the branches
            // test the search text of the current state. Example: attribute 31, one result and a
            // blank query take the first branch, which passes true to withSearchResults. Any other
            // attribute with zero results sets isSearchNotBrandEmpty.
            val newState = viewState.withSearchResults(items)
            val isBrandOrBarcode = args.attributeId == "31" || args.attributeId == "85"
            setViewState {
                when {
                    isBrandOrBarcode
                        && items.size == 1
                        && it.search.isBlank() -> newState.withSearchResults(items, true)
                    isBrandOrBarcode
                        && items.size == 1
                        && !it.search.isBlank() -> newState.withSearchResults(items)
                    !isBrandOrBarcode
                        && items.isEmpty() -> newState.copy(
                            isSearchEmpty = false,
                            isSearchEmptyWithAttrsLimits = false,
                            isSearchNotBrandEmpty = true
                        )
                    else -> newState.withSearchResults(items)
                }
            }
        }
    }

    override fun handleAction(action: AttrsItemsAction) { when (action) {
        is Dismiss -> {
            // Dismiss only stores the current selection as the result and does not close the
            // router.
            screenRouter.setResult(
                key = UPDATE_ATTRS_TAG,
                result = buildSelectedAttrs(args.attributeId, viewState.selectedItemsIds)
            )
        }
        is Cancel -> {
            screenRouter.sendResult(UnselectedDropDownAttrs(args.attributeId, args.sequenceNum), SELECTED_ATTRS_TAG)
            screenRouter.close()
        }
        is ClearSearch -> {
            screenRouter.sendResult(UnselectedDropDownAttrs(args.attributeId, args.sequenceNum), SELECTED_ATTRS_TAG)
            screenRouter.close()
        }
        is Confirm -> {
            screenRouter.sendResult(UnselectedDropDownAttrs(args.attributeId, args.sequenceNum), SELECTED_ATTRS_TAG)
        }
        is ClickItem -> {
            // Example for a collection: with ["1","2"] selected and the limit reached, clicking
            // "3" leaves the list unchanged, while clicking "2" gives ["1"]. Example for a single
            // choice: clicking unselected "5" gives ["5"], and clicking the already selected item
            // keeps it.
            setViewState {
                val item = action.item
                val isLimitReached = it.isValueLimitReached()
                val selectedItems = it.selectedItemsIds
                // The limit only blocks additions, so already selected items can still be removed.
                val updatedSelectedItemsIds = if (isLimitReached && !selectedItems.contains(item.id)) {
                    selectedItems // блокируем добавление, если достигнут лимит
                } else {
                    when {
                        !it.isCollection && !selectedItems.contains(item.id) -> listOf(item.id)

                        it.isCollection && selectedItems.contains(item.id) -> selectedItems.filter { value ->
                            value != item.id
                        }

                        it.isCollection && !selectedItems.contains(item.id) -> selectedItems + item.id

                        else -> selectedItems
                    }
                }
                it.copy(selectedItemsIds = updatedSelectedItemsIds)
            }

            // Single-choice dialogs post the result on every click. This reads viewState after the
            // update above, so the new pick is included.
            if (!args.isCollection) {
                screenRouter.setResult(
                    key = UPDATE_ATTRS_TAG,
                    result = buildSelectedAttrs(args.attributeId, viewState.selectedItemsIds)
                )
            }
        }
        is SearchEntered -> {
            setViewState {
                it.copy(
                    search = action.query
                )
            }
            // The query is stored before debouncing so that the delayed search sees it.
            searchDebounce.debounce(action.query)
        }
        is Retry -> if (viewState.isError) {
            // The error state's refresh runs the search again with the current query.
            getSearchItems()
        } else {
            // The "not selected" row reports the attribute with no selected values.
            screenRouter.setResult(
                key = UPDATE_ATTRS_TAG,
                result = buildSelectedAttrs(args.attributeId, emptyList())
            )
        }
    } }

    /**
     * Selected ids are matched only against the items currently shown, and unmatched ids are
     * dropped. Example: with ["1","7"] selected and only "1" in the list, one value is returned.
     * The output keeps the order of selectedIds.
     */
    private fun buildSelectedAttrs(attrId: String, selectedIds: List<String>): SelectedDropDownAttrs {
        val selectedItems = selectedIds.mapNotNull { selectedId ->
            viewState.items.find { it.id == selectedId }
        }
        val sequenceNum = args.sequenceNum
        val items = selectedItems.map { SelectedDropDownAttrsValues(it.id, it.title) }
        val maxValueCount = args.maxValueCount
        return SelectedDropDownAttrs(
            attrId,
            sequenceNum,
            items,
            maxValueCount
        )
    }

    /**
     * The handler is also a coroutine context element keyed by CoroutineExceptionHandler, so it
     * can be passed directly as the launch context.
     */
    private class ErrorReportingHandler(
        private val logTag: String,
        private val viewModel: AttrsItemsDialogViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(logTag, exception)
            // Setting the error state is what makes Retry rerun the search instead of posting an
            // empty selection.
            viewModel.setViewState { it.withError() }
        }
    }
}
