/*
 * Shows the category list inside a ComposeDialogFragment. The view model is created lazily for
 * this fragment, using a factory built from the view model providers of the component registered
 * under CategoryListComponentKey. ScreenWrapper collects the view model's state flow, renders
 * CategoryListScreen with it and routes the screen's actions back to onAction.
 */
package ru.renlero.seller.registration.categoriesList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as CategoryListComponentKey
import injection.InjectionRegistry
import ru.renlero.seller.registration.categoriesList.presentation.widgets.CategoryListScreen
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactoryProvider

class CategoryListDialogFragment :
    ComposeDialogFragment<CategoryListViewState, CategoryListAction>() {

    /**
     * With ownerProducer returning this fragment, the view model is scoped to the fragment, not
     * its activity. The cast throws ClassCastException if the registered component is not a
     * ViewModelComponent.
     */
    private val viewModel: CategoryListViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val viewModelProviders = (InjectionRegistry.Default.getComponent(this, CategoryListComponentKey) as ViewModelComponent)
                .viewModelProviders()
            ViewModelFactoryProvider(viewModelProviders)
        },
    )

    override fun getViewModel(): FlowViewModel<CategoryListViewState, CategoryListAction> {
        return viewModel
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen each time stateFlow emits a new state.
        val uiState = viewModel.stateFlow.collectAsState()

        // The nested scroll interop connection lets scrolling inside the composable list work
        // together with the dialog's own scrolling.
        CategoryListScreen(
            state = uiState.value,
            onAction = viewModel::onAction,
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection()),
        )
    }
}
