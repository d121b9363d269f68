/*
 * Shows the posting cancellation sheet. It builds its view binding by hand, picks a dialog mode
 * from the navigation arguments, asks the view model to load cancel reasons, and redraws itself
 * from each view state the view model publishes. The view model holds the shared state (arguments,
 * viewState, chosen reason and comment); the fragment writes into it and calls loadCancelReasons,
 * submitCancellation or partialCancel. CANCEL and CONFIRMATION_ARBITRATION submit at once, while
 * PARTIAL first moves to CONFIRMATION_PARTIAL, where a later press calls partialCancel.
 */
package ru.renlero.seller_app.postings.presentation.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.CancelPostingDialogBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.view.InputRadioButtonGroup
import ru.renlero.seller_app.common.util.hideKeyboard
import ru.renlero.seller_app.core.base.BaseFragment2

class CancelPostingDialogFragment :
    BaseFragment2<CancelPostingDialogBinding, CancelPostingDialogViewModel>() {

    /**
     * Built with viewModelFactory and scoped to this fragment through viewModels, so its state
     * outlives recreation of the fragment's view.
     */
    override val viewModel: CancelPostingDialogViewModel by viewModels { viewModelFactory }
    private val navArgs: CancelPostingDialogArgs by navArgs()

    /**
     * Looks up each required child by id in a fixed order. If one is absent, the method throws a
     * NullPointerException naming that id's resource, so a layout that drops or renames a view
     * fails at inflation. The root must be a ConstraintLayout, or the cast in the constructor call
     * throws ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CancelPostingDialogBinding {
        val view = inflater.inflate(
            R.layout.posting_cancel_dialog_fragment,
            container,
            false
        )
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.cancel_button
        // run is inline, so the plain return inside it leaves createBinding with the binding,
        // while return@run only leaves the block. missingId is advanced before each lookup, so on
        // exit it holds the failed id; for example, a missing progress view leaves it at
        // R.id.progress.
        run {
            val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancel_button)
                ?: return@run
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
                ?: return@run
            missingId = R.id.contextConstraint
            val contextConstraint = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contextConstraint)
                ?: return@run
            missingId = R.id.contextScroll
            val contextScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.contextScroll)
                ?: return@run
            missingId = R.id.descriptionText
            val descriptionText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.descriptionText)
                ?: return@run
            missingId = R.id.errorCaptionText
            val errorCaptionText = ViewBindings.findChildViewById<TextView>(view, R.id.errorCaptionText)
                ?: return@run
            missingId = R.id.errorImage
            val errorImage = ViewBindings.findChildViewById<ImageView>(view, R.id.errorImage)
                ?: return@run
            missingId = R.id.list
            val list = ViewBindings.findChildViewById<InputRadioButtonGroup>(view, R.id.list)
                ?: return@run
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                ?: return@run
            missingId = R.id.retryButton
            val retryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.retryButton)
                ?: return@run
            missingId = R.id.swipeIndicatorView
            val swipeIndicatorView = ViewBindings.findChildViewById<View>(view, R.id.swipeIndicatorView)
                ?: return@run
            missingId = R.id.titleText
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
                ?: return@run
            return CancelPostingDialogBinding(
                view as ConstraintLayout,
                cancelButton,
                closeButton,
                contextConstraint,
                contextScroll,
                descriptionText,
                errorCaptionText,
                errorImage,
                list,
                progress,
                retryButton,
                swipeIndicatorView,
                titleText
            )
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The navigation arguments and the initial dialog type are put into the view model before
     * loadCancelReasons is called. The load starts here, once per fragment creation, not when the
     * view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.arguments = navArgs
        // ARBITRATION goes straight to its confirmation mode, and any cancel type other than the
        // three listed falls back to CANCEL.
        viewModel.viewState = when (navArgs.cancelType) {
            CancelType.CANCEL ->
                viewModel.viewState.copy(dialogType = CancelPostingDialogViewState.DialogType.CANCEL)
            CancelType.PARTIAL ->
                viewModel.viewState.copy(
                    dialogType = CancelPostingDialogViewState.DialogType.PARTIAL
                )
            CancelType.ARBITRATION ->
                viewModel.viewState.copy(
                    dialogType = CancelPostingDialogViewState.DialogType.CONFIRMATION_ARBITRATION
                )
            else -> viewModel.viewState.copy(dialogType = CancelPostingDialogViewState.DialogType.CANCEL)
       }

        viewModel.loadCancelReasons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Closing goes through the activity's back handling.
            closeButton.setOnClickListener { requireActivity().onBackPressed() }
            // This button does not set a reason itself. It submits with whatever cancelReasonId
            // and cancelComment the view model already holds; in CONFIRMATION_PARTIAL that is the
            // reason stored on the previous step.
            cancelButton.setOnClickListener {
                if (viewModel.viewState.dialogType == CancelPostingDialogViewState.DialogType.CONFIRMATION_PARTIAL) {
                    viewModel.partialCancel()
                } else {
                    viewModel.submitCancellation()
                }
            }
            // Retry reruns the same reason load that onCreate started.
            retryButton.setOnClickListener { viewModel.loadCancelReasons() }

            // The list's own button reports the chosen reason and comment to onButtonClicked.
            list.setOnCurrentItemChangeListener(SelectionChangeListener(this@CancelPostingDialogFragment, binding))
            list.setTextWatcher(InputWatcher(binding))
            list.setOnButtonClickCallback(::onButtonClicked)

            // Null states are skipped, so the views keep their last rendering until a non-null
            // state arrives.
            viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
                if (viewState != null) renderFunc(viewState)
            }
        }
    }

    /**
     * The keyboard is hidden first because the comment may still be in focus. The reason and
     * comment are stored before acting, so a later press of cancelButton reuses them. A null
     * reason becomes DEFAULT_REASON_ID and a null comment becomes an empty string.
     */
    private fun onButtonClicked(reasonId: Int?, comment: String?) {
        hideKeyboard(binding.root)
        viewModel.run {
            this.cancelReasonId = reasonId ?: DEFAULT_REASON_ID
            this.cancelComment = comment ?: ""
        }
        when(viewModel.viewState.dialogType) {
            CancelPostingDialogViewState.DialogType.CANCEL,
            CancelPostingDialogViewState.DialogType.CONFIRMATION_ARBITRATION -> viewModel.submitCancellation()
            // The first press only switches to the confirmation mode, which renderFunc draws as a
            // confirmation screen. The next press, in CONFIRMATION_PARTIAL, calls partialCancel.
            CancelPostingDialogViewState.DialogType.PARTIAL ->
                    viewModel.viewState = viewModel.viewState.copy(
                        dialogType = CancelPostingDialogViewState.DialogType.CONFIRMATION_PARTIAL
                    )
            CancelPostingDialogViewState.DialogType.CONFIRMATION_PARTIAL -> viewModel.partialCancel()
        }
    }

    /**
     * Applies the whole state on every emission. Loading, error and content areas are toggled
     * independently: for example, isError true shows the error image, caption and retry button
     * while the scroll area stays hidden.
     */
    private fun renderFunc(viewState: CancelPostingDialogViewState) {
        binding.progress.isVisible = viewState.isLoading
        // The content shows only when the state is neither loading, failed nor successful.
        binding.contextScroll.isVisible = !viewState.isLoading &&
                !viewState.isError &&
                !viewState.isSuccess
        // Items are reset on every state, including modes where the list is hidden.
        binding.list.setItems(viewState.cancelReasons)
        binding.errorCaptionText.isVisible = viewState.isError
        binding.errorImage.isVisible = viewState.isError
        binding.retryButton.isVisible = viewState.isError
        // List visibility and the button label changed in the confirmation branches are not set
        // back by the other branches.
        when (viewState.dialogType) {
            CancelPostingDialogViewState.DialogType.CANCEL -> {
                //по умолчанию
            }
            CancelPostingDialogViewState.DialogType.CONFIRMATION_PARTIAL -> {
                binding.list.isVisible = false

                binding.titleText.text =
                    getString(R.string.posting_cancel_dialog_title_for_particle_cancel)
                binding.descriptionText.text =
                    getString(R.string.posting_cancel_dialog_success_message_for_particle_cancel)
                binding.cancelButton.text =
                    getString(R.string.posting_cancel_dialog_button_label_for_particle_cancel)
            }
            CancelPostingDialogViewState.DialogType.CONFIRMATION_ARBITRATION -> {
                binding.list.isVisible = false

                binding.titleText.text =
                    getString(R.string.posting_cancel_dialog_title_for_arbitration)
                binding.descriptionText.text =
                    getString(R.string.posting_cancel_dialog_description_for_arbitration)
                binding.cancelButton.text =
                    getString(R.string.posting_cancel_dialog_button_label_for_arbitration)
                // The other modes leave the button's enabled state to whatever last set it.
                binding.cancelButton.isEnabled = true
            }
            // The list stays visible so a reason can be picked; only the title and description are
            // replaced.
            CancelPostingDialogViewState.DialogType.PARTIAL -> {
                binding.titleText.text =
                    getString(R.string.posting_cancel_dialog_title_for_particle_cancel)
                binding.descriptionText.text =
                    getString(R.string.posting_cancel_dialog_description_for_particle_cancel)
            }
        }
    }

    companion object {
        /**
         * Sent as the reason id when the list reports no selected reason.
         */
        private const val DEFAULT_REASON_ID = 401
    }
}
