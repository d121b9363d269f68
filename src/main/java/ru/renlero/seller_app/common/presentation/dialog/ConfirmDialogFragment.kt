/*
 * Renders a confirm dialog from a ConfirmData passed as a navigation argument. The title,
 * description and confirm label are resolved from string resource ids. A cancel button appears
 * only when ConfirmData carries one. The confirm and cancel listeners receive the fragment, and
 * the cancel one also receives the Button with its customKey. Close gets only the NavController.
 */
package ru.renlero.seller_app.common.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.BaseDialogFragment
import ru.renlero.seller_app.databinding.ConfirmDialogFragmentBinding

class ConfirmDialogFragment : BaseDialogFragment() {

    val args: ConfirmDialogFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ConfirmDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding() as ConfirmDialogFragmentBinding) {
            // These fields are resource ids, and getString throws Resources.NotFoundException for
            // an id that does not exist.
            titleText.setText(getString(args.confirmData.title))
            descriptionText.setText(getString(args.confirmData.description))
            confirmButton.setText(getString(args.confirmData.confirmButton.label))
            confirmButton.setOnClickListener(ConfirmClickListener(this@ConfirmDialogFragment))
            // With no cancel button this block is skipped, so cancelButton keeps its layout
            // visibility and gets no listener.
            args.confirmData.cancelButton?.let { button ->
                cancelButton.show()
                cancelButton.setText(getString(button.label))
                cancelButton.setOnClickListener(CustomButtonClickListener(button, this@ConfirmDialogFragment))
            }
            closeButton.setOnClickListener(ConfirmCloseClickListener(findNavController()))
        }
    }
}
