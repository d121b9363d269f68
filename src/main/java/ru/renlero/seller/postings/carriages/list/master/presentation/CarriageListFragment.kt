package ru.renlero.seller.postings.carriages.list.master.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import component.PostingsComponentKey
import ui.layout.attr.ComponentStore
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.uikit.theme.OzonTheme
import viewmodel.MapViewModelFactory
import viewmodel.ComponentBase

class CarriageListFragment : ComposeFragment<CarriageListViewState, CarriageListAction>() {
    // The factory is built from the view model providers of the component registered for this fragment
    override val viewModel: CarriageListViewModel by viewModels {
        // The cast throws ClassCastException if the component registered under
        // PostingsComponentKey does not implement ComponentBase. This surfaces on first
        // access to viewModel.
        MapViewModelFactory(
            (ComponentStore.get(this, PostingsComponentKey) as ComponentBase)
                .viewModelProviders()
        )
    }

    @Composable
    override fun ScreenWrapper() = Column(
        modifier = Modifier.background(color = OzonTheme.colors.ozBgPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each new stateFlow value recomposes the screen, and user actions go straight to the view
        // model.
        CarriageListScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
