/*
 * Shows the seller dashboard: a sales chart, a banner list, a summer-sale banner and a widget
 * list, all rebuilt from the view model's viewStateData whenever it emits. User actions flow the
 * other way. Bar touches rewrite the chart part of viewState directly, while refresh, settings,
 * hint, unit and banner clicks go to the view model or to listener classes that hold this
 * fragment. Navigation results for unit picks, widget reordering and onboarding arrive through the
 * current back-stack entry and are routed to the view model by observer classes. The view binding
 * is built by hand in inflateBinding, and banner and chart binding are timed as layout performance
 * traces.
 */
package ru.renlero.seller_app.dashboards.presentation.dashboards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.vision.DateHelpers
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.DashboardsFragmentBinding
import f.b_2
import nd.c_2
import performance.OzonPerformance
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.PickItem
import ru.renlero.seller_app.common.presentation.hitch.HitchNestedScrollView
import ru.renlero.seller_app.common.presentation.view.ColoredSwipeRefreshLayout
import ru.renlero.seller_app.common.util.barItemAdapter
import ru.renlero.seller_app.common.util.doOnBackPressed
import ru.renlero.seller_app.common.util.fastItemAdapter
import ru.renlero.seller_app.common.util.gone
import ru.renlero.seller_app.common.util.invisible
import ru.renlero.seller_app.common.util.visible
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager
import ru.renlero.seller_app.dashboards.presentation.view.BannerItem
import ru.renlero.seller_app.dashboards.presentation.view.BarItem
import ru.renlero.seller_app.dashboards.presentation.view.ChartView
import ru.renlero.tracker.performance.ComponentName
import ru.renlero.tracker.performance.LayoutName
import ru.renlero.tracker.performance.MetricType
import ru.renlero.tracker.performance.ObjectType
import ru.renlero.tracker.performance.ObjectTypes
import ru.renlero.tracker.performance.PageName
import ru.renlero.tracker.performance.Trace

/**
 * Takes the view-model factory in its constructor and has no other constructor, so whatever
 * creates this fragment must supply the factory.
 */
