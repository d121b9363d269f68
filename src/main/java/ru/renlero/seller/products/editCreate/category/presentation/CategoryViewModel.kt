/*
 * Runs the category step of product create and edit: it loads the commercial category tree, sorts
 * it, and lets the user drill into levels, search, pick a leaf, go back or leave. Every change
 * goes through setViewState on the FlowViewModel base. The init block mirrors each emitted state
 * into the shared CategoryView holder and feeds event-bus actions into onAction. The cached
 * `categories` list is the single source for resetting the tree and for search. Leaving with a
 * selection opens an unsaved-progress dialog, whose "don't save" signal closes the screen.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.editcreate.CategoryView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller.products.editCreate.selectCategory.domain.GetCommercialCategoryUseCase
import ru.renlero.seller.products.editCreate.selectCategory.presentation.CategoryFinder
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.screens.UnsavedProgressScreen
import tracking.trackEvent
import app.core.time.UiText

/**
 * Takes its starting state from viewStateHolder.categoryState and writes later states back there,
 * so the holder and the view model stay in step.
 */
class CategoryViewModel(
    private val categoryFinder: CategoryFinder,
    private val eventBus: EditCreateEventBus,
    private val getCommercialCategoryUseCase: GetCommercialCategoryUseCase,
    private val router: ScreenRouter,
    private val viewStateHolder: CategoryView
) : FlowViewModel<CategoryViewState, CategoryAction>(viewStateHolder.categoryState) {

    /**
     * The block gets a query once the delegate's delay has passed. A query such as "   " trims to
     * length 0 but is not empty, so it matches neither branch and leaves the current results as
     * they are.
     */
    private val searchDebounceDelegate = DebounceDelegate<String>(
        scope = viewModelScope,
        delayMillis = SEARCH_DEBOUNCE_DELAY_MS
    ) { query ->
        val trimmedQuery = query.trim()
        when {
            trimmedQuery.length >= MIN_SEARCH_LENGTH -> {
                // searchFieldUsed makes this event fire at most once per view model. Retry reads
                // the same flag.
                if (!searchFieldUsed) {
                    Analytics.trackEvent(
                        key = "create_v1_category_search_request",
                        info = "Search_field_used",
                    )
                    searchFieldUsed = true
                }
                // This reads `categories` when the block runs, not when it is declared, so the
                // tree loaded later is the one searched.
                val result = categoryFinder.search(categories, trimmedQuery, false)
                setViewState(viewState.copy(searchCategories = result))
            }

            // Only a truly empty query clears results. A shorter non-empty query such as "ab"
            // keeps the previous results on screen.
            query.isEmpty() -> clearSearch()
        }
    }
    /**
     * This holds the sorted tree from the last successful load. It stays empty until
     * loadCategories finishes.
     */
    private var categories = listOf<CommercialCategoryVO>()
    private val header = UiText.ResourceText(R.string.product_create_select_category_all)
    private var searchFieldUsed: Boolean = false

    private val analyticsName = "create_v1_category"
    /**
     * Starts as Edit and becomes null on OnScreenInit. Its only use is isCopy in the unsaved
     * dialog, where null gives false.
     */
    private var screenType: ScreenType? = ScreenType.Edit

    init {
        // Copies every state into the holder so other screens sharing CategoryView see the latest
        // one.
        launchIoCoroutineWithContext(ErrorLogger(analyticsName)) {
            stateFlow.collect { viewStateHolder.categoryState = it }
        }
        launchIoCoroutineWithContext(ErrorLogger(analyticsName)) {
            // Actions from the event bus go through the same onAction path as direct calls.
            eventBus.subscribeCategoryAction { onAction(it) }
        }
        // This key matches dontSaveSignalKey in showUnsavedChangesDialog, so choosing not to save
        // closes this screen.
        router.onSignal("open_edit_unsaved_dialog") {
            router.close()
        }
        loadCategories()
    }

    private fun loadCategories() {
        // isLoading is set before the launch. If the load fails, ErrorHandler sets isLoading to
        // false and isError to true.
        setViewState(viewState.copy(isLoading = true))
        launchIoCoroutineWithContext(ErrorHandler(analyticsName, this)) {
            categories = buildCategoryTree(getCommercialCategoryUseCase.execute())
            setViewState(viewState.updateCategories(categories, header = header))
        }
    }

    override fun onAction(action: CategoryAction) {
        when (action) {
            is CategoryAction.Dismiss -> loadCategories()
            is CategoryAction.CategoryClicked -> handleCategoryClicked(action.category)
            is CategoryAction.OnScreenInit -> {
                screenType = null
            }

            is CategoryAction.ResetSearch -> {
                goBackToParentCategory()
            }

            is CategoryAction.Confirm -> {
                // If a search is active, Confirm only clears it. Otherwise it goes back one level
                // when the header is highlighted. At the top level it closes when nothing is
                // selected, and asks about unsaved changes when something is.
                if (viewState.searchCategories == null) {
                    if (viewState.isHeaderHighlighted && viewState.searchCategories == null) {
                        Analytics.trackEvent(key = "create_v1_category_back_button")
                        goBackToParentCategory()
                    } else if (viewState.selectedCategory == null) {
                        Analytics.trackEvent(key = "create_info_product_exit")
                        router.close()
                    } else {
                        showUnsavedChangesDialog()
                    }
                } else clearSearch()
            }

            is CategoryAction.Cancel -> {
                // Cancel ignores search and level and decides only on whether a category is
                // selected.
                if (viewState.selectedCategory == null) {
                    Analytics.trackEvent(key = "create_info_product_exit")
                    router.close()
                } else showUnsavedChangesDialog()
            }

            is CategoryAction.Retry -> {
                // Retry only sends analytics. It also logs an empty search when no query of three
                // or more characters has ever been searched.
                Analytics.trackEvent(key = "create_info_product_category_apply")
                if(!searchFieldUsed){
                    Analytics.trackEvent(
                        key = "create_v1_category_search_request",
                        info = "Search_field_empty",
                    )
                }
            }
            is CategoryAction.SearchEntered -> {
                // The raw query is stored at once so the field shows what was typed, while the
                // search waits for the debounce.
                setViewState(viewState.copy(searchQuery = action.query))
                searchDebounceDelegate.debounce(action.query)
            }
            is CategoryAction.SetDebugData -> setViewState(action.state)
        }
    }

    /**
     * The branches are checked in order, so a click on a search result is handled before the leaf
     * and expansion cases. Any other click leaves the state unchanged, and confirm is then
     * recomputed.
     */
    private fun handleCategoryClicked(category: CommercialCategoryVO) {
        var changeState = when {
            // A click on a search result resets the tree and selects the category in it
            viewState.searchCategories != null -> {
                // Rebuilds the full tree from the cache and tries to select the clicked category
                // in it. If selectCategory returns null, the reset tree is kept without a
                // selection.
                val updatedState = viewState.updateCategories(categories, header = header)
                (updatedState.selectCategory(category.id, emptyList(), updatedState.categories) ?: updatedState)
                    .copy(searchQuery = "", searchCategories = null)
            }
            // A selectable leaf only records the selection; the visible list does not change.
            category.isSelectable -> {
                Analytics.trackEvent(key = "create_v1_category_choose")
                viewState.copy(selectedCategory = category)
            }
            // Top level: expand the category into its children followed by the category itself
            !viewState.categories.any { it.isSubcategory } -> {
                // This branch applies when no row is a subcategory, i.e. at the top level.
                // Example: clicking A, whose children are B (has children) and C (leaf), gives [B
                // disabled and not selectable, C selectable, A as a plain row].
                viewState.copy(
                    categories = category.nodes.map { it.copy(isSubcategory = true, isSelectable = it.nodes.isEmpty(), disabled = it.nodes.isNotEmpty()) } + listOf(
                        category.copy(isSubcategory = false, disabled = false)
                    ),
                    isHeaderHighlighted = true
                )
            }
            // Nested level: expand the subcategory and keep the already opened parents below it
            category.isSubcategory && category != viewState.categories.first() -> {
                // For a deeper subcategory, the clicked category's children come first, then the
                // category itself, then the non-subcategory rows after the first one. The old
                // first row becomes the header text and rootCategory, which goBackToParentCategory
                // uses.
                viewState.copy(
                    categories = category.nodes.map {
                        it.copy(
                            isSubcategory = true,
                            isSelectable = it.nodes.isEmpty(),
                            disabled = it.nodes.isNotEmpty()
                        )
                    } + listOf(
                        category.copy(isSubcategory = false, disabled = false)
                    ) + viewState.categories.drop(1).filter { it.isSubcategory == false },
                    header = UiText.PlainText(text = viewState.categories.first().name) ,
                    isHeaderHighlighted = true,
                    rootCategory = viewState.categories.first()
                )
            }
            else -> viewState
        }
        // Confirm is enabled exactly when a category is selected, and this is recomputed after
        // every click.
        changeState = changeState.copy(isConfirmEnabled = changeState.selectedCategory != null)
        setViewState(changeState)
    }

    private fun goBackToParentCategory() {
        Analytics.trackEvent(key = "create_v1_category_back_category")
        // rootCategory is set only by the nested-expand branch. Going back rebuilds that level and
        // clears it, so a second back falls to the top-level reset.
        val previousCategoryTriple = viewState.rootCategory
        val headerText = header
        setViewState(
            if (previousCategoryTriple != null) {
                viewState.copy(
                    categories = (
                        previousCategoryTriple.nodes.map { it.copy(isSubcategory = true, disabled = it.nodes.isNotEmpty()) } +
                            listOf(
                                previousCategoryTriple.copy(
                                    isSubcategory = false
                                )
                            )
                        ),
                    header = headerText,
                    isHeaderHighlighted = true,
                    isConfirmEnabled = false,
                    rootCategory = null
                )
            } else {
                viewState.updateCategories(categories, header = headerText)
            }
        )
    }

    /**
     * Leaves the tree and the selection as they are and removes only the search query and results.
     */
    private fun clearSearch() {
        setViewState(viewState.copy(searchQuery = "", searchCategories = null))
    }

    private fun showUnsavedChangesDialog() {
        // A `when` used as a value with no else must cover every case, so a new CreateScreen type
        // would need a branch in both lookups here.
        val activityName: String = when (viewStateHolder.popupsHost) {
            is CreateScreen.AttrsScreen -> "create_v1_attrs_unsave_continue"
            is CreateScreen.CategoryScreen -> "create_v1_category_unsave_continue"
            is CreateScreen.InfoScreen -> "create_v1_info_unsave_continue"
            is CreateScreen.MediaScreen -> "create_v1_media_unsave_continue"
        }
        val exitActivityName: String = when (viewStateHolder.popupsHost) {
            is CreateScreen.AttrsScreen -> "create_v1_attrs_unsave_quit"
            is CreateScreen.CategoryScreen -> "create_v1_category_unsave_quit"
            is CreateScreen.InfoScreen -> "create_v1_info_unsave_quit"
            is CreateScreen.MediaScreen -> "create_v1_media_unsave_quit"
        }
        router.navigateTo(
            UnsavedProgressScreen.createArguments(
                isCopy = screenType?.isCopy == true,
                dontSaveSignalKey = "open_edit_unsaved_dialog",
                primaryButtonAlertAnalyticsKey = activityName,
                secondaryButtonAlertAnalyticsKey = exitActivityName,
            )
        )
    }

    // Sorts every level of the tree recursively
    private fun buildCategoryTree(categories: List<CommercialCategoryVO>): ArrayList<CommercialCategoryVO> =
        ArrayList(
            categories.sortedWith(CategoryComparator())
                .map { category ->
                    category.copy(
                        nodes = buildCategoryTree(category.nodes)
                    )
                }
        )

    /**
     * Acts as both the context element and the handler, keyed as CoroutineExceptionHandler. This
     * is how an error in the load coroutine reaches handleException.
     */
    class ErrorHandler(
        private val tag: String,
        private val model: CategoryViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
            // Reads the current viewState when the error happens, so fields set while loading are
            // kept.
            model.setViewState(model.viewState.copy(isLoading = false, isError = true))
        }
    }

    companion object {
        /**
         * This delay goes to the debounce delegate, and MIN_SEARCH_LENGTH is checked against the
         * trimmed query.
         */
        private const val SEARCH_DEBOUNCE_DELAY_MS = 600L
        private const val MIN_SEARCH_LENGTH = 3
    }
}
