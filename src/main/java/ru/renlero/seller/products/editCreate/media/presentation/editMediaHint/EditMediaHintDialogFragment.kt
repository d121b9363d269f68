/*
 * Hosts the media hint screen in a Compose dialog and passes its lifecycle and input to
 * EditMediaHintViewModel as actions. Arguments go in from onCreate and back presses from
 * onViewCreated. The composed widget renders the view model's state flow and sends its own events
 * back through onAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets.EditMediaHintScreen as EditMediaHintScreenWidget
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import app.screens.EditMediaHintScreen

class EditMediaHintDialogFragment : ComposeDialogFragment<EditMediaHintViewState, EditMediaHintAction>() {

    override val viewModel: EditMediaHintViewModel by injectViewModel()

    private val navArgs: NavArgs<EditMediaHintScreen> by navArgs(EditMediaHintScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent before the view exists, so isVideo and the validation attributes are already in the
        // state when the widget first draws.
        viewModel.onAction(EditMediaHintAction.OnArgsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses close the dialog through the view model's router.
        addBackPressedCallback { viewModel.onAction(EditMediaHintAction.OnCloseClicked) }
    }

    @Composable
    override fun ScreenWrapper() {
        EditMediaHintScreenWidget(
            CoreHelpers.collectAsState(viewModel.stateFlow).value,
            viewModel::onAction,
        )
    }
}