class DashboardsFragment(
    val appViewModelFactory: AppViewModelFactory,
) : BaseFragment() {

    /**
     * Read once when the fragment is constructed. Only the bar-release handler below checks this
     * copy; bar selection checks the view model's isChartRedesignEnabled instead.
     */
    val chartRedesignEnabled = FeatureManager.isEnabled(FeatureFlag.DASHBOARD_CHART_REDESIGN_TOGGLE)

    /**
     * Uses this fragment as the owner and appViewModelFactory to build the model, so the model is
     * scoped to the fragment rather than the activity.
     */
    override val viewModel: DashboardsViewModel by viewModels({ this }) { appViewModelFactory }

    override fun J() {
        super.J()

        val model = viewModel
        // Each time J runs, the chart unit is reset to money by sending a PickItem built from the
        // money label. This is the same call a unit chosen in the pick dialog reaches through
        // PickItemNavigationObserver.
        model.onUnitPicked(PickItem(model.context.getString(R.string.dashboard_chart_unit_money)))
    }

    override fun S() {
        super.S()
        val model = viewModel
        val viewState = model.viewState
        // Recomputed each time S runs: the banner stays visible only while the current time in
        // milliseconds is below summerSaleConfig.endTime. For example, with endTime 2000 it shows
        // at 1999 and hides at 2000.
        model.viewState = viewState.copy(
            isSummerSaleBannerVisible = System.currentTimeMillis() < model.summerSaleConfig.endTime
        )
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press calls moveTaskToBack(true) on l()'s result, which moves the whole task to the
        // background. If that result is null, the press does nothing.
        doOnBackPressed { l()?.moveTaskToBack(true) }

        // Captured once and used by the chart callbacks below; the state observers instead look
        // the binding up again on every emission.
        val bindingView = bindingOf(this)

        bindingView.bannerList.adapter = FastItemAdapter<BannerItem>()
        bindingView.bannerList.fastItemAdapter().w(FragmentItemLongClickListener(this))

        // Each listener registered here holds this fragment, so widget clicks, long taps and
        // reorder results can call back into it.
        bindingView.widgetList.adapter = FastItemAdapter<GenericItem>().apply {
            w(WidgetClickHook(this@DashboardsFragment))
            w(WidgetItemClickListener(this@DashboardsFragment))
            w(NumReorderResultListener(this@DashboardsFragment))
            w(ViewHolderLongTapListener(this@DashboardsFragment))
        }

        // While a bar is held, the parent is told not to intercept touches, so scrolling does not
        // steal the drag. The chart is changed only when its state is Content, so touches during
        // loading or error do nothing.
        bindingView.chartView.onBarSelected = { selectedBarItem: BarItem ->
            bindingView.chartView.parent.requestDisallowInterceptTouchEvent(true)
            val model = viewModel
            val content = model.viewState.chartState as? ChartView.State.Content
            if (content != null) {
                // Every bar is given a mode by equality with the selected one. With three bars and
                // the second selected, the redesign gives NORMAL, SELECTED, NORMAL and the older
                // chart gives DIMMED, SELECTED, DIMMED.
                val bars = if (model.isChartRedesignEnabled) {
                    content.bars.map {
                        it.withMode(if (it == selectedBarItem) BarItem.Mode.SELECTED else BarItem.Mode.NORMAL)
                    }
                } else {
                    content.bars.map {
                        it.withMode(if (it == selectedBarItem) BarItem.Mode.SELECTED else BarItem.Mode.DIMMED)
                    }
                }
                val viewState = model.viewState
                // The redesign also replaces dateRange with the selected bar's date formatted with
                // the pattern "d MMMM". The older chart keeps its existing range text.
                val chartState = if (model.isChartRedesignEnabled) {
                    content.copy(
                        dateRange = DateHelpers.formatDate(selectedBarItem.date, "d MMMM"),
                        bars = bars,
                        selectedBar = selectedBarItem,
                    )
                } else {
                    content.copy(bars = bars, selectedBar = selectedBarItem)
                }
                model.viewState = viewState.copy(chartState = chartState)
            }
        }
        // Release always lets the parent intercept touches again. Only with the redesign off are
        // all bars reset to NORMAL and selectedBar cleared, so the redesigned chart keeps its
        // selection after the finger lifts.
        bindingView.chartView.onBarsReleased = {
            bindingView.chartView.parent.requestDisallowInterceptTouchEvent(false)
            if (!chartRedesignEnabled) {
                val model = viewModel
                val content = model.viewState.chartState as? ChartView.State.Content
                if (content != null) {
                    val bars = content.bars.map { it.withMode(BarItem.Mode.NORMAL) }
                    val viewState = model.viewState
                    model.viewState = viewState.copy(chartState = content.copy(bars = bars, selectedBar = null))
                }
            }
        }

        bindingView.chartView.setOnHintClickListener(viewModel::onHintClicked)

        bindingView.chartView.setOnUnitSelectedListener(viewModel::onUnitSelect)

        bindingView.settingsButton.setOnClickListener(SettingsClickListener(viewModel))

        val refreshModel = viewModel
        // Refresh gestures go straight to onRefresh; the spinner itself is driven by the
        // isRefreshing observer below.
        bindingView.refresh.setOnRefreshListener { refreshModel.onRefresh() }

        bindingView.bannerSummerSale.setOnClickListener(SummerSaleBannerClickListener(this))

        val unitsModel = viewModel
        // Each result key is observed only when NavHostFragment.findNavController(this).currentBackStackEntry returns an entry; with null, that
        // result is never observed.
        val unitsEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (unitsEntry != null) {
            // A unit chosen in the pick dialog comes back under "chart_units_pick" and is handed
            // to onUnitPicked by PickItemNavigationObserver.
            unitsEntry.b().a<Any>("chart_units_pick")
                .e(unitsEntry, PickItemNavigationObserver<Any>(this, unitsModel))
        }

        val widgetsModel = viewModel
        val widgetsEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (widgetsEntry != null) {
            // A result under "widgets_was_moved_key" calls loadWidgets(false) through
            // WidgetsMovedObserver.
            widgetsEntry.b().a<Any>("widgets_was_moved_key")
                .e(widgetsEntry, WidgetsMovedObserver<Any>(widgetsModel))
        }

        val onboardingModel = viewModel
        val onboardingEntry = NavHostFragment.findNavController(this).currentBackStackEntry
        if (onboardingEntry != null) {
            // A result under "onboarding_shown" calls onOnboardingShown through
            // OnboardingShownObserver.
            onboardingEntry.b().a<Any>("onboarding_shown")
                .e(onboardingEntry, OnboardingShownObserver<Any>(onboardingModel))
        }

        // Null values are skipped; any other value is copied onto the swipe-refresh spinner.
        viewModel.isRefreshing.e(y()) { refreshing ->
            refreshing?.let { bindingOf(this).refresh.isRefreshing = it }
        }

        // Null states are skipped. The destructuring is positional, so it depends on the state
        // class declaring chart state, banners, widgets and banner visibility as its first four
        // components, in that order.
        viewModel.viewStateData.e(y()) { state ->
            state?.let { (chartState, banners, widgets, isSummerSaleBannerVisible) ->
                bindingOf(this).chartView.bindState(chartState)

                val bannerList = bindingOf(this).bannerList
                // A null or empty banner list is hidden with GONE, so it takes no space. Otherwise
                // the list is shown and its item update is timed as a layout trace.
                if (!banners.isNullOrEmpty()) {
                    val trace = startLayoutTrace("main", "Уведомления")
                    bannerList.visible()
                    val bannersAdapter = bannerList.fastItemAdapter().itemAdapter
                    c_2.b(bannersAdapter, c_2.a(bannersAdapter, banners))
                    finishLayoutTrace(trace, "main", "Уведомления")
                } else {
                    bannerList.gone()
                }

                bindingOf(this).bannerSummerSale.visibility =
                    if (isSummerSaleBannerVisible) View.VISIBLE else View.GONE

                // Widgets are pushed on every emission, even an empty list, whereas banners are
                // hidden when empty.
                val widgetsAdapter = bindingOf(this).widgetList.fastItemAdapter().itemAdapter
                c_2.b(widgetsAdapter, c_2.a(widgetsAdapter, widgets))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): j2.a_2 {
        val view = inflater.inflate(R.layout.dashboards_fragment, container, false)
        // Each required child is looked up in a fixed order, and id is set before each lookup. The
        // first null result skips to the throw below with that id, so a missing chartView, for
        // example, leaves id at R.id.chartView and the message names it.
        var id = R.id.appbar
        val appbar = b_2.j<AppBarLayout>(view, R.id.appbar)
        if (appbar != null) {
            id = R.id.bannerList
            val bannerList = b_2.j<RecyclerView>(view, R.id.bannerList)
            if (bannerList != null) {
                id = R.id.bannerSummerSale
                val bannerSummerSale = b_2.j<ImageView>(view, R.id.bannerSummerSale)
                if (bannerSummerSale != null) {
                    id = R.id.chartView
                    val chartView = b_2.j<ChartView>(view, R.id.chartView)
                    if (chartView != null) {
                        id = R.id.nestedScrollView
                        val nestedScrollView = b_2.j<HitchNestedScrollView>(view, R.id.nestedScrollView)
                        if (nestedScrollView != null) {
                            id = R.id.refresh
                            val refresh = b_2.j<ColoredSwipeRefreshLayout>(view, R.id.refresh)
                            if (refresh != null) {
                                id = R.id.settingsButton
                                val settingsButton = b_2.j<ImageButton>(view, R.id.settingsButton)
                                if (settingsButton != null) {
                                    id = R.id.toolbar
                                    val toolbar = b_2.j<MaterialToolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        id = R.id.widgetList
                                        val widgetList = b_2.j<RecyclerView>(view, R.id.widgetList)
                                        if (widgetList != null) {
                                            // The root must be a LinearLayout; any other root type
                                            // fails this cast with ClassCastException rather than
                                            // the missing-view message.
                                            return DashboardsFragmentBinding(
                                                view as LinearLayout,
                                                appbar,
                                                bannerList,
                                                bannerSummerSale,
                                                chartView,
                                                nestedScrollView,
                                                refresh,
                                                settingsButton,
                                                toolbar,
                                                widgetList,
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
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRetry() {
        val model = viewModel
        // Before reloading, d() runs on the model's subscriptions and false is emitted to
        // isRefreshing, which the observer in onViewCreated copies onto the spinner.
        model.subscriptions().d()
        model.emit(model.isRefreshing, false)
        model.loadDashboards()
    }

    private fun ChartView.bindState(state: ChartView.State) {
        // Views that keep the chart's shape are hidden with INVISIBLE, so they still take up their
        // space. Progress, the error view, the empty stubs and the scale group use GONE.
        when (state) {
            is ChartView.State.Initial, is ChartView.State.Loading -> {
                // Initial and Loading look the same: only the progress indicator is shown, and
                // dateRangeText is hidden only when the redesign is on.
                binding.run {
                    progress.visible()
                    errorView.gone()
                    if (isRedesignEnabled) {
                        dateRangeText.invisible()
                    }
                    currentUnitTypeText.gone()
                    emptyStubText.gone()
                    emptyStubCaption.gone()
                    orderedLegendView.invisible()
                    orderedLegendText.invisible()
                    orderedSumText.invisible()
                    orderedDiffSignText.invisible()
                    orderedDiffText.invisible()
                    deliveredLegendView.invisible()
                    deliveredLegendText.invisible()
                    deliveredSumText.invisible()
                    deliveredDiffSignText.invisible()
                    deliveredDiffText.invisible()
                    hintButton.invisible()
                    barList.invisible()
                    scaleGroup.gone()
                }
            }
            is ChartView.State.Error -> {
                // The error branch hides the same data views as loading. It leaves dateRangeText
                // and currentUnitTypeText at whatever visibility the previous state set.
                binding.run {
                    errorView.visible()
                    progress.gone()
                    emptyStubText.gone()
                    emptyStubCaption.gone()
                    orderedLegendView.invisible()
                    orderedLegendText.invisible()
                    orderedSumText.invisible()
                    orderedDiffSignText.invisible()
                    orderedDiffText.invisible()
                    deliveredLegendView.invisible()
                    deliveredLegendText.invisible()
                    deliveredSumText.invisible()
                    deliveredDiffSignText.invisible()
                    deliveredDiffText.invisible()
                    hintButton.invisible()
                    barList.invisible()
                    scaleGroup.gone()
                }
            }
            is ChartView.State.Content -> {
                // Content binding is timed as a layout trace on page "main", started here and sent
                // at the end of this branch.
                val trace = startLayoutTrace("main", "Заказы")
                binding.run {
                    // With the redesign, an empty chart hides the date and the bars; the older
                    // chart always shows the bar list, even when it is empty.
                    if (isRedesignEnabled) {
                        dateRangeText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                        barList.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    } else {
                        barList.visible()
                    }
                    // Each data view follows state.isEmpty: INVISIBLE when empty, so the layout
                    // does not shift, and VISIBLE otherwise. The empty-stub texts do the opposite,
                    // using GONE.
                    orderedLegendView.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    orderedLegendText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    orderedSumText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    orderedDiffSignText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    orderedDiffText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    deliveredLegendView.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    deliveredLegendText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    deliveredSumText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    deliveredDiffSignText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    deliveredDiffText.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    hintButton.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    emptyStubText.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
                    emptyStubCaption.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
                    // Without the redesign the scale group is not touched here, so it keeps the
                    // visibility the previous state left, which is GONE after Initial, Loading or
                    // Error.
                    if (isRedesignEnabled) {
                        scaleGroup.visibility = if (state.isEmpty) View.INVISIBLE else View.VISIBLE
                    }
                    errorView.gone()
                    progress.gone()

                    // Only two unit ordinals are mapped: 0 to the money label and 1 to the item
                    // label. Any further unit value throws NoWhenBranchMatchedException here.
                    currentUnitTypeText.setText(
                        when (state.unit.ordinal) {
                            0 -> R.string.dashboard_chart_unit_money
                            1 -> R.string.dashboard_chart_unit_item
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    // The unit label shows only for a non-empty chart with the redesign on.
                    currentUnitTypeText.visibility =
                        if (!state.isEmpty && isRedesignEnabled) View.VISIBLE else View.INVISIBLE

                    dateRangeText.text = state.dateRange

                    barList.barItemAdapter().clear()
                    barList.barItemAdapter().J(state.bars)

                    // Indexes 0 to 4 are read unconditionally, so scaleLabels must hold at least
                    // five entries; a shorter one throws an index exception.
                    scaleLabel1.text = state.scaleLabels[0]
                    scaleLabel2.text = state.scaleLabels[1]
                    scaleLabel3.text = state.scaleLabels[2]
                    scaleLabel4.text = state.scaleLabels[3]
                    scaleLabel5.text = state.scaleLabels[4]

                    // Sums and diffs are bound unless the redesigned chart is empty. With no
                    // selected bar, null values are passed and bindDiff gets false as its last
                    // argument.
                    if (!isRedesignEnabled || !state.isEmpty) {
                        bindSum(orderedSumText, state.selectedBar?.orderedSum, state.unit)
                        bindDiffSign(orderedDiffSignText, state.selectedBar?.orderedDiff)
                        bindDiff(orderedDiffText, state.selectedBar?.orderedDiff, state.selectedBar != null)
                        bindSum(deliveredSumText, state.selectedBar?.deliveredSum, state.unit)
                        bindDiffSign(deliveredDiffSignText, state.selectedBar?.deliveredDiff)
                        bindDiff(deliveredDiffText, state.selectedBar?.deliveredDiff, state.selectedBar != null)
                    }
                }
                finishLayoutTrace(trace, "main", "Заказы")
            }
        }
    }

    // Starts a layout-time trace named by page and layout.
    private fun startLayoutTrace(pageName: String, layoutName: String): Trace {
        // Throws RuntimeException when the performance tracker has not been initialized, so the
        // bind that started the trace fails with it.
        val tracker = OzonPerformance.tracker
            ?: throw RuntimeException("Трекер не инициализирован. Вызовите OzonPerformance.initialize чтобы начать работу")
        // The trace key is pageName and layoutName joined with no separator, for example "main"
        // followed by the layout name. finishLayoutTrace must be given the same two names to send
        // this trace.
        val trace = tracker.getTrace(pageName + layoutName)
        trace.addMetric(MetricType.LAYOUT_TIME_START)
        return trace
    }

    // Marks the end of the layout, attaches the widget attributes and sends the trace.
    private fun finishLayoutTrace(trace: Trace, pageName: String, layoutName: String) {
        trace.addMetric(MetricType.LAYOUT_TIME_END)
        // The tracker is read and checked again here, so an uninitialized tracker throws at this
        // point as well.
        val tracker = OzonPerformance.tracker
            ?: throw RuntimeException("Трекер не инициализирован. Вызовите OzonPerformance.initialize чтобы начать работу")
        // layoutName is attached both as the component name and as the layout name, and the object
        // type is always WIDGET.
        trace.addAttribute(ComponentName(layoutName))
        trace.addAttribute(ObjectType(ObjectTypes.WIDGET))
        trace.addAttribute(LayoutName(layoutName))
        trace.addAttribute(PageName(pageName))
        // The trace is sent by its concatenated key, the same one built in startLayoutTrace, not
        // by the trace object passed in.
        tracker.sendTrace(pageName + layoutName)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Throws ClassCastException if requireBinding returns a binding of another type than the
         * one inflateBinding builds.
         */
        fun bindingOf(fragment: DashboardsFragment): DashboardsFragmentBinding =
            fragment.requireBinding() as DashboardsFragmentBinding
    }
}
