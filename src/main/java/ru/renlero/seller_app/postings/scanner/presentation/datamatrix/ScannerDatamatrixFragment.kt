/*
 * Shows ScannerDatamatrixScreen inside a Compose fragment. It feeds the screen the view model's
 * state and sends screen actions back to viewModel.onAction. The screen passes a Fotoapparat
 * instance up through onBarcodeDetected. That instance is kept in a nullable field that the
 * lifecycle overrides and Content both use. On each composition, a configuration is built from
 * state.isFlashOn and applied to that instance.
 */
package ru.renlero.seller_app.postings.scanner.presentation.datamatrix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.b4_2
import io.fotoapparat.Fotoapparat
import ru.renlero.seller_app.common.util.handleBackPressed
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment

class ScannerDatamatrixFragment(appViewModelFactory: AppViewModelFactory) :
    ComposeFragment<ScannerDatamatrixState, ScannerDatamatrixAction>() {

    /**
     * Null until the screen reports an instance and again after J(), so every use is a safe call.
     */
    private var camera: Fotoapparat? = null

    /**
     * Created on first access through the injected factory and scoped to this fragment.
     */
    private val viewModel by viewModels<ScannerDatamatrixViewModel> { appViewModelFactory }

    override fun getViewModel(): ScannerDatamatrixViewModel = viewModel

    override fun Q() {
        super.Q()
        camera?.b()
    }

    override fun T() {
        super.T()
        camera?.c()
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes Content on each new state the view model emits.
        val state by viewModel.state.collectAsState()
        ScannerDatamatrixScreen(
            state = state,
            onActionSend = viewModel::onAction,
            onBarcodeDetected = {
                camera = it
                it.b()
            },
            onOpenPermissions = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", d0().packageName, null)
                startActivity(intent)
            }
        )

        // Runs on every recomposition, so a change to isFlashOn applies a new configuration.
        // Before any instance is reported, this block does nothing.
        camera?.let {
            val resolution = if (state.isFlashOn) {
                b4_2.F()
            } else {
                b4_2.w()
            }

            val configuration = io.fotoapparat.configuration.a_2(resolution)
            it.d(configuration)
        }
    }

    override fun J() {
        super.J()
        // Dropping the reference stops later recompositions and lifecycle calls from reaching this
        // instance.
        this.camera = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back press is sent to the view model as SubmitMark.
        handleBackPressed {
            viewModel.onAction(ScannerDatamatrixAction.SubmitMark)
        }
    }
}
