package ru.renlero.seller.products.editCreate.selectCategory.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.DefaultComponentKey
import injection.DependencyProvider
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import screens.SelectCategoryNavScreen
import viewmodelfactory.ViewModelFactory
import viewmodelfactory.ViewModelProvidersComponent

class SelectCategoryFragment : ComposeFragment<SelectCategoryViewState, SelectCategoryAction>() {

    // The factory is built from the view model providers of the component resolved for this fragment.
    override val viewModel: SelectCategoryViewModel by viewModels {
        ViewModelFactory(
            (DependencyProvider.instance.get(this, DefaultComponentKey) as ViewModelProvidersComponent)
                .viewModelProviders()
        )
    }
    private val navArgs by navArgs(SelectCategoryNavScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including after a configuration change, so the view
        // model can receive ArgumentsTaken more than once for the same category.
        val categoryId: String = with(navArgs) { get(screen.idArgument) }
        viewModel.onAction(SelectCategoryAction.ArgumentsTaken(categoryId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are turned into CloseClicked, so the view model decides how the screen
        // closes.
        addBackPressedCallback {
            viewModel.onAction(SelectCategoryAction.CloseClicked)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        // Each new state emitted by the view model recomposes the screen.
        val state by viewModel.stateFlow.collectAsState()
        SelectCategoryScreen(
            viewState = state,
            onClick = viewModel::onAction,
        )
    }
}
