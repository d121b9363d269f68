/*
 * Hosts the Datamatrix scanner Compose screen in a fragment and takes its view model from the
 * postings component's view model providers. The screen hands back a CameraTorchController. The
 * fragment keeps it in a field and sets the torch from toggleFlashLight on each recomposition,
 * then clears the field in onDestroyView. Back presses are sent to the view model as BackAction.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import camera.CameraTorchController
import component.PostingsComponentKey
import ui.layout.attr.ComponentStore
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ComponentBase
import viewmodel.MapViewModelFactory

class ScannerDatamatrixFragment : ComposeFragment<ScannerDatamatrixViewState, ScannerDatamatrixAction>() {

    private val viewModelProvider: ScannerDatamatrixViewModel by viewModels {
        // The cast throws if the stored component is not a ComponentBase.
        val component = ComponentStore.get(this, PostingsComponentKey) as ComponentBase
        MapViewModelFactory(component.viewModelProviders())
    }

    /**
     * Null until the screen supplies a camera, and null again after the view is destroyed, so each
     * use is a null-checked call.
     */
    private var datamatrixScanner: CameraTorchController? = null

    override val viewModel: FlowViewModel<ScannerDatamatrixViewState, ScannerDatamatrixAction>
        get() = viewModelProvider

    @Composable
    override fun ScreenWrapper() {
        val state by viewModelProvider.stateFlow.collectAsState()

        // datamatrixScanner is a plain field, so assigning it does not recompose. The current torch
        // state is applied as soon as the controller arrives.
        ScannerDatamatrixScreen(
            state = state,
            onAction = viewModelProvider::onAction,
            onCameraReceived = {
                datamatrixScanner = it
                datamatrixScanner?.setTorchEnabled(state.toggleFlashLight)
            }
        )

        // If the torch scanner is ready we listen to the toggleFlashLight state and change
        // the scanner's state accordingly
        datamatrixScanner?.setTorchEnabled(state.toggleFlashLight)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the controller here stops the fragment from holding a camera tied to a view
        // that no longer exists.
        datamatrixScanner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressedCallback {
            viewModelProvider.onAction(ScannerDatamatrixAction.BackAction)
        }
    }
}

/**
 * Delegates to ScannerDatamatrixScreenPreview for tooling previews.
 */
@Composable
fun ScannerDatamatrixFragmentPreview() {
    ScannerDatamatrixScreenPreview()
}
