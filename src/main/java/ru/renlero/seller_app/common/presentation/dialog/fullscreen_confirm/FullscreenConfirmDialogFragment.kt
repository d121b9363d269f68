/*
 * Shows a Compose confirmation dialog built from the navigation argument data and reports the
 * user's choice to the previous back-stack entry. Confirm and cancel each pop this dialog and
 * write a result key into that entry's saved state handle, using the button's customKey or a
 * default. Back only pops, so no result is set in that case.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import databinding.FragmentFullscreenConfirmBinding
import ru.renlero.seller_app.chats.presentation.chat.setResult
import ru.renlero.seller_app.common.presentation.compose.widgets.confirmDialog
import ru.renlero.seller_app.core.base.BaseDialogFragment
import ru.renlero.uikit.theme.OzonTheme

class FullscreenConfirmDialogFragment : BaseDialogFragment() {
    /**
     * Read lazily from the navigation arguments; its data carries the texts, buttons and result
     * keys.
     */
    private val args: FullscreenConfirmArgs by navArgs()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentFullscreenConfirmBinding.inflate(inflater, container, false).apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed, so
            // it is released together with the fragment view.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                OzonTheme {
                    // With customKey null, confirm sends "confirm"; with customKey "delete", it
                    // sends "delete". The handle is captured before popBackStack because after the
                    // pop, previousBackStackEntry refers to a different entry.
                    confirmDialog(
                        data = args.data,
                        onConfirm = {
                            val key = args.data.confirmButton.customKey ?: "confirm"
                            // Take the handle before popping, then deliver the result to it
                            val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
                            findNavController().popBackStack()
                            savedStateHandle?.setResult(key)
                        },
                        onCancel = {
                            val key = args.data.cancelButton.customKey ?: "cancel"
                            val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
                            findNavController().popBackStack()
                            savedStateHandle?.setResult(key)
                        },
                        onBackClick = {
                            findNavController().popBackStack()
                        },
                    )
                }
            }
        }
}
