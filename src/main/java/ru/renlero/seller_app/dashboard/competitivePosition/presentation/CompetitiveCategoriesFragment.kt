/*
 * Hosts the competitive category picker as a Compose screen and turns each user action into a
 * state change or a navigation step. The fragment gets its ViewModel from a factory built from DI
 * providers. ScreenWrapper collects the ViewModel's state flow, feeds it to
 * CompetitiveCategoriesScreen, and routes every callback through one when block. Clicks and search
 * edits rewrite the ViewModel state with copy. Confirm writes the chosen category into the
 * dashboard cache and closes the screen with a result.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import category.CategoryItem
import category.SelectedCategory
import com.google.android.gms.internal.mlkit_common.AppHelpers
import component.ViewModelComponent
import factory.ViewModelFactory
import injection.ComponentStore
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.ViewUtils
import ru.renlero.seller_app.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.widgets.CompetitiveCategoriesScreen
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdAnalytics

class CompetitiveCategoriesFragment :
    ComposeFragment<CompetitiveCategoriesState, CompetitiveCategoriesAction>() {

    // Фабрика строится из провайдеров ViewModel, зарегистрированных в DI-компоненте
    private val viewModel by viewModels<CompetitiveCategoriesViewModel> {
        // The component taken from ComponentStore must be a ViewModelComponent. Any other type
        // makes this cast throw a ClassCastException the first time the ViewModel is created,
        // because the factory block runs lazily.
        val providers = (ComponentStore.Holder.instance.get(this, kotlin.reflect.full.BindingResources.L) as ViewModelComponent)
            .viewModelProviders()
        ViewModelFactory(1, providers)
    }

    /**
     * Gives the base class the same lazily created instance that ScreenWrapper reads, so both work
     * on one state holder.
     */
    override fun provideViewModel(): FlowViewModel<CompetitiveCategoriesState, CompetitiveCategoriesAction> =
        viewModel

    @Composable
    override fun ScreenWrapper() {
        // The screen recomposes on every new state the flow emits.
        val state by viewModel.flow.collectAsState()

        CompetitiveCategoriesScreen(
            state = state,
            onAction = { action ->
                if (action is CompetitiveCategoriesAction.CategoryClick) {
                    // The keyboard is hidden before any state change, so picking a category also
                    // dismisses an open keyboard.
                    ViewUtils.hideKeyboard(this@CompetitiveCategoriesFragment)
                }
                when (action) {
                    is CompetitiveCategoriesAction.CategoryClick -> {
                        val clickedItem = action.categoryItem
                        // This works on a mutable copy, so the list held by the current state is
                        // not changed in place. The click toggles membership: with checked [a, b],
                        // a click on b gives [a], and a click on c gives [a, b, c].
                        val newCheckedIds = viewModel.state.checkedIds.toMutableList()
                        if (newCheckedIds.contains(clickedItem.id)) {
                            newCheckedIds.remove(clickedItem.id)
                        } else {
                            newCheckedIds.add(clickedItem.id)
                        }

                        // При варианте 1 текущий выбор сохраняется
                        val selectedVariant = clickedItem.selectedSubCategory
                        val newSelectedCategoryId: String?
                        val newSelectedVariantId: Int
                        // Variant 1 leaves the selection as it was, so the click only toggles the
                        // checkmark. Any other variant makes the clicked item the selection:
                        // clicking c with variant 3 sets selectedCategoryId to c and
                        // selectedVariantId to 3.
                        if (selectedVariant == 1) {
                            newSelectedCategoryId = viewModel.state.selectedCategoryId
                            newSelectedVariantId = viewModel.state.selectedVariantId
                        } else {
                            newSelectedCategoryId = clickedItem.id
                            newSelectedVariantId = selectedVariant
                        }

                        // The selection and the checked list go into a single setState call, so
                        // they are updated together.
                        viewModel.setState(
                            viewModel.state.copy(
                                selectedCategoryId = newSelectedCategoryId,
                                selectedVariantId = newSelectedVariantId,
                                checkedIds = newCheckedIds,
                            )
                        )
                    }

                    is CompetitiveCategoriesAction.SearchQuery -> {
                        val query = action.query
                        // Blank or whitespace-only input restores the full category list instead
                        // of filtering.
                        val filteredCategories = if (query.isNotBlank()) {
                            val categories = viewModel.state.categories
                            // Only the trimmed text is used for filtering, while the query is
                            // stored in state exactly as typed.
                            val trimmedQuery = query.trim()
                            val result = ArrayList<CategoryItem>()
                            AppHelpers.f0(trimmedQuery, categories, result)
                            result
                        } else {
                            viewModel.state.categories
                        }
                        viewModel.setState(
                            viewModel.state.copy(
                                searchQuery = query,
                                filterCategories = filteredCategories
                            )
                        )
                    }

                    CompetitiveCategoriesAction.Back -> {
                        viewModel.router.back()
                    }

                    CompetitiveCategoriesAction.Retry -> {
                        // Reloads from scratch; loadCategories first sets isLoading and clears
                        // both error flags.
                        viewModel.loadCategories()
                    }

                    CompetitiveCategoriesAction.Confirm -> {
                        OzonIdAnalytics.trackEvent(
                            AnalyticsTracker,
                            "competitive_category_confirm",
                        )

                        // saved is true only when a category id is selected. With no selection,
                        // nothing is written and the screen closes without a result.
                        val saved = run {
                            val selectedId = viewModel.state.selectedCategoryId
                            val selectedName = viewModel.state.selectedVariantId
                            val selected = selectedId?.let {
                                SelectedCategory(
                                    id = it,
                                    selectedSubCategory = selectedName,
                                )
                            }
                            // The variant is stored as a string, and loadCategories parses it back
                            // with toInt, so both conversions must stay in step.
                            selected?.let { category ->
                                viewModel.saveSelectedCategoryUseCase.dashboardRepository
                                    .competitivePositionCache.selectedCategory =
                                    CompetitivePositionCategoryInfoDTO(
                                        category.id,
                                        category.selectedSubCategory.toString()
                                    )
                                // The result key competitive_category_selected is sent only after
                                // the cache write above has happened.
                                viewModel.router.backWithResult("competitive_category_selected")
                                true
                            } ?: false
                        }

                        // Without a selected id the user simply leaves, and the cached selection
                        // stays as it was.
                        if (!saved) {
                            viewModel.router.back()
                        }
                    }

                    else -> Unit
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configures soft-input handling each time the view is created, after the base class has
        // run its own setup.
        ViewUtils.setupSoftInput(this)
    }
}
