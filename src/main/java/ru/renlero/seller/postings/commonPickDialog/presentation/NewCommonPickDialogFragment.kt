/*
 * Hosts the pick dialog as a Compose dialog fragment backed by an injected view model. In onCreate
 * it passes the navigation arguments to that view model as an ArgumentsTaken action. The
 * composable body then collects the view model's state with lifecycle awareness and draws the
 * screen only once the state holds a dialog view object. Screen actions go back to the same view
 * model's onAction, and the base class gets that same instance through the viewModel override.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ui.layout.attr.injectViewModel
import component.PostingsComponentKey as PostingsComponentProvider
import app.posting.screen.CommonPickDialogScreen

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel

class NewCommonPickDialogFragment : ComposeDialogFragment<NewCommonPickViewState, NewCommonPickAction>() {

    private val pickViewModel: NewCommonPickViewModel by injectViewModel(PostingsComponentProvider)

    private val navArgs: ScreenArgs<CommonPickDialogScreen> by navArgs(CommonPickDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the content is composed, so the state can be filled from
        // the arguments.
        pickViewModel.onAction(NewCommonPickAction.ArgumentsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        val state by pickViewModel.stateFlow.collectAsStateWithLifecycle()
        // While newCommonPickDialogVO is null, the dialog composes no content.
        state.newCommonPickDialogVO?.let {
            NewCommonPickScreen(
                newCommonPickDialogVO = it,
                mode = state.mode,
                action = state.buttonAction,
                onAction = pickViewModel::onAction
            )
        }
    }

    /**
     * Returns the same injected instance, so the base class and the screen work on one shared
     * state.
     */
    override val viewModel: FlowViewModel<NewCommonPickViewState, NewCommonPickAction>
        get() = pickViewModel
}

@Preview
@Composable
private fun NewCommonPickPreview() {
    NewCommonPickScreenPreview()
}
