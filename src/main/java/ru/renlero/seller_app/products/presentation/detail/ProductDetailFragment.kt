/*
 * Hosts the product detail Compose screen and links it to ProductDetailViewModel. onCreate hands
 * the navigation arguments to the view model. ScreenWrapper then renders the collected state and
 * sends user actions back through onAction. onViewCreated turns back presses into an action. It
 * also observes three savedStateHandle keys on the current back stack entry, so results written by
 * the edit screens reach the view model as calls or actions.
 */
package ru.renlero.seller_app.products.presentation.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.common.util.setOnBackPressedListener
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager

class ProductDetailFragment(
    appViewModelFactory: AppViewModelFactory,
    private val featureManager: FeatureManager
) : ComposeFragment<ProductDetailViewState, ProductDetailAction>() {

    /**
     * The view model comes from the injected factory and is scoped to this fragment, so it
     * outlives configuration changes.
     */
    override val viewModel: ProductDetailViewModel by viewModels { appViewModelFactory }
    private val args by navArgs<ProductDetailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on each onCreate, so a recreated fragment passes its arguments again to the
        // retained view model.
        viewModel.arguments = args
    }

    @Composable
    override fun ScreenWrapper() {
        // Until the state flow emits, the screen renders a default ProductDetailViewState.
        val productDetailState by viewModel.state.collectAsState(ProductDetailViewState())
        // The flag is read on every recomposition of ScreenWrapper rather than remembered, so a
        // changed flag shows on the next recomposition.
        val editMediaToggleEnabled = featureManager.isEnabled(FeatureFlag.EDIT_MEDIA_TOGGLE)
        ProductDetailScreen(
            state = productDetailState,
            handleAction = viewModel::onAction,
            editMediaToggleEnabled = editMediaToggleEnabled
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressedListener { viewModel.onAction(ProductDetailAction.BackPressed) }

        // Results of the edit screens arrive through the current back stack entry
        val leftoversEntry = findNavController().currentBackStackEntry
        // Keys must match the ones the edit screens write; observation stops with this fragment's
        // view lifecycle.
        leftoversEntry?.savedStateHandle?.getLiveData<SignalEvent>(
            "visibility_edit_leftovers"
        )?.observe(viewLifecycleOwner, EditLeftoversObserver(viewModel))

        // Nothing changes navigation between these lookups, so each returns the same entry. A null
        // entry or handle silently skips that observer.
        val updateEntry = findNavController().currentBackStackEntry
        updateEntry?.savedStateHandle?.getLiveData<SignalEvent>(
            "update_after_edit"
        )?.observe(
            viewLifecycleOwner,
            Observer {
                // Only non-null content triggers a refresh. Its value is ignored, and Updated is
                // always sent with true.
                it.getContentIfNotHandled()?.let { viewModel.onAction(ProductDetailAction.Updated(true)) }
            }
        )

        // Unlike the update key, this result keeps its Boolean and passes it to
        // onGetEditPriceEvent.
        val priceEntry = findNavController().currentBackStackEntry
        priceEntry?.savedStateHandle?.getLiveData<SignalEvent>(
            "visibility_edit_price"
        )?.observe(viewLifecycleOwner, EditPriceObserver(viewModel))
    }
}
