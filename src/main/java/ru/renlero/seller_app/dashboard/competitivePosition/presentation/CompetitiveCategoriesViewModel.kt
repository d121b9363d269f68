/*
 * Loads the category list and any previously saved selection for the competitive category picker,
 * and exposes them as CompetitiveCategoriesState. Every onStart calls loadCategories, which marks
 * the state as loading, runs the use cases in a coroutine started through
 * CoroutineUtils.launchSafe, and writes one complete state on success. Failures go to the nested
 * ErrorHandler, which ends loading and sets one of two error flags. The fragment reaches router
 * and the use cases through these public properties.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation

import category.SelectedCategory
import com.google.android.gms.internal.mlkit_common.AppHelpers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.Router
import ru.renlero.seller_app.core.utils.CoroutineUtils
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.dashboard.competitivePosition.domain.usecase.FilterCategoriesUseCase
import ru.renlero.seller_app.dashboard.competitivePosition.domain.usecase.GetCategoriesUseCase
import ru.renlero.seller_app.dashboard.competitivePosition.domain.usecase.GetSelectedCategoryInfoUseCase
import ru.renlero.seller_app.dashboard.competitivePosition.domain.usecase.SaveSelectedCategoryUseCase

class CompetitiveCategoriesViewModel(
    val router: Router,
    val getCategoriesUseCase: GetCategoriesUseCase,
    val saveSelectedCategoryUseCase: SaveSelectedCategoryUseCase,
    val filterCategoriesUseCase: FilterCategoriesUseCase,
    val getSelectedCategoryInfoUseCase: GetSelectedCategoryInfoUseCase,
) : FlowViewModel<CompetitiveCategoriesState, CompetitiveCategoriesAction>(
    defaultState = CompetitiveCategoriesState()
) {
    /**
     * Shared by analyticsScreenName and by the error handler's call to mapError.
     */
    val screenName = "competitive_select"

    override fun analyticsScreenName(): String = screenName

    /**
     * Loading runs on every start, so coming back to the screen refreshes both the list and the
     * saved choice.
     */
    override fun onStart() {
        super.onStart()
        loadCategories()
    }

    fun loadCategories() {
        // Set before the launch so the screen shows loading at once and drops any earlier error,
        // including on Retry.
        setState(state.copy(isLoading = true, error = false, errorNetwork = false))

        CoroutineUtils.launchSafe(this, ErrorHandler(screenName, this)) {
            val categories = getCategoriesUseCase.execute()
            val savedInfo = getSelectedCategoryInfoUseCase.dashboardRepository
                .competitivePositionCache.selectedCategory
            // The cached variant is a string written by the fragment's Confirm, and toInt turns it
            // back: "2" becomes 2, while a non-numeric value throws NumberFormatException.
            val selectedCategory = savedInfo?.let {
                SelectedCategory(it.id, it.selectedSubCategory.toInt())
            }

            val checkedIds = ArrayList<String>()
            AppHelpers.t0(selectedCategory?.id, categories, checkedIds)

            // One write replaces the loading state, and filterCategories starts out as the full
            // list. savedCategoryId keeps the persisted id apart from selectedCategoryId, which
            // clicks can change. With nothing saved, both ids are null and selectedVariantId is 0.
            setState(
                state.copy(
                    isLoading = false,
                    error = false,
                    errorNetwork = false,
                    selectedCategoryId = selectedCategory?.id,
                    selectedVariantId = selectedCategory?.selectedSubCategory ?: 0,
                    savedCategoryId = selectedCategory?.id,
                    checkedIds = checkedIds,
                    categories = categories,
                    filterCategories = categories
                )
            )
        }
    }

    // Ошибка загрузки: сетевая или общая
    private class ErrorHandler(
        private val screenName: String,
        private val model: CompetitiveCategoriesViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Receives exceptions from the launched coroutine and writes the error state on the model
         * it was given.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only a NetworkException from mapError sets errorNetwork; any other result sets
            // error, so exactly one of the two flags ends up true.
            val isNetworkException = CoroutineUtils.mapError(screenName, exception) is NetworkException
            model.setState(
                model.state.copy(
                    isLoading = false,
                    error = !isNetworkException,
                    errorNetwork = isNetworkException
                )
            )
        }
    }
}
