/*
 * Dialog fragment that shows the brand selection screen in Compose. It gets its view model from a
 * factory built from the resolved component. It collects the view model's state flow into Compose
 * state and re-renders the screen on each new value. User actions go straight to the view model.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import com.google.android.play.core.appupdate.UiHelpers
import injection.ComponentResolver
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

internal class AlnoNorBrandsDialogFragment :
	ComposeDialogFragment<AlnoNorBrandsViewState, BrandsSelectionAction>() {
	// The factory is built from the view model providers of the component resolved for this fragment
	override val viewModel: AlnoNorBrandsViewModel by viewModels {
		ViewModelFactory(
			(ComponentResolver.Default.resolve(this, UiHelpers.advertisingComponentKey) as ViewModelComponent).viewModelProviders(),
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Keyboard observation starts only after the base class has set up the view.
		observeKeyboard()
	}

	@Composable
	override fun Content() {
		// Each new state emitted by the flow triggers recomposition with that state.
		val state by viewModel.stateFlow.collectAsState()
		AlnoNorBrandsScreen(
			state = state,
			modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
			onAction = viewModel::onAction,
		)
	}
}
