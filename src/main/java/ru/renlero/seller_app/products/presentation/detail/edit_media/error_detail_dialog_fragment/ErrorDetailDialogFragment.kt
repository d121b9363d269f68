/*
 * Shows a dialog whose Compose content displays an error text received through navigation
 * arguments. In onCreate the fragment copies that text into the view model's state. Content
 * collects that state and passes it to ErrorDetailScreen.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.error_detail_dialog_fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class ErrorDetailDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<ErrorDetailState, Any>() {

    /**
     * Resolved lazily through the factory handed to the constructor, on first access.
     */
    override val viewModel: ErrorDetailViewModel by viewModels { appViewModelFactory }

    private val args: ErrorDetailArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val errorArgs = args
        // Put the error text passed via navigation arguments into the screen state
        model.setState(model.currentState.copy(errorText = errorArgs.text))
    }

    @Composable
    override fun Content() {
        // Recomposes on each uiState emission, so the text set in onCreate reaches the screen.
        val state by viewModel.uiState.collectAsState()
        ErrorDetailScreen(state = state)
    }

}
