package ru.renlero.seller.postings.carriages.detail.master.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.posting.screen.CarriageDetailScreen as CarriageDetailScreenKey
import carriage.CarriageAction
import component.PostingsComponentKey
import ru.renlero.seller.postings.carriages.detail.master.presentation.widgets.CarriageDetailScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ui.layout.attr.ComponentStore
import viewmodel.ComponentBase
import viewmodel.MapViewModelFactory

// The carriage detail's destination in addPostingsGraph: the act's header, postings and
// bottom button, from CarriageDetailViewModel of the postings component.
class CarriageDetailFragment : ComposeFragment<CarriageDetailViewState, CarriageAction>() {

    override val viewModel: CarriageDetailViewModel by viewModels {
        MapViewModelFactory(
            (ComponentStore.get(this, PostingsComponentKey) as ComponentBase)
                .viewModelProviders()
        )
    }

    private val navArgs: ScreenArgs<CarriageDetailScreenKey> by navArgs(CarriageDetailScreenKey)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delivery method and departure date go to the view model once per fragment instance.
        viewModel.onAction(CarriageAction.ArgumentsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        CarriageDetailScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
