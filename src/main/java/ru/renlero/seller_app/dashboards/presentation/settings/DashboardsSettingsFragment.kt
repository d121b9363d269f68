/*
 * Shows a settings screen with a banner list and a widget list that follow the view model's state,
 * and lets the user reorder widgets by long-press drag. The binding is built by hand from the
 * inflated layout. onViewCreated then wires both adapters and an ItemTouchHelper whose
 * WidgetDragCallback reports back through the listener methods here. During a drag, onItemSelected
 * fades the held row and onItemMove shifts adapter items. onItemDropped restores the rows, saves
 * the new order to the widget store and sets a navigation result.
 */
package ru.renlero.seller_app.dashboards.presentation.settings

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.ViewGroupHelpers
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import binding.AppbarBinding
import binding.DashboardsSettingsBinding
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import draganddrop.WidgetDragCallback
import draganddrop.WidgetSettingsListener
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.chat.setResult
import ru.renlero.seller_app.common.util.bannerFastAdapter
import ru.renlero.seller_app.common.util.widgetFastAdapter
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import kotlin.math.abs

class DashboardsSettingsFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment<DashboardsSettingsViewModel.DashboardsSettingsState, DashboardsSettingsBinding>(), WidgetSettingsListener {

    /**
     * Resolved lazily on first access with the factory passed to the constructor; provideViewModel
     * hands the base class this same instance.
     */
    private val viewModel: DashboardsSettingsViewModel by viewModels { appViewModelFactory }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): j2.a_2 {
        val view = inflater.inflate(R.layout.dashboards_settings_fragment, container, false)
        // Id of the child that is looked up; reported if it is missing
        var missingId = R.id.appbarInclude
        val appbarView: View? = f.b_2.j(view, R.id.appbarInclude)
        if (appbarView != null) {
            val appbarInclude = AppbarBinding.bind(appbarView)
            // Each successful lookup moves missingId on to the next child, so the message below
            // names the first child that was not found.
            missingId = R.id.bannerList
            val bannerList: RecyclerView? = f.b_2.j(view, R.id.bannerList)
            if (bannerList != null) {
                missingId = R.id.widgetList
                val widgetList: RecyclerView? = f.b_2.j(view, R.id.widgetList)
                if (widgetList != null) {
                    return DashboardsSettingsBinding(view as LinearLayout, appbarInclude, bannerList, widgetList)
                }
            }
        }
        // Reached only after a lookup returned null; e.g. with no banner list, missingId is still
        // R.id.bannerList.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun provideViewModel(): DashboardsSettingsViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = (binding as DashboardsSettingsBinding).appbarInclude.toolbar
        setupToolbar(toolBar)
        (binding as DashboardsSettingsBinding).appbarInclude.toolbar.setTitle(R.string.dashboards_settings_title)

        val bannerRecycler = (binding as DashboardsSettingsBinding).bannerList
        val bannerItemAdapter = FastItemAdapter<FragmentItem>()
        bannerItemAdapter.w(FragmentItemClickListener(this))
        bannerRecycler.setAdapter(bannerItemAdapter)

        val widgetRecycler = (binding as DashboardsSettingsBinding).widgetList
        val widgetItemAdapter = FastItemAdapter<WidgetItem>()
        widgetItemAdapter.w(WidgetItemClickListener(this))
        widgetRecycler.setAdapter(widgetItemAdapter)
        // Dragging starts on long press, and the callback gets this fragment, so its events arrive
        // in the listener overrides below.
        ItemTouchHelper(WidgetDragCallback(this).apply {
            isLongPressDragEnabled = true
        }).attachToRecyclerView(widgetRecycler)

        // Tied to the view lifecycle so updates stop with the view; a null state is skipped, and
        // each non-null state refills both lists.
        viewModel.state.e(viewLifecycleOwner) { state ->
            state?.let {
                val bannerAdapter = bannerRecycler
                    .bannerFastAdapter().s
                nd.c_2.b(bannerAdapter, nd.c_2.a(bannerAdapter, state.bannerTypeList))
                widgetRecycler
                    .widgetFastAdapter().s
                    .m(state.items)
            }
        }
    }

    /**
     * Walks adjacent positions from fromPosition toward toPosition: 2 to 5 gives the pairs (3,2),
     * (4,3), (5,4), and 5 to 2 gives (4,5), (3,4), (2,3). Always returns true.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val recyclerView = (binding as DashboardsSettingsBinding).widgetList
        val adapter = recyclerView.widgetFastAdapter().s
        if (fromPosition < toPosition) {
            for (i in fromPosition + 1..toPosition) {
                adapter.g(i, i - 1)
            }
        } else {
            for (i in fromPosition - 1 downTo toPosition) {
                adapter.g(i, i + 1)
            }
        }
        return true
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        val recycler = (binding as DashboardsSettingsBinding).widgetList
        val children = ViewGroupHelpers.children(recycler)
        // Only rows whose two scales both differ from 1, as left by onItemSelected, are animated
        // back to full size and opacity over 200 ms.
        children
            .filter { it.scaleY != 1f && it.scaleX != 1f }
            .forEach {
                ObjectAnimator
                    .ofPropertyValuesHolder(
                        it,
                        PropertyValuesHolder.ofFloat("scaleX", 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f),
                        PropertyValuesHolder.ofFloat("alpha", 1f)
                    )
                    .apply {
                        duration = 200L
                        interpolator = r1.a_2()
                        start()
                    }
            }

        // The widget now shown at toPosition is taken as the one that moved.
        val movedWidget = (binding as DashboardsSettingsBinding).widgetList
            .widgetFastAdapter().s
            .h(toPosition)
        val widgetSettingsDelegate = provideViewModel().widgetSettingsDelegate
        // Persist the new order of the widgets
        try {
            val widgets = widgetSettingsDelegate.widgetsStore.getWidgets().toMutableList()
            val shift = toPosition - fromPosition
            // Stored widgets are matched by type. With shift = toPosition - fromPosition, a widget
            // stored at index 1 and dragged from 1 to 3 is removed and put back at index 3.
            val currentIndex = widgets.indexOfFirst { it.type == movedWidget.type }
            // If no stored widget has this type, the index is -1 and removeAt throws; the catch
            // logs it and setWidgets is never reached.
            widgets.removeAt(currentIndex)
            widgets.add(abs(currentIndex + shift), movedWidget)
            widgetSettingsDelegate.widgetsStore.setWidgets(widgets)
        } catch (e: Exception) {
            jk.AppLog.tag("WidgetSettingsDelegate")
            jk.AppLog.debugValue(e)
        }
        // Set after the try block, so the result is sent even when saving the order failed.
        NavHostFragment.findNavController(this).l()
            ?.b()
            ?.setResult("widgets_was_moved_key")
    }

    /**
     * Scales the held row to 95% and fades it to 60% opacity over 200 ms; onItemDropped reverses
     * this.
     */
    override fun onItemSelected(viewHolder: RecyclerView.z_2) {
        ObjectAnimator
            .ofPropertyValuesHolder(
                viewHolder.a,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f),
                PropertyValuesHolder.ofFloat("alpha", 0.6f)
            )
            .apply {
                duration = 200L
                interpolator = r1.a_2()
                start()
            }
    }

    override fun onItemCleared(viewHolder: RecyclerView.z_2) {
    }
}
