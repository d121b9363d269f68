/*
 * Drives the category picker: it loads the category tree on ArgumentsTaken, lets the user drill
 * down level by level or search, and hands the selected category back through the router.
 * handleAction turns each CategoryAction into a new SelectCategoryViewState. The categories field
 * keeps the full sorted tree, which the Back, search and search-result paths rebuild from; the
 * list shown in the state changes as the user navigates. Search input is debounced before
 * CategoryFinder runs. The close flow talks to the unsaved-progress dialog through router signals.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import analytics.Analytics
import tracking.trackEvent
import androidx.lifecycle.viewModelScope
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller.products.editCreate.selectCategory.domain.GetCommercialCategoryUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.screens.UnsavedProgressScreen
import app.core.time.UiText
import url.GetUrlUseCase

class SelectCategoryViewModel(
    private val getCommercialCategoryUseCase: GetCommercialCategoryUseCase,
    private val router: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val categoryFinder: CategoryFinder,
    private val getUrlUseCase: GetUrlUseCase
) : FlowViewModel<SelectCategoryViewState, CategoryAction>(initialState = SelectCategoryViewState()) {

    /**
     * Empty until the load in ArgumentsTaken completes, so searches made before then return no
     * results.
     */
    private var categories = emptyList<CommercialCategoryVO>()
    private val header = UiText.ResourceText(R.string.product_create_select_category_all)

    // Переменная, которая хранит в себе идентификатор категории, сохраненной в предыдущей версии товара.
    // Нужен для того, чтобы не давать возможность нажать кнопку подтверждения, будучи вернувшись с нижней вьюхи без выбора
    private var selectedCategoryId: String? = null

    override fun screenName(): String = SCREEN_NAME

    /**
     * Whichever of the two keys CloseClicked passes as dontSaveSignalKey, a listener here or in
     * ArgumentsTaken answers it with category_no_selected.
     */
    override fun onScreenShown() {
        router.onSignal(key = "open_edit_unsaved_dialog") {
            router.emitSignal(key = "category_no_selected")
        }
    }

    /**
     * Confirm is enabled only for a selection that differs from the id the screen was opened with.
     * For example, if the screen was opened with id 42 and 42 is selected, confirm stays disabled.
     */
    private fun SelectCategoryViewState.markSelected() =
        copy(isConfirmEnabled = selectedCategory != null && selectedCategory.id != selectedCategoryId)

    override fun handleAction(action: CategoryAction) {
        when (action) {
            is CategoryAction.ArgumentsTaken -> {
                router.onSignal(key = "open_edit_select_category_dialog") {
                    router.emitSignal(key = "category_no_selected")
                }

                setViewState(viewState.copy(isLoading = true))

                launchIoCoroutineWithContext(
                    errorHandler = SelectCategoryExceptionHandler(SCREEN_NAME, this)
                ) {
                    // The load runs in an IO coroutine, and its errors go to
                    // SelectCategoryExceptionHandler instead of being handled here.
                    categories = getCommercialCategoryUseCase.execute().sortCategories()
                    val commonState = viewState.withCategories(categories, header)

                    // With a starting id, the state is positioned on that category if
                    // selectCategoryById finds it; otherwise the plain top-level state is kept.
                    // Without an id, markSelected is not applied at all.
                    setViewState(
                        state = action.categoryId?.let { categoryId ->
                            (
                                    commonState.selectCategoryById(
                                        id = categoryId,
                                        path = emptyList(),
                                        categories = commonState.categories
                                    ) ?: commonState
                                    ).markSelected()
                        } ?: commonState
                    )
                }

                // This is assigned right after the coroutine is launched, not inside it.
                // markSelected compares selections against this value.
                selectedCategoryId = action.categoryId
            }

            is CategoryAction.ApplyClicked -> {
                Analytics.trackEvent("create_info_product_category_apply")
                // With nothing selected, Apply only logs the analytics event and sets no result.
                viewState.selectedCategory?.let { category ->
                    router.setResult(result = category, key = "category_selected")
                }
            }

            is CategoryAction.BackClicked -> {
                // With a remembered rootCategory, Back shows that category as the first row
                // followed by its children, then clears the selection and disables confirm.
                // Without one, Back returns to the full top-level list. Only one ancestor is
                // remembered, so from the third level two Backs lead to the second level and then
                // to the top level.
                setViewState(
                    state = if (viewState.rootCategory != null) {
                        viewState.copy(
                            categories = (
                                    viewState.rootCategory?.copy(
                                        isSubcategory = false
                                    )
                                        ?.let { current ->
                                            listOf(current)
                                        }
                                        ?: emptyList<CommercialCategoryVO>()
                                    ) + (
                                    viewState.rootCategory?.nodes?.map {
                                        // Children that have nodes of their own get an arrow,
                                        // showing that they can be opened further.
                                        it.copy(
                                            isSubcategory = true,
                                            showArrow = it.nodes.isNotEmpty()
                                        )
                                    } ?: emptyList()
                                    ),
                            header = header,
                            isHeaderHighlighted = true,
                            isConfirmEnabled = false,
                            rootCategory = null,
                            selectedCategory = null
                        )
                    } else {
                        viewState.withCategories(categories, header)
                    }
                )
            }

            is CategoryAction.SearchEntered -> {
                // The query appears in the field at once, while the search itself waits for the
                // debounce.
                setViewState(viewState.copy(searchQuery = action.query))
                searchDebounceDelegate.debounce(action.query)
            }

            is CategoryAction.CategoryClicked -> {
                // Tapping a search result rebuilds the full tree, positions it on the tapped
                // category by id, and leaves search mode.
                if (viewState.searchCategories != null) {
                    setViewState(
                        state = viewState.withCategories(categories, header).let { commonState ->
                            (
                                    commonState.selectCategoryById(
                                        id = action.category.id,
                                        path = emptyList(),
                                        categories = commonState.categories
                                    ) ?: commonState
                                    ).copy(searchQuery = "", searchCategories = null)
                        }.markSelected()
                    )
                } else {
                    // Inside with(viewState), categories refers to the list shown in the state,
                    // not to the full tree field.
                    setViewState(state = with(viewState) {
                        // Tapping a selectable row only changes the selection; the list stays the
                        // same.
                        if (action.category.isSelectable) {
                            copy(selectedCategory = action.category)
                        } else {
                            // At the top level (no subcategory rows), the tapped category becomes
                            // the first row, followed by its children; leaf children are marked
                            // selectable.
                            if (categories.none { it.isSubcategory }) {
                                val resultCategories = listOf(
                                    element = action.category.copy(
                                        isSubcategory = false,
                                        showArrow = false
                                    )
                                ) + action.category.nodes.map {
                                    it.copy(
                                        isSubcategory = true,
                                        isSelectable = it.nodes.isEmpty(),
                                        showArrow = it.nodes.isNotEmpty()
                                    )
                                }
                                copy(
                                    categories = resultCategories,
                                    isHeaderHighlighted = true,
                                )
                            } else if (action.category.isSubcategory && action.category != categories[INITIAL_INDEX]) {
                                // Tapping a child row other than the current first row opens it
                                // one level deeper. The old first row becomes the header text and
                                // the rootCategory that Back uses. Non-subcategory rows after the
                                // first are kept.
                                val resultCategories = listOf(
                                    element = action.category.copy(
                                        isSubcategory = false,
                                        showArrow = false
                                    )
                                ) + categories.drop(1).filter { it.isSubcategory.not() } + action.category.nodes.map {
                                    it.copy(
                                        isSubcategory = true,
                                        isSelectable = it.nodes.isEmpty(),
                                        showArrow = it.nodes.isNotEmpty()
                                    )
                                }
                                copy(
                                    categories = resultCategories,
                                    isHeaderHighlighted = true,
                                    header = UiText.PlainText(categories[INITIAL_INDEX].name),
                                    rootCategory = categories[INITIAL_INDEX]
                                )
                            } else {
                                // Tapping the current first row, or a non-subcategory row below
                                // the top level, leaves the state unchanged.
                                this
                            }
                        }
                    }.markSelected())
                }
            }

            is CategoryAction.CloseClicked -> {
                // The key chosen depends on whether a category is selected, and each key matches
                // one of the listeners registered in onScreenShown and ArgumentsTaken.
                router.navigateTo(
                    screen = UnsavedProgressScreen.createArguments(
                        isCopy = null,
                        dontSaveSignalKey = if (viewState.selectedCategory != null) {
                            "open_edit_unsaved_dialog"
                        } else {
                            "open_edit_select_category_dialog"
                        },
                        primaryButtonAlertAnalyticsKey = null,
                        secondaryButtonAlertAnalyticsKey = null,
                    )
                )
            }

            is CategoryAction.HelpClicked -> appRouter.openUrl(url = getUrlUseCase.execute(AppUrls.PRODUCT_CATEGORY_URL))
        }
    }

    /**
     * Sorts every level by name, using String's natural case-sensitive order, and recurses into
     * nodes.
     */
    private fun List<CommercialCategoryVO>.sortCategories(): ArrayList<CommercialCategoryVO> =
        sortedBy { it.name }.map {
            it.copy(
                nodes = it.nodes.sortCategories()
            )
        } as ArrayList<CommercialCategoryVO>

    /**
     * Runs 600 ms after the last typed query. Three or more trimmed characters search the full
     * tree, and an empty raw query leaves search mode. Anything else, such as "ab" or only spaces,
     * leaves the previous results in place.
     */
    private val searchDebounceDelegate = DebounceDelegate<String>(
        scope = viewModelScope,
        delayMillis = 600
    ) {
        it.trim().let { trimmed ->
            when {
                trimmed.length >= 3 -> {
                    setViewState(
                        state = viewState.copy(
                            searchCategories = categoryFinder.search(categories = categories, query = trimmed)
                        )
                    )
                }

                it.isEmpty() -> {
                    setViewState(state = viewState.copy(searchQuery = "", searchCategories = null))
                }
            }
        }
    }

    private companion object {
        const val SCREEN_NAME = "create_info_product_choose_category"
        /**
         * Index of the first shown row, which holds the category currently opened.
         */
        const val INITIAL_INDEX = 0
    }
}
