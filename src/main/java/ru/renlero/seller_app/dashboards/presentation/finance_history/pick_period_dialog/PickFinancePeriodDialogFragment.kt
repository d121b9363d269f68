/*
 * Shows a dialog that lists finance report periods for the user to pick from. The periods are
 * loaded by `PickFinancePeriodViewModel`. `inflateBinding` builds the binding by hand, and
 * `onViewCreated` then wires the list adapter, the close and retry buttons, and an observer on
 * `viewStateLiveData`. Each state the observer receives goes to `onViewStateChanged`, which shows
 * the loading, list or error area and hides the other two. A tapped item and a retry are both
 * passed back to the view model, so the fragment holds no data of its own.
 */
package ru.renlero.seller_app.dashboards.presentation.finance_history.pick_period_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.BindingResources
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.PickFinancePeriodDialogFragmentBinding
import decoration.ListItemDecoration
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.BasePickItem
import ru.renlero.seller_app.common.util.getItemAdapter
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.BaseViewModelDialogFragment

class PickFinancePeriodDialogFragment : BaseViewModelDialogFragment() {

    override val viewModel: PickFinancePeriodViewModel by viewModels { viewModelFactory }

    // Binds the inflated layout's views, failing with the id of the first missing one
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The view is inflated with `attachToRoot` false, so `container` only supplies layout
        // parameters and the view is not added to it here.
        val inflate = inflater.inflate(R.layout.pick_finance_period_dialog_fragment, container, false)
        // `i` always holds the id of the view being looked up. When a lookup returns null, the
        // nested chain stops and control falls to the exception with `i` still naming that view.
        // For example, if `errorImage` is absent, `i` equals `R.id.errorImage` when the message is
        // built.
        var i = R.id.closeButton
        val imageButton = ViewBindings.findChildViewById<ImageButton>(inflate, R.id.closeButton)
        if (imageButton != null) {
            i = R.id.errorGroup
            val group = ViewBindings.findChildViewById<Group>(inflate, R.id.errorGroup)
            if (group != null) {
                i = R.id.errorImage
                val imageView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.errorImage)
                if (imageView != null) {
                    i = R.id.errorView
                    val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.errorView)
                    if (textView != null) {
                        i = R.id.list
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.list)
                        if (recyclerView != null) {
                            i = R.id.loadingConstraint
                            val constraintLayout =
                                ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.loadingConstraint)
                            if (constraintLayout != null) {
                                i = R.id.loadingProgress
                                val progressBar =
                                    ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.loadingProgress)
                                if (progressBar != null) {
                                    i = R.id.retryButton
                                    val materialButton =
                                        ViewBindings.findChildViewById<MaterialButton>(inflate, R.id.retryButton)
                                    if (materialButton != null) {
                                        i = R.id.swipeIndicatorView
                                        val swipeIndicatorView =
                                            ViewBindings.findChildViewById<View>(inflate, R.id.swipeIndicatorView)
                                        if (swipeIndicatorView != null) {
                                            i = R.id.titleText
                                            val textView2 =
                                                ViewBindings.findChildViewById<TextView>(inflate, R.id.titleText)
                                            if (textView2 != null) {
                                                // The root must be a `ConstraintLayout`, or this
                                                // cast throws. The arguments follow the binding
                                                // constructor's parameter order.
                                                return PickFinancePeriodDialogFragmentBinding(
                                                    inflate as ConstraintLayout, imageButton, group, imageView,
                                                    textView, recyclerView, constraintLayout, progressBar,
                                                    materialButton, swipeIndicatorView, textView2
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
        // This is reached only when some lookup returned null. `getResourceName` turns the numeric
        // id into its full resource name for the message.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class exposes `binding` as a plain `ViewBinding`. This cast holds only because
        // `inflateBinding` returns this binding type.
        val viewBinding = binding as PickFinancePeriodDialogFragmentBinding
        // A new adapter is made each time the view is created. `onViewStateChanged` reaches it
        // later through `list.getItemAdapter()` rather than through a field.
        val adapter = FastItemAdapter<BasePickItem<*>>()
        // The tapped item is forwarded unchanged to the view model, and the lambda returns true.
        adapter.l = { _, _, item, _ ->
            viewModel.onItemClicked(item)
            true
        }
        val recyclerView = viewBinding.list
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ListItemDecoration())
        // A null item animator turns off RecyclerView item animations, so replacing the whole list
        // redraws it without change effects.
        recyclerView.itemAnimator = null
        val imageButton = viewBinding.closeButton
        imageButton.setOnClickListener { dismiss() }
        viewBinding.titleText.text =
            BindingResources.getString(viewBinding, R.string.dashboards_finance_report_history_period_pick_title)
        // Retry asks the view model to request the periods again. The screen changes only when
        // that request sets a new state.
        viewBinding.retryButton.setOnClickListener { viewModel.loadPeriods() }
        // The observer is bound to `viewLifecycleOwner`, so it stops when the dialog's view is
        // destroyed. LiveData hands a new observer its current value, so the initial `Loading`
        // state is drawn at once. Null values are skipped.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                onViewStateChanged(state, binding as PickFinancePeriodDialogFragmentBinding)
            }
        })
    }

    /**
     * `Loading`, `Success` and `Error` each show exactly one of the list, the error group and the
     * loading area, and hide the other two. Any other state leaves the views as they are.
     */
    private fun onViewStateChanged(
        pickFinancePeriodState: PickFinancePeriodState,
        viewBinding: PickFinancePeriodDialogFragmentBinding
    ) {
        if (pickFinancePeriodState is PickFinancePeriodState.Loading) {
            viewBinding.list.hide()
            viewBinding.errorGroup.hide()
            viewBinding.loadingConstraint.show()
        } else if (pickFinancePeriodState is PickFinancePeriodState.Success) {
            viewBinding.loadingConstraint.hide()
            viewBinding.errorGroup.hide()
            viewBinding.list.show()
            // Only `Success` carries items; its list is passed to the adapter taken from the
            // `RecyclerView`.
            viewBinding.list.getItemAdapter().J(pickFinancePeriodState.list)
        } else if (pickFinancePeriodState is PickFinancePeriodState.Error) {
            viewBinding.loadingConstraint.hide()
            viewBinding.list.hide()
            viewBinding.errorGroup.show()
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
