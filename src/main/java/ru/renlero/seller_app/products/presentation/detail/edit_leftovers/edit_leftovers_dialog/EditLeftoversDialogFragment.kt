/*
 * Shows the leftovers-editing dialog as a Compose dialog fragment. The view model comes from the
 * injected factory, and the base class gets the same instance through getViewModel. Screen actions
 * from StatusDescriptionScreen are sent on to that view model as close or navigate calls. Window
 * styling is applied only after the view has been created.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_leftovers.edit_leftovers_dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.common.util.ColorUtil
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.edit_leftovers_dialog.EditLeftoversDialogAction
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.edit_leftovers_dialog.EditLeftoversDialogViewModel
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.edit_leftovers_dialog.EditLeftoversDialogState
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.edit_leftovers_dialog.StatusDescriptionScreen

internal class EditLeftoversDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeDialogFragment<EditLeftoversDialogState, EditLeftoversDialogAction>() {

    /**
     * The viewModels delegate creates this lazily on first access, using the factory passed to the
     * constructor.
     */
    private val viewModel by viewModels<EditLeftoversDialogViewModel> { appViewModelFactory }

    @Composable
    override fun ScreenContent() {
        // Each action from the screen maps to exactly one view model call.
        StatusDescriptionScreen(onAction = {
            when (it) {
                EditLeftoversDialogAction.Close -> viewModel.close()
                EditLeftoversDialogAction.OpenDialog -> viewModel.navigate("open_edit_leftovers_dialog")
            }
        })
    }

    /**
     * This returns the same delegated instance that the action handlers use, so the base class and
     * the screen share one view model.
     */
    override fun getViewModel(): FlowViewModel<EditLeftoversDialogState, EditLeftoversDialogAction> = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the fragment's view and dialog window already
        // exist when styling is applied.
        ColorUtil.applyWindowStyle(this, 16)
    }
}
