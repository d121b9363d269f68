/*
 * Shows the seller's postings list with search, status, period and warehouse filters, plus a
 * check-box selection mode with an animated bottom action button. The fragment only renders: user
 * actions and results returned from other destinations through the back stack entry's saved state
 * go to the activity-scoped PostingsViewModel, and each PostingsState it emits is drawn in one
 * observer. setupView runs on each view creation, before any state arrives, because it builds the
 * adapter, hooks and listeners that rendering uses. renderCheckBoxState runs after every render
 * and overrides some of its visibility and refresh settings for selection mode. onScrollIdle,
 * given the current state and list, marks a selected posting as pressed once it is completely
 * visible.
 */
package ru.renlero.seller_app.postings.presentation.master

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arbitration.ArbitrationDirection
import com.google.android.material.appbar.MaterialToolbar
import databinding.PostingItemBinding
import databinding.PostingsFragmentBinding
import kotlinx.coroutines.launch
import pagination.PaginationHelper
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.AnimateInAction
import ru.renlero.seller_app.common.util.AnimateOutListener
import ru.renlero.seller_app.common.util.EditorActionListener
import ru.renlero.seller_app.common.util.addSourcePaginationObserver
import ru.renlero.seller_app.common.util.attrColor
import ru.renlero.seller_app.common.util.attrColorStateList
import ru.renlero.seller_app.common.util.colorStateList
import ru.renlero.seller_app.common.util.getString
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.onTextChanges
import ru.renlero.seller_app.common.util.requireFastAdapter
import ru.renlero.seller_app.common.util.requireItemAdapter
import ru.renlero.seller_app.common.util.setTextOrHide
import ru.renlero.seller_app.common.util.setTextSafe
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.ActionClickListener
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager
import ru.renlero.seller_app.dashboards.presentation.view.BannerWithCallback
import ru.renlero.seller_app.postings.data.model.WarehouseSelection
import ru.renlero.seller_app.postings.presentation.cancel.CancelState
import ru.renlero.seller_app.postings.presentation.model.PostingPeriodFilter
import ru.renlero.seller_app.postings.presentation.model.PostingStatusFilter
import viewholder.BindingViewHolder

/**
 * Gets the view model factory, the pagination renderer and the feature flag source through its
 * constructor, so it must be created by a fragment factory that can supply them rather than by the
 * default no-argument path.
 */
