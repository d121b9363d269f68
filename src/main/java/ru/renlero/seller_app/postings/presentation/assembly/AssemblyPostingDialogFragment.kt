/*
 * Runs one assembly-related action for a posting, chosen by the navigation arguments, and shows
 * its progress, result or error in a dialog. onCreate gives the arguments and the context to the
 * view model and starts the action that matches the type's ordinal. onViewCreated wires four
 * buttons to listener objects and renders each view state. It also reacts to consumed signal
 * events by either printing a mark or rebuilding the view state. inflateBinding looks up each
 * required child by hand and fails with the resource name of the first one that is absent.
 */
package ru.renlero.seller_app.postings.presentation.assembly

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import databinding.FragmentPostingAssemblyDialogBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.NumericParser
import ru.renlero.seller_app.core.base.BaseFragment2
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import views.ViewLookup

class AssemblyPostingDialogFragment : BaseFragment2<AssemblyPostingViewModel>() {

    override val viewModel by viewModels<AssemblyPostingViewModel> { viewModelFactory }

    private val navArgs by navArgs<AssemblyPostingArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments and the context are both set before the branch below starts any view model
        // work.
        viewModel.arguments = navArgs
        // requireContext throws if the fragment is not attached; during onCreate it is attached,
        // so this returns the host context.
        val context = requireContext()
        viewModel.activityContext = context

        // Branches follow the declaration order of AssemblyType
        when (navArgs.type.ordinal) {
            // Ordinal 3 starts no call of its own. It builds the view state directly from
            // viewState8, passing whether POSTING_DELIVERY_OLD is enabled.
            3 -> viewModel.viewState =
                viewModel.viewState8.toViewState(viewModel.featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD))
            // Ordinals 4 and 5 share the same call.
            4, 5 -> viewModel.changePostingArbitrationStatus()
            // Ordinal 7 fetches the marking. Every other ordinal, such as 0, 1, 2, 6 or any above
            // 7, assembles viewModel.postings.
            7 -> viewModel.getMarking()
            else -> viewModel.assemblePosting(viewModel.postings)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewAttached()

        // The cast matches what inflateBinding produces, because that method either returns this
        // binding class or throws.
        with(binding as FragmentPostingAssemblyDialogBinding) {
            actionButton.setOnClickListener(AssemblyPostingActionClickListener(viewModel))
            retryButton.setOnClickListener(RetryClickListener(viewModel))
            // The close listener gets the fragment itself, while the other three listeners get the
            // view model.
            closeButton.setOnClickListener(CloseClickListener(this@AssemblyPostingDialogFragment))
            cancelButton.setOnClickListener(CancelClickListener(viewModel))
            // Every emission rewrites all visibilities and texts, so each state has to describe
            // the whole screen. A null state is skipped.
            viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
                state?.let { viewState ->
                    progress.isVisible = viewState.isLoading
                    retryButton.isVisible = viewState.retryButtonVisible
                    errorCaptionText.isVisible = viewState.errorCaptionVisible
                    errorImage.isVisible = viewState.errorImageVisible
                    descriptionText.isVisible = viewState.descriptionVisible
                    iconImage.isVisible = viewState.iconVisible
                    actionButton.isVisible = viewState.actionButtonVisible
                    cancelButton.isVisible = viewState.cancelButtonVisible

                    // The caption text is set even while the caption is hidden.
                    errorCaptionText.text = viewState.errorCaptionText

                    // A description resource is resolved to a string and passed through
                    // NumericParser.toSpanned. With no resource, the text is cleared instead.
                    descriptionText.text = viewState.descriptionRes
                        ?.let { NumericParser.toSpanned(getString(it)) }
                    // Centering is applied again on every emission.
                    descriptionText.gravity = Gravity.CENTER_HORIZONTAL

                    // A null resource clears the button or title text instead of calling
                    // getString.
                    actionButton.text = viewState.actionButtonRes?.let(::getString)
                    titleText.text = viewState.titleRes?.let(::getString)
                }
            }
        }

        // An event acts only when consume() returns non-null; when it returns null, nothing
        // happens.
        viewModel.signalEvents.observe(viewLifecycleOwner) { signalEvent ->
            signalEvent?.consume()?.let {
                // The type is read from viewModel.arguments, which onCreate set. PRINT_MARK prints
                // the mark. Any other type rebuilds the view state from viewState8, using the same
                // feature flag check as ordinal 3 in onCreate.
                when (viewModel.arguments.type) {
                    AssemblyType.PRINT_MARK -> {
                        viewModel.printMark()
                    }
                    else -> {
                        viewModel.viewState =
                            viewModel.viewState8.toViewState(viewModel.featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD))
                    }
                }
            }
        }
    }

    // Binds the views by hand and reports the first one that is missing
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): j2.a_2 {
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // params and the root is the layout's own top view.
        val view = inflater.inflate(R.layout.posting_assembly_dialog_fragment, container, false)
        // missingId is advanced just before each lookup, so it always names the lookup in
        // progress. For example, if errorImage is absent, the five lookups before it succeed and
        // missingId is R.id.errorImage when its lookup returns null. The later lookups are then
        // skipped, and the message names errorImage.
        var missingId = R.id.actionButton
        val actionButton = ViewLookup.findChild(view, R.id.actionButton) as MaterialButton?
        if (actionButton != null) {
            missingId = R.id.cancelButton
            val cancelButton = ViewLookup.findChild(view, R.id.cancelButton) as MaterialButton?
            if (cancelButton != null) {
                missingId = R.id.closeButton
                val closeButton = ViewLookup.findChild(view, R.id.closeButton) as ImageButton?
                if (closeButton != null) {
                    missingId = R.id.descriptionText
                    val descriptionText = ViewLookup.findChild(view, R.id.descriptionText) as TextView?
                    if (descriptionText != null) {
                        missingId = R.id.errorCaptionText
                        val errorCaptionText = ViewLookup.findChild(view, R.id.errorCaptionText) as TextView?
                        if (errorCaptionText != null) {
                            missingId = R.id.errorImage
                            val errorImage = ViewLookup.findChild(view, R.id.errorImage) as ImageView?
                            if (errorImage != null) {
                                missingId = R.id.iconImage
                                val iconImage = ViewLookup.findChild(view, R.id.iconImage) as AppCompatImageView?
                                if (iconImage != null) {
                                    missingId = R.id.progress
                                    val progress = ViewLookup.findChild(view, R.id.progress) as ProgressBar?
                                    if (progress != null) {
                                        missingId = R.id.retryButton
                                        val retryButton = ViewLookup.findChild(view, R.id.retryButton) as MaterialButton?
                                        if (retryButton != null) {
                                            missingId = R.id.swipeIndicatorView
                                            // swipeIndicatorView is kept without a cast, as
                                            // whatever type findChild returns.
                                            val swipeIndicatorView = ViewLookup.findChild(view, R.id.swipeIndicatorView)
                                            if (swipeIndicatorView != null) {
                                                missingId = R.id.titleText
                                                val titleText = ViewLookup.findChild(view, R.id.titleText) as TextView?
                                                if (titleText != null) {
                                                    // The root is cast to ScrollView, so the layout's
                                                    // top view has to be one; the children are passed in
                                                    // the binding constructor's order.
                                                    return FragmentPostingAssemblyDialogBinding(
                                                        view as ScrollView,
                                                        actionButton,
                                                        cancelButton,
                                                        closeButton,
                                                        descriptionText,
                                                        errorCaptionText,
                                                        errorImage,
                                                        iconImage,
                                                        progress,
                                                        retryButton,
                                                        swipeIndicatorView,
                                                        titleText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName turns the id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
