/*
 * Shows a settings screen with a list of closable banners and a list of dashboard widgets that the
 * user reorders by long-press drag. The view model's state fills both lists. Drag events come back
 * through the DragListener callbacks: selecting a row shrinks and fades it, and each move shifts
 * the item on screen. On drop, rows animate back, the saved widget order is rewritten through the
 * view model's delegate, and the previous back-stack entry is flagged that widgets moved.
 */
package ru.renlero.seller.dashboard.settings.presentation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.utils.DragDropUtil
import component.DashboardComponentKey as DashboardSettingsComponentKey
import databinding.DashboardSettingsFragmentBinding
import draganddrop.DragCallback
import draganddrop.DragListener
import fastadapter.IItem
import injection.InjectionRegistry
import logging.Logger
import ru.renlero.seller.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.ui.utils.fastItemAdapter
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider
import kotlin.math.abs

internal class DashboardSettingsFragment : BaseFragment<DashboardSettingsFragmentBinding>(), DragListener {
    /**
     * The factories come from the component registered for this fragment under the dashboard key.
     * The cast throws if that component is not a ViewModelFactoryProvider.
     */
    private val viewModelLazy = viewModels<DashboardSettingsViewModel> {
        val factoryProvider = InjectionRegistry.instance
            .getComponent(this, DashboardSettingsComponentKey) as ViewModelFactoryProvider
        ViewModelFactory(factoryProvider.viewModelFactories())
    }

    override fun getViewModel(): DashboardSettingsViewModel = viewModelLazy.value

    private val binding get() = getBinding()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DashboardSettingsFragmentBinding =
        DashboardSettingsFragmentBinding.inflate(
            inflater,
            container,
            false
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.appbarInclude.toolbar
        setUpToolbarBackNavigation(toolbar)
        binding.appbarInclude.toolbar.setTitle(R.string.dashboard_settings_title)

        // Each list gets its own adapter. The observer and drag callbacks later reach these
        // adapters through the RecyclerViews, not through these local values.
        val fastBannerAdapter = FastItemAdapter<GenericItem>()
        fastBannerAdapter.addEventHook(BannerCloseHandler(this))
        binding.bannerList.adapter = fastBannerAdapter

        val fastAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        fastAdapter.addEventHook(WidgetClickHandler(this))

        val widgetList = binding.widgetList
        widgetList.adapter = fastAdapter
        // Long-press drag lets a press-and-hold start reordering. DragCallback reports to this
        // fragment's DragListener methods.
        val touchHelper = ItemTouchHelper(DragCallback(this)
            .apply {
                isLongPressDragEnabled = true
            }
        )
        touchHelper.attachToRecyclerView(widgetList)
        getViewModel().state.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // Banners are diffed against the new list, while the widget list is simply replaced
            // with set.
            FastAdapterDiffUtil.set(binding.bannerList.fastItemAdapter<GenericItem>().itemAdapter, state.banners)
            binding.widgetList.fastItemAdapter<DashboardWidget>().itemAdapter.set(state.widgetList)
        }
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        // Shrinks the picked-up row to 95% and fades it to 60% over 200 ms. onItemMoveFinished
        // animates it back to 1f.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.95f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.95f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0.6f)
        ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView, scaleX, scaleY, alpha)
            .apply {
                duration = 200
                interpolator = FastOutSlowInInterpolator()
            }.start()
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        // do nothing
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Only the displayed adapter changes per step. The saved order is written once, on drop.
        DragDropUtil.onMove(binding.widgetList.fastItemAdapter<DashboardWidget>().itemAdapter, fromPosition, toPosition)
    }

    override fun onItemMoveFinished(fromPosition: Int, toPosition: Int) {
        // Only rows whose scaleX and scaleY both differ from 1f are animated back to full size and
        // opacity.
        binding.widgetList.children.toList().forEach {
            if (it.scaleY != 1f && it.scaleX != 1f) {
                val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f)
                val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f)
                val alpha = PropertyValuesHolder.ofFloat("alpha", 1f)
                ObjectAnimator.ofPropertyValuesHolder(it, scaleX, scaleY, alpha)
                    .apply {
                        duration = 200
                        interpolator = FastOutSlowInInterpolator()
                    }.start()
            }
        }
        // onItemMoved has already placed the dragged widget at toPosition, so it is read from
        // there.
        val widget = binding.widgetList.fastItemAdapter<DashboardWidget>().getItem(toPosition) as DashboardWidget
        val widgetSettingsDelegate = getViewModel().widgetSettingsDelegate
        // Moves the dropped widget in the saved order next to its new displayed neighbour
        try {
            // Saved indices are not taken from displayed positions. The widget is found by type
            // and reinserted before the widget now displayed after it, or after the one displayed
            // before it, so hidden widgets keep their places. Any failure, such as the type not
            // being found, is only logged.
            val widgets = widgetSettingsDelegate.widgetsProvider.buildWidgetItems().toMutableList()
            // Worked example of the fallback: dragging from 3 to 1 gives shift -2. With a saved
            // index of 5 and no displayed neighbour, the target is abs(5 - 2) = 3.
            val shift = toPosition - fromPosition
            val index = widgets.indexOfFirst { it.widgetType == widget.widgetType }
            widgets.removeAt(index)
            val displayed = binding.widgetList.fastItemAdapter<DashboardWidget>()
            // The safe casts yield null when a neighbouring position holds no DashboardWidget. In
            // that case the other neighbour, or the fallback, decides.
            val next = displayed.getItem(toPosition + 1) as? DashboardWidget
            val previous = displayed.getItem(toPosition - 1) as? DashboardWidget
            val target = when {
                // Example: after dropping X, the screen shows A, X, B. Next is B, so X is inserted
                // just before B in the saved list, even if hidden widgets lie between A and B. If
                // X lands last, it goes right after previous.
                next != null -> widgets.indexOfFirst { it.widgetType == next.widgetType }
                previous != null -> widgets.indexOfFirst { it.widgetType == previous.widgetType } + 1
                else -> abs(index + shift)
            }
            widgets.add(target, widget)
            widgetSettingsDelegate.settingsRepository.saveWidgets(ArrayList(widgets))
        } catch (e: Exception) {
            Logger.e("WidgetSettingsDelegate", e)
        }
        // The signal is set after every drop, even when saving failed and was only logged.
        val previousBackStackEntry = findNavController().previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set(KEY_WIDGETS_MOVED_NAV_RESULT, SignalNavResult())
    }

    companion object {
        private const val KEY_WIDGETS_MOVED_NAV_RESULT = "widgets_was_moved_key"
    }
}