class PostingsFragment(
    appViewModelFactory: AppViewModelFactory,
    private val paginationHelper: PaginationHelper,
    private val featureManager: FeatureManager
) : BaseFragment() {

    /**
     * Scoped to the activity, so the same view model instance, with its state, scroll position and
     * selection, outlives this fragment's view and is shared with other fragments of the activity
     * that ask for it.
     */
    override val viewModel: PostingsViewModel by activityViewModels { appViewModelFactory }

    /**
     * Holds the adapter only while a view exists; it is set in setupView and cleared in
     * onDestroyView, so rendering code reaches it through safe calls.
     */
    private var adapter: PostingsAdapter? = null

    /**
     * Inflates without attaching to the parent (the framework attaches the returned root itself)
     * and wraps the result in the generated binding, which the other methods later cast back from
     * binding.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): PostingsFragmentBinding {
        val layout = R.layout.postings_fragment
        val view = inflater.inflate(layout, parent, false)
        return PostingsFragmentBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PostingsFragmentBinding).setupView()
    }

    /**
     * Subscribes only after super has restored view state, so the search field already holds its
     * restored text when the subscription starts; the handle goes to addDisposable rather than
     * being kept here.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val searchEdit = (binding as PostingsFragmentBinding).searchEdit
        addDisposable(searchEdit.onTextChanges { viewModel.onSearchQueryChanged(it) })
    }

    override fun onDestroyView() {
        // Drops the adapter before the base class tears the view down, so the fragment keeps no
        // reference to a list that belongs to a destroyed view.
        adapter = null
        super.onDestroyView()
    }

    private fun PostingsFragmentBinding.setupView() {
        // С каждым открытием экрана проставляем текущий выбранный item в -1
        CancelState.selectedPostingListPosition = -1
        // Pull-to-refresh only asks the view model to reload; the spinner is turned off later,
        // when a state with inProgress false is rendered.
        refresh.setOnRefreshListener { viewModel.onRefresh() }
        PostingsAdapter().apply {
            // The per-item click listener is attached only while the old delivery flow flag is on;
            // the event hooks below are added in every case.
            if (featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD)) {
                listener = FragmentItemClickListener(this@PostingsFragment)
            }
            addEventHook(PostingClickHandler(this@PostingsFragment))
            addEventHook(ItemSwipeHandler(this@PostingsFragment))
            addEventHook(ItemSelectHandler(this@PostingsFragment))
        }.also { adapter = it }
        // Order matters here: the list gets its adapter first, and only then are footer hooks
        // added through requireFastAdapter on that same list.
        with(list) {
            adapter = this@PostingsFragment.adapter
            addSourcePaginationObserver { viewModel.onPaginationStartY(it) }
            with(requireFastAdapter()) {
                addEventHook(FooterHandler(this@PostingsFragment))
                addEventHook(FooterRetryHandler(this@PostingsFragment))
                addEventHook(FooterMoreHandler(this@PostingsFragment))
                addEventHook(FooterDoneHandler(this@PostingsFragment))
            }
            addOnScrollListener(ScrollHandler(this@PostingsFragment))
            // Runs in the view lifecycle scope, so the scroll restore is cancelled if the view is
            // destroyed before it completes.
            viewLifecycleOwner.lifecycleScope.launch {
                list.scrollToPosition(viewModel.getScrollPosition())
            }
        }
        with(searchEdit) {
            setOnEditorActionListener(
                EditorActionListener { viewModel.onSearchAction() }
            )
        }
        statusFilterText.setOnClickListener(StatusFilterClickListener(viewModel))
        periodFilterText.setOnClickListener(PeriodFilterClickListener(viewModel))
        bottomActionButton.setOnClickListener(BottomActionClickListener(this@PostingsFragment))
        warehousePickContainer.setOnClickListener(WarehousePickClickListener(viewModel))

        // Each block below observes one key in this back stack entry's saved state, where other
        // destinations leave their results; only non-null content from getContentIfNotHandled
        // reaches the view model, and an entry missing from the back stack skips registration.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<PostingStatusFilter>>("status_picked")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onStatusPicked(it) } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<PostingPeriodFilter>>("period_picked")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onPeriodPicked(it) } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("postings_refresh")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onRefresh() } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("assembly_success_dialog")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let { viewModel.onAssemblySuccessDialogClosed() }
                }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("awaiting_delivery")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onAwaitingDelivery() } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("confirm_arbitration")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let {
                        // Reads the selection at the time the result arrives; if no posting is
                        // selected, the signal is consumed and nothing navigates.
                        val model = viewModel
                        model.selectedPosting?.let { posting ->
                            val dateShow = model.dateFormatter
                                .format(posting.shipmentDate, posting.deliveryDate, posting.createdAt)
                                .text
                            // Total item count passed on as text, e.g. products with quantities 2
                            // and 3 give "5"; a posting with no products gives "0".
                            var amount = 0
                            for (product in posting.products) {
                                amount += product.quantity.toInt()
                            }
                            model.navigate(ArbitrationDirection(posting.number, dateShow, amount.toString()))
                        }
                    }
                }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("posting_cancel")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onPostingCanceled() } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<WarehouseSelection>>("warehouse_picked")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onWarehousePicked(it) } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("confirm")
                .observe(entry) { event -> event.getContentIfNotHandled()?.let { viewModel.onConfirm() } }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("mandatory_mark_required_dialog_confirm")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let { viewModel.onMandatoryMarkRequiredConfirm() }
                }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("mandatory_mark_required_dialog_cancel")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let { viewModel.onMandatoryMarkRequiredCancel() }
                }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("mandatory_mark_error_dialog_confirm")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let { viewModel.onMandatoryMarkErrorConfirm() }
                }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("mandatory_mark_error_dialog_cancel")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let { viewModel.onMandatoryMarkErrorCancel() }
                }
        }
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent<Boolean>>("back_to_mandatory_mark_input")
                .observe(entry) { event ->
                    event.getContentIfNotHandled()?.let { viewModel.onBackToMandatoryMarkInput() }
                }
        }

        // Single render pass for the whole screen; a null state is ignored and leaves the previous
        // picture in place.
        viewModel.state.observe(viewLifecycleOwner) { s ->
            s ?: return@observe
            searchInput.isVisible = s.searchInputAvailable
            statusFilterText.isVisible = s.statusFilterAvailable
            warehousePickContainer.isVisible = s.warehousePickAvailable
            with(warehouseName) {
                // Picks the caption for the current warehouse choice; a FbsWarehouse or
                // RfbsWarehouse selection puts its name into the format string, and no selection
                // blanks the field.
                text = when (val warehouse = s.warehouse) {
                    WarehouseSelection.Fbo -> {
                        resources.getString(R.string.postings_warehouses_fbo_selected)
                    }
                    WarehouseSelection.FbsAll -> {
                        resources.getString(R.string.postings_warehouses_all_fbs_selected)
                    }
                    is WarehouseSelection.FbsWarehouse -> {
                        resources.getString(R.string.postings_warehouses_fbs_selected, warehouse.name)
                    }
                    WarehouseSelection.RfbsAll -> {
                        resources.getString(R.string.postings_warehouses_all_rfbs_selected)
                    }
                    is WarehouseSelection.RfbsWarehouse -> {
                        resources.getString(R.string.postings_warehouses_fbs_selected, warehouse.name)
                    }
                    null -> ""
                }
            }
            // With no status filter the chip keeps whatever tint and text it had from an earlier
            // state.
            s.statusFilter?.let { status ->
                statusFilterText.backgroundTintList = statusFilterText.colorStateList(status.color)
                statusFilterText.text = statusFilterText.getString(status.getTitle(false))
            }
            // With the old delivery flag off the action bar is always hidden. With it on, a null
            // bottomAction hides it, true shows it enabled in accent colors, and false shows it
            // disabled in surface colors.
            if (featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD).not()) {
                actionContainer.hide()
            } else {
                s.bottomAction?.let { isCheckBoxes ->
                    val backgroundColorId = if (isCheckBoxes) R.attr.colorAccent else R.attr.colorSurface
                    val textColorId = if (isCheckBoxes) R.attr.colorSecondary else R.attr.colorPrimarySurface
                    with(actionContainer) {
                        backgroundTintList = attrColorStateList(backgroundColorId)
                        actionText.setTextColor(attrColor(textColorId))
                        actionImage.imageTintList = attrColorStateList(textColorId)
                        isEnabled = isCheckBoxes
                        show()
                    }
                } ?: actionContainer.hide()
            }
            // A null period filter yields null text, which setTextOrHide uses to hide the chip.
            periodFilterText.setTextOrHide(s.periodFilter?.let { root.context.getString(it.title) })
            refresh.isRefreshing = s.inProgress
            lineProgress.isVisible = s.isModalProgressVisible
            (appbarInclude.toolbar as MaterialToolbar).title = if (s.checkboxesVisible) {
                resources.getQuantityString(R.plurals.postings_plural, s.checkedCount, s.checkedCount)
            } else {
                getString(R.string.home_postings_menu_item)
            }
            when {
                // Loading takes priority over error: while isLoading is true, isError is not
                // consulted, and refresh is disabled so a second pull cannot start.
                s.isLoading -> {
                    list.hide()
                    emptyStubText.hide()
                    emptyStubCaption.hide()
                    errorView.hide()
                    refresh.isEnabled = false
                    progress.show()
                }
                !s.isError -> {
                    list.show()
                    progress.hide()
                    errorView.hide()
                    refresh.isEnabled = true
                    // The bottom button's label and enabled state both come from the footer; with
                    // no footer the button keeps its previous text and state.
                    s.footer?.let { footer ->
                        with(bottomActionButton) {
                            text = getString(footer.title)
                            isEnabled = footer.action()
                        }
                    }
                    // The adapter's check-box flag is written only when it differs from the state,
                    // so an unchanged mode is not reassigned on every render.
                    if (adapter?.userCheckBoxes != s.checkboxesVisible) {
                        adapter?.userCheckBoxes = s.checkboxesVisible
                    }
                    // PaginationHelper supplies render as an extension on the list, so it is
                    // called inside with(paginationHelper).
                    with(paginationHelper) { list.render(s.paging) }
                    // Banners appear only outside selection mode and only with the old delivery
                    // flag on; each render reattaches the caption callback so a tap goes to
                    // onBannerAction.
                    if (!s.checkboxesVisible && featureManager.isEnabled(FeatureFlag.POSTING_DELIVERY_OLD)) {
                        s.bannerViewModels?.let { banners ->
                            for (banner in banners) {
                                (banner as? BannerWithCallback)?.captionAction = { deepLink ->
                                    viewModel.onBannerAction(deepLink)
                                }
                            }
                            val itemAdapter = list.requireItemAdapter()
                            // Inserts the banners at the top only when they are not all present
                            // yet, so repeated renders with the same banners do not duplicate
                            // them.
                            if (!itemAdapter.adapterItems.containsAll(banners)) {
                                itemAdapter.add(0, banners)
                            }
                        }
                    }
                    // Redraws every row on each non-error render, which also refreshes rows after
                    // userCheckBoxes changes.
                    adapter?.notifyDataSetChanged()
                    emptyStubText.isVisible = s.paging.data.isEmpty()
                    // The caption appears only for an empty result of a non-empty search, e.g.
                    // query "abc" with no data shows both texts, an empty query with no data shows
                    // only emptyStubText.
                    emptyStubCaption.isVisible = !s.query.isNullOrEmpty() && s.paging.data.isEmpty()
                    // Writes the query back only when it differs from the field, so text that
                    // already matches the state, such as what the user just typed, is left
                    // untouched.
                    if (s.query.orEmpty() != searchEdit.text.toString())
                        searchEdit.setTextSafe(s.query.orEmpty())
                }
                else -> {
                    list.hide()
                    emptyStubText.hide()
                    emptyStubCaption.hide()
                    progress.hide()
                    refresh.isEnabled = true
                    errorView.show()
                }
            }
            // Called after the when block on purpose: its settings for the filters, search field
            // and refresh win over the ones written above, e.g. refresh stays disabled in
            // selection mode even though the non-error branch enabled it.
            renderCheckBoxState(s)
            viewLifecycleOwner.lifecycleScope.launch {
                // Reports the list as shown only when the branch above left it visible, i.e. in
                // the non-error, non-loading case.
                if (list.isVisible) viewModel.onListShown()
            }
        }
    }

    /**
     * Applies selection mode to the chrome: hides filters and search, animates the bottom button
     * in or out, disables refresh and swaps the toolbar navigation.
     */
    private fun renderCheckBoxState(s: PostingsState) {
        with(binding as PostingsFragmentBinding) {
            warehousePickContainer.isVisible = !s.checkboxesVisible && s.warehousePickAvailable
            searchInput.isVisible = !s.checkboxesVisible && s.searchInputAvailable
            statusFilterText.isVisible = !s.checkboxesVisible && s.statusFilterAvailable
            bottomActionButton.apply {
                val show = s.checkboxesVisible
                val isAlreadyVisible = visibility == View.VISIBLE
                // Captures this state's flag, so whichever animation finishes sets the final
                // visibility from the state that started it.
                val callback: () -> Unit = { bottomActionButton.isVisible = s.checkboxesVisible }
                when {
                    // Only a change of visibility animates; if the button is already in the wanted
                    // state, neither branch runs.
                    show && !isAlreadyVisible -> {
                        val wSpec = View.MeasureSpec.makeMeasureSpec(
                            (parent as View).width,
                            View.MeasureSpec.EXACTLY
                        )
                        val hSpec = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        // Target height is read from the current measured height before the
                        // delayed AnimateInAction runs; the width and height specs are handed to
                        // that action, not applied here.
                        val targetHeight = measuredHeight
                        postDelayed(
                            AnimateInAction(this, wSpec, hSpec, callback),
                            50
                        )
                        // Grows the height from 0 to the target over 400 ms; reassigning
                        // layoutParams on each frame is what makes the view request a new layout
                        // with the changed height.
                        ValueAnimator.ofInt(0, targetHeight).apply {
                            addUpdateListener { valueAnimator ->
                                val value = valueAnimator.animatedValue as Int
                                layoutParams.height = value
                                layoutParams = layoutParams
                            }
                            duration = 400
                            interpolator = DecelerateInterpolator()
                            start()
                        }
                    }
                    show.not() && isAlreadyVisible -> {
                        // Shrinks from the current measured height to 0; AnimateOutListener
                        // receives the same callback, so the button's visibility is set from the
                        // state's flag once the collapse ends.
                        ValueAnimator.ofInt(measuredHeight, 0).apply {
                            addUpdateListener { valueAnimator ->
                                val value = valueAnimator.animatedValue as Int
                                layoutParams.height = value
                                layoutParams = layoutParams
                            }
                            addListener(AnimateOutListener(bottomActionButton, callback))
                            duration = 400
                            interpolator = DecelerateInterpolator()
                            start()
                        }
                    }
                }
            }
            refresh.isEnabled = s.checkboxesVisible.not()
            // In selection mode the toolbar's back navigation clears the selection through
            // onUnselect; outside it the icon and handler are removed.
            if (s.checkboxesVisible) {
                setupNavigation(appbarInclude.toolbar as MaterialToolbar) { viewModel.onUnselect() }
            } else {
                with(appbarInclude.toolbar as MaterialToolbar) {
                    navigationIcon = null
                    setNavigationOnClickListener(null)
                }
            }
            // The click listener is set again on every render, replacing the previous one.
            actionContainer.let { actionContainer ->
                actionContainer.setOnClickListener(ActionClickListener(this@PostingsFragment))
            }
        }
    }

    // Обрабатывает выбранные отправления, полностью видимые в списке после остановки скролла
    internal fun onScrollIdle(state: PostingsState, list: RecyclerView) {
        // A list holding only -1 means no posting is selected, matching the -1 reset done in
        // setupView.
        val positions = state.selectedPostingList
        // Also returns when the state says this scroll was already handled, so a selection is
        // acted on once per scroll.
        if (state.isScrollHandled || positions == listOf(-1)) return
        val layoutManager = list.layoutManager as LinearLayoutManager?
        val firstIndex = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val lastIndex = layoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // Keeps selected positions that are completely on screen, e.g. selected [3, 8] with rows
        // 2..6 fully visible gives [3]; only the first match is used below.
        val intersectedPositions = positions.intersect(firstIndex..lastIndex).toList()
        if (intersectedPositions.isEmpty()) return
        // Lookup failures are turned into null by runCatching, and any holder that is not a
        // BindingViewHolder also becomes null, ending the method.
        val holder = runCatching {
            layoutManager?.findViewByPosition(intersectedPositions.first())?.let { list.getChildViewHolder(it) }
        }.getOrNull() as? BindingViewHolder<*>
        val itemBinding = holder?.binding as PostingItemBinding? ?: return
        // Shows the row as pressed and tells the view model the selected posting has been shown,
        // inside the view lifecycle scope so nothing runs after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            itemBinding.root.isPressed = true
            viewModel.onSelectedPostingShown()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
