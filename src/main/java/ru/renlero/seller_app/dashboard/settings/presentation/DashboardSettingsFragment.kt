/*
 * Shows a banner list and a widget list, and lets the user reorder widgets by dragging.
 * onViewCreated gives each list an adapter, attaches an ItemTouchHelper with a callback built from
 * this fragment, and pushes each view state into both lists. The overridden gb.b_2 methods act on
 * widget rows: e shrinks and dims a row, l moves adapter items one step at a time, and k restores
 * row sizes and saves the new order.
 */
package ru.renlero.seller_app.dashboard.settings.presentation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import dashboardbinding.DashboardSettingsFragmentBinding

import logging.Logger

import ru.renlero.seller.common.webview.presentation.FastAdapterHelper
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.ui.utils.LiveDataObserver
import ru.renlero.seller_app.dashboard.settings.presentation.model.DashboardWidget

import toolbarbinding.AppbarToolbarBinding

class DashboardSettingsFragment :
    BaseFragment(),
    gb.b_2 {

    override val viewModel: DashboardSettingsViewModel by injectViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = (binding as DashboardSettingsFragmentBinding).appbarInclude.toolbar
        setupToolbar(toolbar)
        (binding as DashboardSettingsFragmentBinding).appbarInclude.toolbar.setTitle(R.string.dashboard_settings_title)

        // Both lists get adapters built the same way, each with its own listener holding this
        // fragment; the state observer later reads the adapters back from the RecyclerViews
        // instead of keeping references.
        val viewBinding = binding as DashboardSettingsFragmentBinding
        val bannerAdapter: db.b_2 = com.mikepenz.fastadapter.adapters.a_2(null)
        bannerAdapter.v(BannerAdapterListener(this))
        viewBinding.bannerList.adapter = bannerAdapter
        val widgetAdapter: db.b_2 = com.mikepenz.fastadapter.adapters.a_2(null)
        widgetAdapter.v(WidgetAdapterListener(this))
        viewBinding.widgetList.adapter = widgetAdapter

        // Drag callback for reordering the widget list
        val dragCallback = gb.c_2(this)
        dragCallback.i = true
        ItemTouchHelper(dragCallback).attachToRecyclerView(viewBinding.widgetList)

        // Null states are skipped; banners are updated through a computed diff dispatched to their
        // item adapter, while widgets are passed whole to widgetItemAdapter.k.
        viewModel.viewState.observe(viewLifecycleOwner, LiveDataObserver { state ->
            if (state != null) {
                val stateBinding = binding as DashboardSettingsFragmentBinding
                val bannerItemAdapter = FastAdapterHelper.getFastAdapter(stateBinding.bannerList).r
                val diffResult = fb.b_2.a(bannerItemAdapter, state.banners)
                diffResult.dispatchUpdatesTo(fb.b_2.b_3(bannerItemAdapter))
                val widgetItemAdapter = FastAdapterHelper.getModelFastAdapter(stateBinding.widgetList).r
                widgetItemAdapter.k(widgetItemAdapter.j(state.widgets), true)
            }
        })
    }

    override fun d(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun e(viewHolder: RecyclerView.ViewHolder) {
        // Shrinks the row to 95 percent and fades it to 0.6 alpha over 200 ms; k animates rows
        // back to 1.0 with the same duration and interpolator.
        val holder = PropertyValuesHolder.ofFloat("scaleX", 0.95F)
        val holder2 = PropertyValuesHolder.ofFloat("scaleY", 0.95F)
        val holder3 = PropertyValuesHolder.ofFloat("alpha", 0.6F)

        ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView, holder, holder2, holder3).apply {
            duration = 200L
            interpolator = e2.a_2()
            start()
        }
    }

    override fun k(fromPosition: Int, toPosition: Int) {
        val widgetList = (binding as DashboardSettingsFragmentBinding).widgetList
        // Only children whose scaleX and scaleY both differ from 1.0 are animated back, so rows
        // already at full size start no new animation.
        for (child in androidx.biometric.FeatureHelpers.children(widgetList).toList()) {
            if (child.scaleY != 1.0F && child.scaleX != 1.0F) {
                val holder = PropertyValuesHolder.ofFloat("scaleX", 1.0F)
                val holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.0F)
                val holder3 = PropertyValuesHolder.ofFloat("alpha", 1.0F)
                ObjectAnimator.ofPropertyValuesHolder(child, holder, holder2, holder3).apply {
                    duration = 200L
                    interpolator = e2.a_2()
                    start()
                }
            }
        }

        val movedWidgetList = (binding as DashboardSettingsFragmentBinding).widgetList
        // The widget is taken from toPosition in the adapter, and its type is what locates it in
        // the stored list.
        val widget = FastAdapterHelper.getFastAdapter(movedWidgetList).g(toPosition) as DashboardWidget
        val delegate = viewModel.widgetSettingsDelegate
        try {
            // The new order is built on a copy from the provider and then saved; a widget stored
            // at index 0 and moved from 0 to 2 has shift 2 and is reinserted at index 2. If no
            // stored widget has that type, indexOfFirst gives -1, removeAt throws, and the catch
            // logs without saving.
            val widgets = delegate.widgetsProvider.getWidgets().toMutableList()
            val shift = toPosition - fromPosition
            val index = widgets.indexOfFirst { it.type == widget.type }
            widgets.removeAt(index)
            widgets.add(Math.abs(index + shift), widget)
            delegate.widgetsStorage.save(widgets)
        } catch (e: Exception) {
            Logger.error("WidgetSettingsDelegate", e)
        }

        // If j() or b() yields null, no SignalNavResult is stored under widgets_was_moved_key.
        val entry = androidx.activity.ViewHelpers.W(this).j()
        val savedStateHandle = entry?.b()
        savedStateHandle?.c(SignalNavResult(), "widgets_was_moved_key")
    }

    override fun l(fromPosition: Int, toPosition: Int) {
        val widgetList = (binding as DashboardSettingsFragmentBinding).widgetList
        val itemAdapter = FastAdapterHelper.getModelFastAdapter(widgetList).r
        // For each step, preItemCount is 0 when the adapter is null or its g is 0, otherwise the
        // key of f found for that position, and it is passed with the index pair to itemList.a.
        val itemList = itemAdapter.c
        // Moves the item one step at a time, since the positions may jump while the list scrolls
        if (fromPosition < toPosition) {
            // Moving from 1 to 3 calls itemList.a with pairs (2,1) then (3,2); moving from 3 to 1
            // uses (2,3) then (1,2).
            for (position in fromPosition + 1..toPosition) {
                val fastAdapter = itemAdapter.a
                val preItemCount = if (fastAdapter == null || fastAdapter.g == 0) {
                    0
                } else {
                    fastAdapter.f.keyAt(db.b_2.a_2.a(fastAdapter.f, position))
                }
                itemList.a(position, position - 1, preItemCount)
            }
        } else {
            for (position in fromPosition - 1 downTo toPosition) {
                val fastAdapter = itemAdapter.a
                val preItemCount = if (fastAdapter == null || fastAdapter.g == 0) {
                    0
                } else {
                    fastAdapter.f.keyAt(db.b_2.a_2.a(fastAdapter.f, position))
                }
                itemList.a(position, position + 1, preItemCount)
            }
        }
    }

    /**
     * id is updated before each lookup, so the final throw names the first missing view: if
     * bannerList is absent, id is still R.id.bannerList. A missing toolbar throws at once with its
     * own id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): v2.a_2 {
        val view = inflater.inflate(R.layout.dashboard_settings_fragment, container, false)
        var id = R.id.appbarInclude
        val appbarView = androidx.activity.ViewHelpers.findViewById(view, R.id.appbarInclude)
        if (appbarView != null) {
            val appBarLayout = appbarView as AppBarLayout
            val toolbar = androidx.activity.ViewHelpers.findViewById(appbarView, R.id.toolbar) as MaterialToolbar?
            if (toolbar == null) {
                val resourceName = appbarView.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val appbarBinding = AppbarToolbarBinding(appBarLayout, toolbar)
            id = R.id.bannerList
            val bannerList = androidx.activity.ViewHelpers.findViewById(view, R.id.bannerList) as RecyclerView?
            if (bannerList != null) {
                id = R.id.widgetList
                val widgetList = androidx.activity.ViewHelpers.findViewById(view, R.id.widgetList) as RecyclerView?
                if (widgetList != null) {
                    return DashboardSettingsFragmentBinding(view as LinearLayout, appbarBinding, bannerList, widgetList)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
