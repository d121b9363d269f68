package ru.renlero.seller.products.editCreate.selectCategory.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.DependencyProvider
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import app.screens.SelectCategoryScreen as SelectCategoryNavScreen
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class SelectCategoryFragment : ComposeFragment<SelectCategoryViewState, CategoryAction>() {

    // The factory is built from the view model providers of the component resolved for this fragment.
    override val viewModel: SelectCategoryViewModel by viewModels {
        ViewModelFactory(
            (DependencyProvider.instance.get(this, AppHelpers.productsComponentKey) as ComponentBase)
                .viewModelProviders()
        )
    }
    private val navArgs by navArgs(SelectCategoryNavScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after a configuration change, where the retained view model already holds the
        // categories; a view model made anew (after the process was killed) still loads them.
        if (savedInstanceState == null || viewModel.viewState.categories.isEmpty()) {
            val categoryId: String = navArgs.getArg(SelectCategoryNavScreen.idArgument)
            viewModel.onAction(CategoryAction.ArgumentsTaken(categoryId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are turned into CloseClicked, so the view model decides how the screen
        // closes.
        addBackPressedCallback {
            viewModel.onAction(CategoryAction.CloseClicked)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        // Each new state emitted by the view model recomposes the screen.
        val state by viewModel.stateFlow.collectAsState()
        SelectCategoryScreen(
            state = state,
            onEvent = viewModel::onAction,
        )
    }
}
