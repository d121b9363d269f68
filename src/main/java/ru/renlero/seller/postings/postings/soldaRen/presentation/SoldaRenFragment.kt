/*
 * Hosts the Compose screen in a fragment. The view model is built from the postings component's
 * providers and receives the navigation arguments once in onCreate. Its state flow drives
 * SoldaRenScreen, and the screen's user actions go straight back to onAction. Keyboard observation
 * starts once the view exists.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentStore
import app.posting.screen.SoldaRenScreen as SoldaRenDestination
import component.PostingsComponentKey
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.MapViewModelFactory
import viewmodel.ComponentBase

class SoldaRenFragment : ComposeFragment<SoldaRenViewState, SoldaRenAction>() {

    /**
     * The factory comes from the postings component's view model providers. The cast throws if
     * that component is not a ComponentBase.
     */
    override val viewModel: SoldaRenViewModel by viewModels(
        factoryProducer = {
            MapViewModelFactory(
                (ComponentStore.get(this, PostingsComponentKey) as ComponentBase)
                    .viewModelProviders(),
            )
        },
    )

    /**
     * Arguments are read lazily from the SoldaRenDestination screen definition.
     */
    private val navArgs by navArgs(SoldaRenDestination)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, including after recreation, so the view model receives the
        // arguments again each time.
        viewModel.onAction(action = SoldaRenAction.ArgumentsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new state emitted by stateFlow recomposes the screen.
        SoldaRenScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction,
        )
    }
}

/**
 * These previews only delegate to the screen's own read and write previews.
 */
@Composable
private fun SoldaRenFragmentReadModePreview() {
    SoldaRenScreenReadModePreview()
}

@Composable
private fun SoldaRenFragmentWriteModePreview() {
    SoldaRenScreenWriteModePreview()
}
