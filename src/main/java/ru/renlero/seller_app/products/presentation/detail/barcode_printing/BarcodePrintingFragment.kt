/*
 * Hosts the barcode printing screen. It builds its view model through the injected factory and
 * sends it an Init action with the navigation arguments once, on creation. It then renders
 * BarcodePrintingScreen from the view model's state flow. Every screen action goes straight to the
 * view model except download requests, which on Android 9 and below first check the storage
 * permissions and, if they are missing, request them instead of downloading.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import jh.b_2
import java.lang.ref.WeakReference
import ru.renlero.seller_app.common.util.ColorUtil
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment

class BarcodePrintingFragment(appViewModelFactory: AppViewModelFactory) :
    ComposeFragment<BarcodePrintingState, BarcodePrintingAction>() {

    override val viewModel: BarcodePrintingViewModel by viewModels { appViewModelFactory }

    private val args: BarcodePrintingArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ColorUtil.applyWindowMode(this, 16)

        // Init must reach the view model before any Download, because the download coroutine
        // throws when no arguments have been stored.
        viewModel.onAction(BarcodePrintingAction.Init(args))
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposes on each updateState call in the view model, so the popup, size and printer
        // selection follow the latest state.
        val state: BarcodePrintingState by viewModel.stateFlow.collectAsState()
        BarcodePrintingScreen(
            name = args.name,
            state = state,
            onDownloadClickAction = { count ->
                // Up to Android 9 the storage permissions have to be granted before downloading
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    viewModel.onAction(BarcodePrintingAction.Download(count))
                } else {
                    val context = requireActivity()
                    if (b_2.a(context, *StoragePermissions.permissions)) {
                        viewModel.onAction(BarcodePrintingAction.Download(count))
                    } else {
                        WeakReference(this)
                        // Requests the storage permissions with request code 0; this tap sends no
                        // Download action.
                        requestPermissions(
                            StoragePermissions.permissions,
                            0
                        )
                    }
                }
            },
            onAction = {
                viewModel.onAction(it)
            }
        )
    }

}
