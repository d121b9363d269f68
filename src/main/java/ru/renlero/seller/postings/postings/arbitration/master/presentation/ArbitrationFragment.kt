package ru.renlero.seller.postings.postings.arbitration.master.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import injection.ComponentStore
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import scope.InjectionScope
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class ArbitrationFragment : ComposeFragment<ArbitrationViewState, ArbitrationAction>() {

	// View model is built by the factory of the component resolved for this fragment
	override val viewModel: ArbitrationViewModel by run {
		// The store owner is this fragment, so the view model lives in the fragment's own view
		// model store.
		val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
		createViewModelLazy(
			ArbitrationViewModel::class,
			{ owner.value.viewModelStore },
			{
				(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
					?: CreationExtras.Empty
			},
			{
				// The cast throws if the resolved component is not a ViewModelComponent; this runs
				// only on first view model access.
				val component = ComponentStore.resolver.resolve(this, InjectionScope.DEFAULT) as ViewModelComponent
				ViewModelFactory(component.viewModelProviders())
			}
		)
	}

	/**
	 * Registered as a property initializer so it happens before the fragment is started; cancelled
	 * picks or results without a URI are ignored.
	 */
	private val filePickerLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				result.data?.data?.let { uri ->
					viewModel.onAction(ArbitrationAction.HandleUri(uri))
				}
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Back presses go to the view model instead of the default back handling.
		addBackPressedCallback {
			viewModel.onAction(ArbitrationAction.OnBackClicked)
		}
	}

	@Composable
	override fun ScreenWrapper() = ArbitrationScreen(
		state = viewModel.stateFlow.collectAsState().value,
		onHandleAction = viewModel::onAction,
		filePickerLauncher = filePickerLauncher
	)
}

@Composable
fun ArbitrationFragmentPreview() {
	ArbitrationScreenPreview()
}
