/*
 * Drives a category picker: when the screen is ready it loads the category tree and the stored
 * choice, then turns each user action into a new CompetitiveCategoriesViewState. Loading runs in
 * an IO coroutine, and ExceptionHandler maps any failure there to either the no-internet flag or
 * the generic error flag; Retry simply runs the load again. Searching always filters from the full
 * categories list, a tap toggles expansion and may change the selection, and Confirm writes the
 * chosen id and level to competitivePositionStorage. The stored level is a string, read back with
 * toInt and written with toString.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation

import analytics.Analytics
import categorytree.findIdList
import categorytree.findMatchedCategoriesList
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import competitive.position.CompetitivePositionCategoryInfoVO
import competitive.position.CompetitivePositionCategoryItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.FetchCategoriesUseCase
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.FetchPositionsUseCase
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.FetchRatingUseCase
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.GetCategoriesUseCase
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CompetitiveCategoriesViewModel(
    private val router: ScreenRouter,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val saveSelectedCategoryUseCase: FetchRatingUseCase,
    private val filterCategoriesUseCase: FetchCategoriesUseCase,
    private val getSelectedCategoryInfoUseCase: FetchPositionsUseCase,
) : FlowViewModel<CompetitiveCategoriesViewState, CompetitiveCategoriesAction>(CompetitiveCategoriesViewState()) {

    /**
     * Also passed to ExceptionHandler as the tag for logging failures.
     */
    override val screenName: String = "competitive_select"

    override fun markScreenReady() {
        super.markScreenReady()
        // The first load is started here, so nothing is fetched until the screen reports ready.
        loadCategories()
    }

    fun loadCategories() {
        // Clearing both error flags first means a Retry after a failure shows the loading state
        // rather than the old error.
        setViewState(
            viewState.copy(isLoading = true, isError = false, isNoInternetError = false)
        )

        val handler = ExceptionHandler(screenName, this)

        launchIoCoroutineWithContext(
            errorHandler = handler
        ) {
            val categories = getCategoriesUseCase.execute()
            // Reads the previously confirmed choice, the same field that Confirm writes, so a
            // reopened screen starts on the last saved category.
            val selectedCategoryDto =
                getSelectedCategoryInfoUseCase.repository.competitivePositionStorage.competitivePositionCategoryInfo
            val selectedCategory = selectedCategoryDto?.let {
                // A stored level that is not numeric makes toInt throw inside the coroutine, which
                // ends in ExceptionHandler and sets isError.
                CompetitivePositionCategoryInfoVO(
                    id = it.id,
                    level = it.level.toInt()
                )
            }

            val openCategoriesIds = mutableListOf<String>()
            // The list is filled in place by findIdList and then used as openCategoriesIds; with
            // no stored selection a null id is passed.
            findIdList(selectedCategory?.id, categories, openCategoriesIds)

            setViewState(
                viewState.copy(
                    categories = categories,
                    filteredCategories = categories,
                    isLoading = false,
                    isError = false,
                    isNoInternetError = false,
                    newSelectedCategoryId = selectedCategory?.id,
                    oldSelectedCategoryId = selectedCategory?.id,
                    openCategoriesIds = openCategoriesIds,
                    newSelectedCategoryLevel = selectedCategory?.level ?: 0
                )
            )
        }
    }

    /**
     * Installed as the coroutine's exception handler, keyed by CoroutineExceptionHandler, so that
     * failures in loadCategories update the screen state instead of propagating. Both branches
     * clear isLoading and set exactly one error flag.
     */
    private class ExceptionHandler(
        private val screenName: String,
        private val model: CompetitiveCategoriesViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val error = logAndUnwrapException(screenName, exception)
            if (error is NetworkException) {
                model.setViewState(
                    model.viewState.copy(
                        isLoading = false,
                        isError = false,
                        isNoInternetError = true,
                    )
                )
            } else {
                model.setViewState(
                    model.viewState.copy(
                        isLoading = false,
                        isError = true,
                        isNoInternetError = false,
                    )
                )
            }
        }
    }

    override fun handleAction(action: CompetitiveCategoriesAction) {
        when (action) {
            is CompetitiveCategoriesAction.SearchQueryChanged -> {
                val query = action.query

                // A blank query, such as "   ", restores the full list. Otherwise matching uses
                // the trimmed text, so " мочалки " is searched as "мочалки", while the state keeps
                // the raw query for the input field.
                val filtered = if (query.isNotBlank()) {
                    val matched = mutableListOf<CompetitivePositionCategoryItem>()
                    findMatchedCategoriesList(query.trim(), viewState.categories, matched)
                    matched
                } else {
                    viewState.categories
                }

                setViewState(
                    viewState.copy(
                        query = query,
                        filteredCategories = filtered
                    )
                )
            }

            is CompetitiveCategoriesAction.CategorySelected -> {
                val category = action.category
                // The tapped id is toggled in a copy. For example, with open ids ["1","12"],
                // tapping "12" gives ["1"] and tapping "11" gives ["1","12","11"].
                val newOpenIds = viewState.openCategoriesIds.toMutableList()
                if (newOpenIds.contains(category.id)) {
                    newOpenIds.remove(category.id)
                } else {
                    newOpenIds.add(category.id)
                }
                // Top-level categories only toggle expansion and keep the current selection
                val (newId, newLevel) = if (category.level != 1) {
                    category.id to category.level
                } else {
                    viewState.newSelectedCategoryId to viewState.newSelectedCategoryLevel
                }
                setViewState(
                    viewState.copy(
                        newSelectedCategoryId = newId,
                        newSelectedCategoryLevel = newLevel,
                        openCategoriesIds = newOpenIds
                    )
                )
            }

            CompetitiveCategoriesAction.Back -> {
                router.close()
            }

            CompetitiveCategoriesAction.Confirm -> {
                // The click is logged before the null check, so it is recorded even when nothing
                // is selected.
                AppUtils.logButtonClick(Analytics, "competitive_category_confirm")
                val selected = viewState.newSelectedCategoryId?.let {
                    CompetitivePositionCategoryInfoVO(
                        id = it,
                        level = viewState.newSelectedCategoryLevel
                    )
                }
                if (selected != null) {
                    // The level is stored as text, so level 2 is saved as "2" and read back by
                    // loadCategories with toInt.
                    val dto = CompetitivePositionCategoryInfoDTO(selected.id, selected.level.toString())
                    saveSelectedCategoryUseCase.repository.competitivePositionStorage.competitivePositionCategoryInfo = dto
                    // The choice is persisted first so that whoever handles the signal can read
                    // the new value from storage.
                    router.emitSignal("competitive_category_selected")
                } else {
                    // With no selection, Confirm behaves like Back.
                    router.close()
                }
            }

            CompetitiveCategoriesAction.Retry -> {
                loadCategories()
            }
        }
    }
}
