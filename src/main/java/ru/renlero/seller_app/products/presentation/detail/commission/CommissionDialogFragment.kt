/*
 * Shows commission details in a bottom-sheet dialog. The fragment builds its view model through
 * the injected factory and hands it the navigation arguments in onCreate. It renders
 * CommissionScreen from the view model's state flow and sends user actions back to onAction. A
 * preview renders the screen with a default state.
 */
package ru.renlero.seller_app.products.presentation.detail.commission

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.common.presentation.compose.widgets.BottomSheetScrollableContainer
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.uikit.theme.OzonTheme

class CommissionDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<CommissionState, CommissionAction>() {

    override val viewModel: CommissionViewModel by viewModels { appViewModelFactory }

    private val args: CommissionArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's lateinit arguments must be set here before onLoad or onAction reads
        // productId and scheme, because reading it while unset throws.
        viewModel.arguments = args
    }

    @Composable
    override fun Content() {
        val state = viewModel.state.collectAsState()
        BottomSheetScrollableContainer {
            CommissionScreen(state.value, viewModel::onAction)
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun DefaultPreview() {
    OzonTheme {
        CommissionScreen(CommissionState()) {
            // no-op
        }
    }
}
