/*
 * Hosts the product-info editing screen in a fragment and connects it to its view model. On
 * creation it passes the navigation arguments to the view model, then either loads data or, for a
 * self-employed company, only marks the state as loading. The Compose wrapper collects the state
 * flow into the screen and sends user actions back to the view model. After the view is created,
 * it listens on the current back stack entry's saved state for a signal that closes the view
 * model.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.common.util.ColorUtil
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.SignalEvent

class EditProductInfoFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<EditProductViewState, EditProductInfoAction>() {

    /**
     * The view model comes from the injected factory and is scoped to this fragment.
     */
    override val viewModel by viewModels<EditProductInfoViewModel> { appViewModelFactory }

    private val navArgs: EditProductInfoFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are set on every onCreate, before the branch that may call loadData.
        viewModel.arguments = navArgs
        // A null company counts as not self-employed and loads normally. Otherwise nothing is
        // loaded, and isLoading makes the screen show only Close.
        if (viewModel.repository.company.value?.isSelfEmployed == true) {
            viewModel.setState(viewModel.state().copy(isLoading = true))
            return
        }
        viewModel.loadData()
    }

    @Composable
    override fun ScreenWrapper() {
        // The default EditProductViewState is shown until the flow emits its first value.
        val state by viewModel.state.collectAsState(EditProductViewState())
        EditProductInfoScreen(
            state,
            viewModel::onAction
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ColorUtil.setStatusBarColor(this, 16)
        ColorUtil.setNavigationBarColor(this) { viewModel.onAction(EditProductInfoAction.Back) }
        super.onViewCreated(view, savedInstanceState)
        // If there is no current entry, no observer is registered. The observer follows the
        // entry's lifecycle, not the view's.
        val entry = findNavController().currentBackStackEntry
        entry?.savedStateHandle
            ?.getLiveData<SignalEvent>("open_edit_product_info_dialog")
            ?.observe(
                entry,
                DialogSignalObserver(viewModel)
            )
    }

    class DialogSignalObserver(
        private val model: EditProductInfoViewModel
    ) : Observer<Any> {

        override fun onChanged(value: Any) {
            // Signals with a null value are ignored, and any other value closes the view model.
            if ((value as SignalEvent).value == null) return
            model.close()
        }
    }
}
