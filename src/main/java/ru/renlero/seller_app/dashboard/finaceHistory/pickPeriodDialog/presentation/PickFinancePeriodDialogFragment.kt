/*
 * A dialog fragment that shows a list of selectable finance periods, with separate loading and
 * error states, all driven by a view model. The view model is created lazily and scoped to this
 * fragment, using a factory built from a component found through the injector. onViewCreated sets
 * up the adapter, the click handlers and the title, then observes view state and switches which of
 * the three areas is visible. createViewBinding inflates the layout, checks that each required
 * view exists, and throws an error naming the first one that is missing.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import component.ViewModelComponent
import databinding.PickFinancePeriodDialogFragmentBinding
import decoration.ListItemDecoration
import injection.ComponentInjector
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.full.BindingResources
import ru.renlero.seller.common.webview.presentation.FastAdapterHelper
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.BasePickItem
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.BaseViewModelDialogFragment
import viewmodel.ViewModelFactory

class PickFinancePeriodDialogFragment: BaseViewModelDialogFragment() {
    /**
     * The owner producer returns this, so the view model lives in this fragment's own
     * ViewModelStore. It is created only on first access, from onViewCreated or getViewModel.
     */
    private val viewModel: PickFinancePeriodViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE skips synchronization. The owner is resolved at most once, the first time the store
        // or the extras are needed.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            PickFinancePeriodViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                val component = ComponentInjector.Components.find(this, BindingResources.L) as ViewModelComponent
                ViewModelFactory(1, component.viewModelProviders())
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBinding() as PickFinancePeriodDialogFragmentBinding).apply {
            val adapter = FastItemAdapter<BasePickItem<*>>()

            // Returning true marks the click as handled. The view model decides what picking the
            // item means.
            adapter.onClickListener = { _, _, item, _ ->
                viewModel.onItemClicked(item)
                true
            }
            with(list) {
                this.adapter = adapter
                addItemDecoration(ListItemDecoration(0, 3))
                // A null itemAnimator turns off RecyclerView's change animations, so new content
                // replaces the list without animating.
                itemAnimator = null
            }
            // The close button only dismisses the dialog and sends nothing to the view model.
            val closeClickListener = View.OnClickListener { dismiss() }
            closeButton.setOnClickListener(closeClickListener)
            titleText.setText(BindingResources.getString(this, R.string.dashboard_finance_report_history_period_pick_title))
            // Retry is forwarded to the view model. The view updates again only when a new state
            // arrives.
            retryButton.setOnClickListener { viewModel.onRetryClicked() }
        }

        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed. Null
        // states are skipped.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            (getBinding() as PickFinancePeriodDialogFragmentBinding).apply {
                val isLoading = state is PickFinancePeriodState.Loading

                // Each known state hides the other two areas before showing its own, so the result
                // does not depend on the previous state. Any other state type leaves visibility
                // unchanged.
                if (isLoading) {
                    ViewHelpers.hide(list)
                    ViewHelpers.hide(errorGroup)
                    ViewHelpers.show(loadingConstraint)
                } else if (state is PickFinancePeriodState.Content) {
                    ViewHelpers.hide(loadingConstraint)
                    ViewHelpers.hide(errorGroup)
                    ViewHelpers.show(list)
                    // The adapter attached in onViewCreated is reached again through the list
                    // here, not captured from the earlier block.
                    FastAdapterHelper.fastItemAdapter(list).G(state.list)
                } else if (state is PickFinancePeriodState.Error) {
                    ViewHelpers.hide(loadingConstraint)
                    ViewHelpers.hide(list)
                    ViewHelpers.show(errorGroup)
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PickFinancePeriodDialogFragmentBinding {
        // attachToRoot is false, so the view is returned without being added to the container.
        val view = inflater.inflate(R.layout.pick_finance_period_dialog_fragment, container, false)
        // Tracks the view being looked up, so a missing one is named in the error
        var id = R.id.closeButton
        val closeButton = ViewHelpers.findViewById(view, R.id.closeButton) as ImageButton?
        if (closeButton != null) {
            id = R.id.errorGroup
            val errorGroup = ViewHelpers.findViewById(view, R.id.errorGroup) as Group?
            if (errorGroup != null) {
                id = R.id.errorImage
                // errorImage, errorView, loadingProgress and swipeIndicatorView are only checked
                // for presence and are not kept in the binding.
                if ((ViewHelpers.findViewById(view, R.id.errorImage) as ImageView?) != null) {
                    id = R.id.errorView
                    if ((ViewHelpers.findViewById(view, R.id.errorView) as TextView?) != null) {
                        id = R.id.list
                        val list = ViewHelpers.findViewById(view, R.id.list) as RecyclerView?
                        if (list != null) {
                            id = R.id.loadingConstraint
                            val loadingConstraint = ViewHelpers.findViewById(view, R.id.loadingConstraint) as ConstraintLayout?
                            if (loadingConstraint != null) {
                                id = R.id.loadingProgress
                                if ((ViewHelpers.findViewById(view, R.id.loadingProgress) as ProgressBar?) != null) {
                                    id = R.id.retryButton
                                    val retryButton = ViewHelpers.findViewById(view, R.id.retryButton) as MaterialButton?
                                    if (retryButton != null) {
                                        id = R.id.swipeIndicatorView
                                        if (ViewHelpers.findViewById(view, R.id.swipeIndicatorView) != null) {
                                            id = R.id.titleText
                                            val titleText = ViewHelpers.findViewById(view, R.id.titleText) as TextView?
                                            if (titleText != null) {
                                                // The root view is cast to ConstraintLayout, which
                                                // throws ClassCastException if the layout root is a
                                                // different type.
                                                return PickFinancePeriodDialogFragmentBinding(
                                                    view as ConstraintLayout, closeButton, errorGroup, list,
                                                    loadingConstraint, retryButton, titleText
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
        // Reached only when a lookup returned null. id holds the last ID tried, so a missing list
        // makes the message name the resource for R.id.list.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Hands the lazily created view model to the base class, and creates it if it does not exist
     * yet.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    companion object {
        const val DEFAULT_PERIOD_INDEX = 0
    }
}
