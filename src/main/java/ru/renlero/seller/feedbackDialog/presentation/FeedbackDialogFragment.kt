/*
 * Hosts the feedback sheet as a Compose dialog. Every row or close tap the screen reports goes to
 * the view model, which has Unit state.
 */
package ru.renlero.seller.feedbackDialog.presentation

import androidx.compose.runtime.Composable
import app.di.menu.MenuComponentKey
import ru.renlero.seller.feedbackDialog.presentation.widgets.FeedbackDialogScreen
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel

/** The feedback sheet (key `feedback.FeedbackDialog`), its view model from the menu's component. */
class FeedbackDialogFragment : ComposeDialogFragment<Unit, FeedbackDialogAction>() {

    override val viewModel by injectViewModel<FeedbackDialogViewModel>(MenuComponentKey)

    @Composable
    override fun ScreenWrapper() {
        // The screen receives only the action callback: with Unit state there is nothing to
        // collect.
        FeedbackDialogScreen(viewModel::onAction)
    }
}
