/*
 * Shows a shipment screen driven by ShipmentViewModel. The fragment hands its navigation arguments
 * to the view model, sets up a RecyclerView backed by a FastItemAdapter with event hooks for the
 * title, step, divider and button items, and then observes the view state. Each non-null state
 * toggles the progress view, replaces the whole list and rebuilds the row of action buttons.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import databinding.PostingsShipmentFragmentBinding

import decoration.StepItemDecoration

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.recyclerAdapter
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment

class ShipmentFragment(
    appViewModelFactory: AppViewModelFactory,
) : BaseFragment() {

    override val viewModel: ShipmentViewModel by viewModels { appViewModelFactory }
    private val navArgs: ShipmentArguments by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call, so the view model already holds the arguments by the
        // time BaseFragment.onViewCreated runs.
        viewModel.arguments = navArgs
        super.onViewCreated(view, savedInstanceState)
        with(binding as PostingsShipmentFragmentBinding) {
            setToolbar(toolbar)

            val list: RecyclerView = list
            val fastAdapter = FastItemAdapter<GenericItem>()
            fastAdapter.addEventHook(ShipmentTitleItem(this@ShipmentFragment))
            fastAdapter.addEventHook(ShipmentStepItem(this@ShipmentFragment))
            fastAdapter.addEventHook(ShipmentDividerItem(this@ShipmentFragment))
            fastAdapter.addEventHook(ShipmentButtonItem(this@ShipmentFragment))
            list.adapter = fastAdapter
            // Every state replaces the full item list, so no item change animations are run.
            list.itemAnimator = null
            list.addItemDecoration(StepItemDecoration(R.dimen.shipments_step_item_padding))
        }

        viewModel.viewStateFlow.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe

            with(binding as PostingsShipmentFragmentBinding) {
                progress.isVisible = viewState.isLoading
                list.recyclerAdapter.itemAdapter.set(viewState.content)

                // Cleared on each emission, so buttons from earlier states do not pile up. For
                // example, two states with two actions each still leave just two buttons.
                actionList.removeAllViews()

                viewState.actions.forEach { action ->
                    val buttonLayoutRes = if (action.isOutline) {
                        R.layout.common_outline_button
                    } else {
                        R.layout.common_button
                    }
                    // Inflated with no parent, so the root layout params from the XML are not
                    // applied. The button takes actionList's default params when added.
                    val button = layoutInflater.inflate(buttonLayoutRes, null) as Button

                    button.text = getString(action.titleRes)
                    button.isEnabled = action.isEnabled
                    // Each listener captures its own action, so a click reports the exact action
                    // that built the button.
                    button.setOnClickListener { viewModel.onActionClick(action) }

                    actionList.addView(button)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        PostingsShipmentFragmentBinding.inflate(inflater, container, false)
}
