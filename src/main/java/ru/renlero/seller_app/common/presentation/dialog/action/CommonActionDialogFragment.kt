/*
 * Shows a dialog whose title, description, action label, progress and error views follow the view
 * state of CommonActionViewModel, and closes itself when that view model sends a signal. The view
 * model is built with a factory taken from the app component in the constructor, and gets the
 * navigation arguments in onCreate. In onViewCreated the fragment observes both LiveData streams
 * and then wires the action and close buttons.
 */
package ru.renlero.seller_app.common.presentation.dialog.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import ej.CommonActionDialogBinding
import qi.AppComponentHolder
import ri.AppComponentImpl
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.BaseDialogFragment

class CommonActionDialogFragment : BaseDialogFragment() {

    private val navArgs by navArgs<CommonActionArgs>()

    private val viewModel by viewModels<CommonActionViewModel> { viewModelFactory }

    init {
        // This runs at construction, so viewModelFactory is set before the viewModels lazy
        // delegate first asks for it.
        viewModelFactory = (AppComponentHolder.appComponent as AppComponentImpl).viewModelFactoryProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is lateinit, and the view model's screenName and onInit read arguments.key, so
        // any read before this assignment throws UninitializedPropertyAccessException.
        viewModel.arguments = navArgs
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
                viewState ?: return@observe
                with(binding as CommonActionDialogBinding) {
                    // Loading hides the action button and description and shows the progress; for
                    // example, with isLoading false and isError true, the progress is gone, the
                    // button stays visible with the reload label, and the error views are shown.
                    progress.isGone = !viewState.isLoading
                    actionButton.isGone = viewState.isLoading
                    errorImage.isVisible = viewState.isError
                    errorCaptionText.isVisible = viewState.isError
                    if (viewState.isError) {
                        errorCaptionText.text = getString(R.string.error_app_unknown)
                        actionButton.text = getString(R.string.error_reload_failed_action_label)
                    }
                    descriptionText.isGone = viewState.isLoading || viewState.isError
                    // Texts are applied only in the idle state, so a loading or error state keeps
                    // whatever title was shown before.
                    if (!viewState.isLoading && !viewState.isError) {
                        viewState.texts?.let { texts ->
                            titleText.text = getString(texts.titleRes)
                            descriptionText.text = getString(texts.descriptionRes)
                            actionButton.text = getString(texts.actionLabelRes)
                        }
                    }
                }
            }
            signalLiveData.observe(viewLifecycleOwner) { event ->
                event ?: return@observe
                // Navigation happens only when consume() returns non-null, so an event that has
                // already been consumed does not close the dialog again.
                event.consume() ?: return@observe
                findNavController().navigateUp()
            }
        }
        // The casts rely on createBinding always returning a CommonActionDialogBinding.
        with(binding as CommonActionDialogBinding) {
            actionButton.setOnClickListener(ActionButtonListener(viewModel))
            closeButton.setOnClickListener(CloseButtonListener(this@CommonActionDialogFragment))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = CommonActionDialogBinding.bind(inflater.inflate(R.layout.common_action_dialog, container, false))

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
