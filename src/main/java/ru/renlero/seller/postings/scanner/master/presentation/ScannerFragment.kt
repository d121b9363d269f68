/*
 * Hosts the scanner screen in a Compose fragment whose view model, built from injected providers,
 * supplies state and receives actions, including system back. The camera torch controller comes
 * from the screen once the camera is available. Its torch is set to the flash flag when it arrives
 * and again on each recomposition, and the controller is dropped when the view is destroyed.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import camera.CameraTorchController
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import scannerinjection.ScannerComponentKey as ScannerDependenciesKey
import viewmodel.ViewModelDependencies
import viewmodel.ViewModelFactory

class ScannerFragment : ComposeFragment<ScannerState, ScannerAction>() {

    override val viewModel: ScannerViewModel by viewModels {
        // Builds the factory from the view model providers resolved for this fragment
        val dependencies = InjectionRegistry
            .get(this, ScannerDependenciesKey) as ViewModelDependencies
        ViewModelFactory(dependencies.viewModelProviders())
    }

    /**
     * Null until the screen hands over the camera, and null again after onDestroyView, so torch
     * updates are skipped then.
     */
    private var controller: CameraTorchController? = null
    override fun getBackgroundColor(): Int = android.R.color.black
    override fun isLightStatusBar() = false

    override fun onDestroyView() {
        super.onDestroyView()
        controller = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback {
            viewModel.onAction(ScannerAction.OnBackClicked)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        val state = viewModel.stateFlow.collectAsState()
        ScannerScreen(
            state = state.value,
            onAction = viewModel::onAction,
            onCameraReceived = {
                controller = it
                controller?.setTorchEnabled(state.value.isFlashToggled)
            },
        )

        // Runs on each recomposition, so when isFlashToggled changes from false to true, an
        // existing controller turns the torch on.
        controller?.setTorchEnabled(state.value.isFlashToggled)
    }
}
