/*
 * Hosts the arbitration Compose screen in an Android fragment. The view model comes from the
 * component's provider map. A file picker launcher is registered up front and handed to the
 * screen, and a successful pick returns to the view model as a HandleUri event. Back presses and
 * screen actions all go through viewModel.onAction, and the screen redraws from the view model's
 * state flow.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import component.PostingsComponentKey
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ui.layout.attr.ComponentStore
import viewmodel.ComponentBase
import viewmodel.MapViewModelFactory

class ArbitrationFragment : ComposeFragment<ArbitrationViewState, ArbitrationEvent>() {

	// View model is built by the factory of the component resolved for this fragment
	override val viewModel: ArbitrationViewModel by viewModels {
		// The cast throws if the resolved component is not a ComponentBase; this runs only on
		// first view model access.
		MapViewModelFactory(
			(ComponentStore.get(this, PostingsComponentKey) as ComponentBase).viewModelProviders()
		)
	}

	/**
	 * Results are registered in a property initializer because the AndroidX Activity Result API
	 * requires registration before the fragment is started.
	 */
	private val filePickerLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// Cancelled picks, and results with no Intent or no URI, are dropped without
				// notice. Only RESULT_OK with a URI reaches the view model.
				result.data?.data?.let { uri ->
					viewModel.onAction(ArbitrationEvent.HandleUri(uri))
				}
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Back presses are forwarded to the view model as OnBackClicked.
		addBackPressedCallback {
			viewModel.onAction(ArbitrationEvent.OnBackClicked)
		}
	}

	/**
	 * collectAsState recomposes the screen on each state flow emission, so ArbitrationScreen
	 * always receives the latest state.
	 */
	@Composable
	override fun ScreenWrapper() = ArbitrationScreen(
		state = viewModel.stateFlow.collectAsState().value,
		onAction = viewModel::onAction,
		launcher = filePickerLauncher
	)
}

@Composable
fun ArbitrationFragmentPreview() {
	ArbitrationScreenPreview()
}
