/*
 * Shows a list of warehouses for the user to pick from and reports the choice through the view
 * model. Navigation arguments seed the view model's selected id, mode and loaded flag. From then
 * on the view model drives the screen through viewStateLiveData: Loading shows a spinner, and
 * Loaded shows the list, an optional error panel and an optional scroll target. Clicking a
 * warehouse row saves that warehouse in the settings repository and posts a "warehouse_picked"
 * result, while the close button posts "close". The binding is built by hand in createBinding,
 * which fails at once if any expected view is absent from the layout.
 */
package ru.renlero.seller_app.postings.presentation.pick_warehouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.BindingResources
import com.google.common.collect.o_2
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.PickWarehouseDialogFragmentBinding
import decoration.SpacingItemDecoration
import injection.AppComponentHolder
import di.AppComponentImpl
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.SpeedyLinearLayoutManager
import ru.renlero.seller_app.common.util.CustomItemAnimator
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.recyclerAdapter
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.BaseFragment2
import ru.renlero.seller_app.core.base.ErrorClickListener

class PickWarehouseDialogFragment : BaseFragment2() {

    /**
     * Created lazily on first access, which happens in onViewCreated, using the factory from
     * provideFactory().
     */
    private val viewModel: PickWarehouseViewModel by viewModels { provideFactory() }
    private val args: PickWarehouseDialogFragmentArgs by navArgs()

    init {
        // Runs at construction, so the factory is assigned before onViewCreated first touches the
        // view model.
        viewModelFactory = (AppComponentHolder.appComponent as AppComponentImpl).pickWarehouseViewModelFactoryProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments are copied into the view model before super.onViewCreated, so they are
        // already set when the base class's view setup runs.
        viewModel().run {
            selectedId = args.selectedId
            mode = args.mode
            loaded = args.loaded
        }

        super.onViewCreated(view, savedInstanceState)

        (binding() as PickWarehouseDialogFragmentBinding).apply {
            messageText.setText(requireContext().getText(R.string.pick_warehouse_fragment_header))
            errorButton.setOnClickListener(ErrorClickListener(this@PickWarehouseDialogFragment))

            val itemAdapter = FastItemAdapter<GenericItem>()
            o_2.h(itemAdapter)
            // Item and SubItem rows both save the warehouse matching their id and post
            // "warehouse_picked" with the view model's loaded flag; returning true marks the click
            // as handled. Any other row, such as an ExpandableItem header, returns false, so the
            // click is not consumed here.
            itemAdapter.onClickListener = { _, _, item, _ ->
                val model = viewModel()
                when (item) {
                    is Item -> {
                        model.settingsRepository.saveWarehouse(model.findWarehouse(item.id))
                        model.setResult("warehouse_picked", model.loaded)
                        true
                    }
                    is SubItem -> {
                        model.settingsRepository.saveWarehouse(model.findWarehouse(item.id))
                        model.setResult("warehouse_picked", model.loaded)
                        true
                    }
                    else -> false
                }
            }
            warehouseRecycler.run {
                layoutManager = SpeedyLinearLayoutManager(BindingResources.contextOf(this@apply), RecyclerView.VERTICAL, false)
                adapter = itemAdapter
                addItemDecoration(SpacingItemDecoration())
                itemAnimator = CustomItemAnimator()
            }
            closeButton.setOnClickListener {
                // Close reports the loaded value taken from the navigation arguments, not the view
                // model's copy.
                viewModel().setResult("close", args.loaded)
            }

            // Observation is tied to the view lifecycle, so updates stop once the view is
            // destroyed.
            viewModel().viewStateLiveData.observe(viewLifecycleOwner) {
                with(binding() as PickWarehouseDialogFragmentBinding) {
                    when (it) {
                        is ViewState.Loading -> {
                            // Loading hides both the list and the error panel, so only the spinner
                            // is visible.
                            hide(warehouseRecycler)
                            hide(errorConstraint)
                            show(loadingConstraint)
                        }
                        is ViewState.Loaded -> {
                            hide(loadingConstraint)
                            show(warehouseRecycler)
                            // The error panel can show alongside the list when the state carries
                            // showError.
                            errorConstraint.visibility = if (it.showError) View.VISIBLE else View.GONE
                            warehouseRecycler.recyclerAdapter().J(it.items)
                            // -1 means no scroll request. For example, scrollPosition 0 moves to
                            // the first row, while -1 leaves the current position alone.
                            if (it.scrollPosition > -1) {
                                o_2.h(warehouseRecycler.recyclerAdapter()).m(it.scrollPosition, false)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.pick_warehouse_dialog_fragment, parent, false)
        // missingId is moved to each view's id just before that view is looked up, so on failure
        // it names the first absent view. For example, if closeButton and errorButton exist but
        // errorConstraint does not, the message names errorConstraint.
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.errorButton
            val errorButton = ViewBindings.findChildViewById<Button>(view, R.id.errorButton)
            if (errorButton != null) {
                missingId = R.id.errorConstraint
                val errorConstraint = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.errorConstraint)
                if (errorConstraint != null) {
                    missingId = R.id.iconImage
                    val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImage)
                    if (iconImage != null) {
                        missingId = R.id.loadingConstraint
                        val loadingConstraint = ViewBindings.findChildViewById<ConstraintLayout>(view,
                            R.id.loadingConstraint)
                        if (loadingConstraint != null) {
                            missingId = R.id.loadingProgress
                            val loadingProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingProgress)
                            if (loadingProgress != null) {
                                missingId = R.id.messageText
                                val messageText = ViewBindings.findChildViewById<TextView>(view, R.id.messageText)
                                if (messageText != null) {
                                    missingId = R.id.swipeIndicatorView
                                    val swipeIndicatorView = ViewBindings.findChildViewById<View>(view,
                                        R.id.swipeIndicatorView)
                                    if (swipeIndicatorView != null) {
                                        missingId = R.id.titleText
                                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
                                        if (titleText != null) {
                                            missingId = R.id.warehouseRecycler
                                            val warehouseRecycler = ViewBindings.findChildViewById<RecyclerView>(view,
                                                R.id.warehouseRecycler)
                                            if (warehouseRecycler != null) {
                                                // Reached only when all ten child views are found;
                                                // the root is cast to ConstraintLayout, which throws
                                                // if the layout's root is another type.
                                                return PickWarehouseDialogFragmentBinding(view as ConstraintLayout,
                                                    closeButton, errorButton, errorConstraint, iconImage,
                                                    loadingConstraint, loadingProgress, messageText,
                                                    swipeIndicatorView, titleText, warehouseRecycler)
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
        val resourceName = view.resources.getResourceName(missingId)
        // A missing view is reported as a NullPointerException carrying that id's resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns the delegated view model; every viewModel() call in onViewCreated goes through here.
     */
    override fun viewModel(): PickWarehouseViewModel {
        return viewModel
    }

}
