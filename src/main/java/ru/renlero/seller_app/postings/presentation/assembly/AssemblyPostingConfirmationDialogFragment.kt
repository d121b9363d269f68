/*
 * Shows a confirmation dialog for posting assembly, with its title, description and buttons chosen
 * from the navigation arguments. onCreate gives the arguments to the view model and builds a state
 * through the view model's state factory, picking the variant by the type's ordinal. onViewCreated
 * wires the three buttons to listener objects and renders each state the view model publishes.
 * inflateBinding looks up each required child by hand and fails with the resource name of the
 * first one that is absent.
 */
package ru.renlero.seller_app.postings.presentation.assembly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import databinding.FragmentPostingAssemblyConfirmationDialogBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.BaseFragment2
import android.widget.ImageButton
import android.widget.TextView
import views.ViewLookup

class AssemblyPostingConfirmationDialogFragment : BaseFragment2<AssemblyPostingConfirmationViewModel>() {

    override val viewModel by viewModels<AssemblyPostingConfirmationViewModel> { viewModelFactory }

    private val navArgs by navArgs<AssemblyPostingConfirmationArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are stored before any state is chosen, so the view model already holds
        // them when onViewCreated later calls onViewAttached.
        viewModel.args = navArgs

        // Branches follow the declaration order of the confirmation type
        val states = when (navArgs.type.ordinal) {
            // Ordinal 0 is the split variant, where the split button is shown and given a label.
            // Ordinal 1 passes no split label and splitVisible false, so the observer below hides
            // splitButton and clears its text. Any other ordinal falls back to createDefault.
            0 -> viewModel.stateFactory.create(
                titleRes = R.string.posting_assembly_dialog_split_title,
                descriptionRes = R.string.posting_assembly_dialog_description_split_label,
                buttonRes = R.string.posting_assembly_dialog_button_label,
                splitButtonRes = R.string.posting_assembly_success_dialog_split_button_label,
                splitVisible = true
            )
            1 -> viewModel.stateFactory.create(
                titleRes = R.string.posting_assembly_dialog_title_for_splitted,
                descriptionRes = R.string.posting_assembly_dialog_description_label_for_splitted,
                buttonRes = R.string.posting_assembly_dialog_button_label_for_splitted,
                splitButtonRes = null,
                splitVisible = false
            )
            else -> viewModel.stateFactory.createDefault()
        }

        // The chosen state is assigned in onCreate, so it is in place before the view and its
        // observer exist.
        viewModel.state = states
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewAttached()

        // The cast matches what inflateBinding produces, because that method either returns this
        // binding class or throws.
        with(binding as FragmentPostingAssemblyConfirmationDialogBinding) {
            assemblyButton.setOnClickListener(AssemblyPostingClickListener(viewModel))
            splitButton.setOnClickListener(SplitClickListener(viewModel))
            // The close listener gets the fragment itself, not the view model.
            closeButton.setOnClickListener(ConfirmationCloseClickListener(this@AssemblyPostingConfirmationDialogFragment))
            // The observer is tied to viewLifecycleOwner, so updates stop once the view is
            // destroyed. A null state is skipped and leaves the views as they were.
            viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
                state?.let { viewState ->
                    splitButton.isVisible = viewState.splitVisible
                    titleText.text = getString(viewState.titleRes)
                    descriptionText.text = getString(viewState.descriptionRes)
                    assemblyButton.text = getString(viewState.buttonRes)
                    // When splitButtonRes is null the text becomes null and getString is not
                    // called.
                    splitButton.text = viewState.splitButtonRes?.let(::getString)
                }
            }
        }
    }

    // Binds the views by hand and reports the first one that is missing
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): j2.a_2 {
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // params. The returned root is the layout's own top view, which is cast to ScrollView
        // below.
        val view = inflater.inflate(R.layout.posting_assembly_confirmation_dialog_fragment, container, false)
        // missingId always holds the id of the lookup in progress, because it is advanced just
        // before each findChild call. When a lookup returns null, the nesting falls through to the
        // throw with that id. For example, if descriptionText is absent, missingId is
        // R.id.descriptionText and the message names that resource.
        var missingId = R.id.assemblyButton
        val assemblyButton = ViewLookup.findChild(view, R.id.assemblyButton) as MaterialButton?
        if (assemblyButton != null) {
            missingId = R.id.closeButton
            val closeButton = ViewLookup.findChild(view, R.id.closeButton) as ImageButton?
            if (closeButton != null) {
                missingId = R.id.descriptionText
                val descriptionText = ViewLookup.findChild(view, R.id.descriptionText) as TextView?
                if (descriptionText != null) {
                    missingId = R.id.splitButton
                    val splitButton = ViewLookup.findChild(view, R.id.splitButton) as MaterialButton?
                    if (splitButton != null) {
                        missingId = R.id.swipeIndicatorView
                        // swipeIndicatorView is kept without a cast, as whatever type findChild
                        // returns.
                        val swipeIndicatorView = ViewLookup.findChild(view, R.id.swipeIndicatorView)
                        if (swipeIndicatorView != null) {
                            missingId = R.id.titleText
                            val titleText = ViewLookup.findChild(view, R.id.titleText) as TextView?
                            if (titleText != null) {
                                return FragmentPostingAssemblyConfirmationDialogBinding(
                                    view as ScrollView,
                                    assemblyButton,
                                    closeButton,
                                    descriptionText,
                                    splitButton,
                                    swipeIndicatorView,
                                    titleText
                                )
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
