package ru.renlero.seller_app.products.presentation.edit_price

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.chats.presentation.chat.setSignal
import ru.renlero.seller_app.common.util.setBackPressedHandler
import ru.renlero.seller_app.common.util.setStatusBarStyle
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.SignalEvent

class ProductDetailEditPriceFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<EditPriceState, ProductDetailEditPriceAction>() {

    override val viewModel: ProductDetailEditPriceViewModel by viewModels {
        appViewModelFactory
    }

    private val args: EditPriceArguments by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, and skipped after a configuration change,
        // where the retained ViewModel already holds the data; a ViewModel made anew (after the
        // process was killed) still gets the arguments.
        if (savedInstanceState == null || viewModel.currentState().data == null) {
            viewModel.onAction(ProductDetailEditPriceAction.Init(args))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarStyle(16)
        super.onViewCreated(view, savedInstanceState)
        viewModel.signalEvents.observe(viewLifecycleOwner) {
            // Each event is consumed once, so a redelivery after view recreation does not signal
            // and pop a second time.
            it?.getContentIfNotHandled()?.let {
                // Signal the previous screen, then close this one
                findNavController().previousBackStackEntry?.savedStateHandle?.setSignal("visibility_edit_price")
                findNavController().popBackStack()
            }
        }
        val currentEntry = findNavController().currentBackStackEntry
        currentEntry?.savedStateHandle?.apply {
            // Owned by the view lifecycle, and each event is unwrapped only once.
            getLiveData<SignalEvent>("open_edit_price_dialog").observe(viewLifecycleOwner) {
                it.getContentIfNotHandled()?.let { viewModel.onAction(ProductDetailEditPriceAction.OpenEditDialog) }
            }
        }
        // Back press goes through the ViewModel instead of popping directly.
        setBackPressedHandler {
            viewModel.onAction(ProductDetailEditPriceAction.Close)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        val state = viewModel.state.collectAsState(EditPriceState())
        ProductDetailEditPriceScreen(
            viewState = state.value,
            onAction = viewModel::onAction
        )
    }

}
