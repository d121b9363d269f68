/*
 * Shows a screen where one posting is split into several postings by moving product quantities
 * between them, drawn as a drag-enabled RecyclerView list. Each adapter callback reads
 * viewModel.viewState, builds a new state through changeProductCount, splitPosting or copy, and
 * writes it back, usually followed by recalculate(viewModel.rootPosting). The list is redrawn only
 * from viewModel.state, so the callbacks never touch the adapter directly. Navigation results
 * arrive as SignalEvent values in the back stack entry's savedStateHandle, and two small observers
 * forward them to the view model.
 */
package ru.renlero.seller_app.postings.presentation.split

import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.BindingResources
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.common.hash.ViewUtils
import ej.PostingSplitBinding
import kotlin.math.roundToInt
import ni.ScrollOnDragHelper
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.SpeedyLinearLayoutManager
import ru.renlero.seller_app.common.presentation.VerticalDirection
import ru.renlero.seller_app.common.presentation.dialog.ConfirmData
import ru.renlero.seller_app.common.util.addBackPressedCallback
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.SignalEvent
import uh.ShowConfirmDialogEffect

/**
 * The view model factory and the drag-scroll helper come in through the constructor, so the
 * fragment needs a fragment factory that supplies both.
 */
class PostingSplitFragment(
    viewModelFactory: AppViewModelFactory,
    private val scrollOnDragHelper: ScrollOnDragHelper,
) : BaseFragment() {
    /**
     * The view model is built by the injected factory and is scoped to this fragment.
     */
    override val viewModel: PostingSplitViewModel by viewModels { viewModelFactory }
    /**
     * Navigation arguments are read lazily from the fragment's arguments bundle the first time
     * they are used.
     */
    private val navArgs by navArgs<PostingSplitArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are handed over in onCreate, before any view exists, so the view model has
        // them before onViewCreated uses viewState, rootIndex or rootPosting.
        viewModel.arguments = navArgs
    }

    /**
     * Binds the views, wires the adapter callbacks to view model state changes, and subscribes to
     * state and navigation results with viewLifecycleOwner, so the subscriptions end when the view
     * is destroyed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding as PostingSplitBinding).apply {
            // The toolbar setup comes from BaseFragment.
            setupToolbar(toolbar)

            // Vertical, non-reversed layout. The context is taken from the binding.
            postingsList.layoutManager = SpeedyLinearLayoutManager(BindingResources.contextOf(this), RecyclerView.VERTICAL, false)
            // Every callback below replaces the whole viewState instead of mutating it, and most
            // then call recalculate with the root posting so derived values match the new counts.
            postingsList.adapter =
                PostingSplitAdapter(
                    onValueChangeListener = { productIndex: Int, postingIndex: Int, newValue: Int ->
                        viewModel.viewState =
                            viewModel.viewState.changeProductCount(
                                productIndex = productIndex,
                                postingIndex = postingIndex,
                                newValue = newValue,
                            )

                        viewModel.viewState = viewModel.viewState.recalculate(viewModel.rootPosting)
                    },
                    onDeleteClickListener = { postingIndex: Int ->
                        if (postingIndex != -1) {
                            // Removes a posting. An index of -1, sent when no valid position
                            // exists, is ignored.
                            viewModel.viewState =
                                viewModel.viewState.run {
                                    val newPostings = postings.toMutableList()
                                    // This removes from the copy, so the original postings list is
                                    // still intact for the lastIndex check below.
                                    newPostings.removeAt(postingIndex)

                                    // lastIndex belongs to the list before removal. Deleting the
                                    // last posting leaves the earlier titles in order, so no
                                    // renumbering is needed.
                                    if (postingIndex == postings.lastIndex) {
                                        copy(postings = newPostings)
                                    } else {
                                        // Перенумеровываем все отправления, кроме первого
                                        copy(
                                            postings =
                                                copy(postings = newPostings).postings.mapIndexed { index, posting ->
                                                    if (index > 0) {
                                                        // Titles are 1-based. For example, deleting index 1
                                                        // from [A, B, C, D] leaves [A, C, D], and C and D
                                                        // are retitled with numbers 2 and 3, while A keeps
                                                        // its own title.
                                                        val shipmentNumber = index + 1
                                                        posting.copy(title = "Отправление $shipmentNumber")
                                                    } else {
                                                        posting
                                                    }
                                                },
                                        )
                                    }
                                }
                        }
                    },
                    onProductDeleteClickListener = { postingIndex: Int, productIndex: Int ->
                        val newState =
                            when (postingIndex) {
                                // Deleting a product from the first posting sets its count to 1
                                // there, not 0.
                                0 -> {
                                    // единственное отправление - сначала разделяем его
                                    if (postingIndex == 0 && viewModel.viewState.postings.size == 1) {
                                        // With only one posting, it is first split by
                                        // splitPosting(rootIndex) so a second posting exists, and
                                        // then the count in posting 0 is set to 1.
                                        viewModel.viewState
                                            .splitPosting(viewModel.rootIndex)
                                            .changeProductCount(
                                                productIndex,
                                                postingIndex,
                                                1,
                                            )
                                    } else {
                                        viewModel.viewState.changeProductCount(
                                            productIndex,
                                            postingIndex,
                                            newValue = 1,
                                        )
                                    }
                                }
                                else -> {
                                    // In any posting other than the first, deleting a product sets
                                    // its count to 0.
                                    viewModel.viewState.changeProductCount(
                                        productIndex,
                                        postingIndex,
                                        newValue = 0,
                                    )
                                }
                            }
                        viewModel.viewState = newState

                        viewModel.viewState = viewModel.viewState.recalculate(viewModel.rootPosting)
                    },
                    onStepperValueChangeListener = stepperPlus@{ movingPostingIndex: Int, movingProductIndex: Int ->
                        val posting = viewModel.viewState.postings[movingPostingIndex]
                        // The stepper reports which posting and which product row received one
                        // more unit.
                        val movingProduct = posting.products[movingProductIndex]

                        // The lazy delegates are evaluated only when the when-condition reaches
                        // them. When movingPostingIndex is 0, the || short-circuits and neither
                        // lookup runs, and the count lookup runs only when the index is not -1.
                        val firstPostingProductIndex by lazy {
                            viewModel.findFirstPostingProductIndex(movingProduct)
                        }
                        val firstPostingProductCount by lazy {
                            viewModel.findFirstPostingProductCount(firstPostingProductIndex)
                        }

                        // The first branch takes a unit from any other posting that holds the same
                        // productCode. It is used when the target is posting 0, when posting 0
                        // lacks the product, or when posting 0 has only one left. Otherwise the
                        // else branch takes it from posting 0.
                        val newState =
                            when {
                                // товар берется из другого отправления, в котором он есть
                                movingPostingIndex == 0 ||
                                    firstPostingProductIndex == -1 ||
                                    firstPostingProductCount == 1 ->
                                    viewModel.viewState.run {
                                        // The search skips the moving posting itself. The index
                                        // comes from withIndex before filter, so it is a position
                                        // in viewState.postings and not in the filtered list.
                                        val sourcePosting =
                                            postings
                                                .withIndex()
                                                .filter { it.value.id != posting.id }
                                                .find { indexedValue ->
                                                    indexedValue.value.products.indexOfFirst {
                                                        // Products are matched by productCode, not by list
                                                        // position, because the same product can sit at
                                                        // different indexes in different postings.
                                                        it.productCode == movingProduct.productCode
                                                    } != -1
                                                }
                                        // If no other posting holds the product, find returns null
                                        // and the index falls back to -1.
                                        val sourcePostingIndex = sourcePosting?.index ?: -1
                                        // The product is searched again inside the found posting
                                        // to get its row index there. A null posting also gives
                                        // -1.
                                        val sourceProductIndex =
                                            sourcePosting
                                                ?.value
                                                ?.products
                                                ?.indexOfFirst {
                                                    it.productCode == movingProduct.productCode
                                                } ?: -1

                                        // With no source, the view model is told that the stepper
                                        // press was ignored. The labeled return exits only this
                                        // lambda, so viewState is left unchanged and recalculate
                                        // is skipped.
                                        if (sourcePostingIndex == -1 || sourceProductIndex == -1) {
                                            viewModel.onStepperIgnored(viewModel.rootIndex)
                                            return@stepperPlus
                                        }

                                        // Only the source posting's product count is written here.
                                        // The recalculate call below then updates the derived
                                        // values.
                                        viewModel.viewState.changeProductCount(
                                            productIndex = sourceProductIndex,
                                            postingIndex = sourcePostingIndex,
                                            newValue = movingPostingIndex,
                                        )
                                    }
                                else ->
                                    viewModel.viewState.changeProductCount(
                                        productIndex = firstPostingProductIndex,
                                        postingIndex = 0,
                                        newValue = movingPostingIndex,
                                    )
                            }
                        // The state is assigned twice: first the raw count change, then the
                        // recalculated state built from it.
                        viewModel.viewState = newState
                        viewModel.viewState = viewModel.viewState.recalculate(viewModel.rootPosting)
                    },
                    onDragStartedListener = {
                        viewModel.viewState = viewModel.viewState.copy(isDragging = true)
                    },
                    onDragEndedListener = {
                        postingsList.stopScroll()
                        scrollOnDragHelper.isScrolling = false

                        viewModel.viewState = viewModel.viewState.run { copy(isDragging = false).recalculate(viewModel.rootPosting) }
                    },
                    onDragMovedListener = { view: View, dragEvent: DragEvent ->
                        // Автопрокрутка списка, когда перетаскиваемый элемент у верхнего или нижнего края
                        val touchY = dragEvent.y.roundToInt()
                        val viewLocation = IntArray(2)
                        view.getLocationOnScreen(viewLocation)
                        val dragY = viewLocation[1] + touchY
                        val listLocation = IntArray(2)
                        postingsList.getLocationOnScreen(listLocation)
                        val bottomEdge =
                            postingsList.measuredHeight + listLocation[1] -
                                ViewUtils.dpToPx(scrollOnDragHelper.context, scrollOnDragHelper.scrollZoneSize)
                        val topEdge =
                            ViewUtils.dpToPx(scrollOnDragHelper.context, scrollOnDragHelper.scrollZoneSize) + listLocation[1]
                        when {
                            // Positions are compared in screen pixels. For example, with the list
                            // top at 200, height 1000 and a zone of 60 px, topEdge is 260 and
                            // bottomEdge is 1140. A dragY of 1200 scrolls down, 500 stops
                            // scrolling, and 230 scrolls up.
                            bottomEdge < dragY -> scrollOnDragHelper.startScroll(VerticalDirection.DOWN, postingsList)
                            // Any point from topEdge down to bottomEdge counts as the middle zone,
                            // so autoscroll stops there.
                            topEdge <= dragY -> {
                                // Both the list's own fling and the helper's flag are cleared,
                                // which matches what happens when a drag ends.
                                postingsList.stopScroll()
                                scrollOnDragHelper.isScrolling = false
                            }
                            else -> scrollOnDragHelper.startScroll(VerticalDirection.UP, postingsList)
                        }
                    },
                )

            // Confirmation logic is left entirely to the view model.
            confirmButton.setOnClickListener {
                viewModel.onConfirmClicked()
            }

            // The binding is passed in, so the view model receives the whole view group for this
            // action.
            addShipmentContainer.setOnClickListener {
                viewModel.onAddShipmentClicked(this)
            }

            // The adapter shows the posting list from each emitted state. Null emissions are
            // skipped.
            viewModel.state.observe(viewLifecycleOwner) { state: PostingSplitState? ->
                state?.let {
                    (postingsList.adapter as PostingSplitAdapter).submitList(it.postings)
                    // Confirm is disabled while a drag is in progress, and it is enabled again
                    // when onDragEndedListener clears isDragging.
                    confirmButton.isEnabled = !it.isDragging
                }
            }

            // Results arrive through the current back stack entry's savedStateHandle. They are
            // observed with viewLifecycleOwner as lifecycle owner.
            findNavController().currentBackStackEntry?.let { entry ->
                entry.savedStateHandle.getLiveData<SignalEvent>("confirm_exit")
                    .observe(viewLifecycleOwner, BackPressSignalObserver(viewModel = viewModel))
            }
            // Entries posted under "posting_split_update" on this back stack entry trigger
            // onPostingUpdated through PostingUpdateObserver.
            findNavController().currentBackStackEntry?.let { entry ->
                entry.savedStateHandle.getLiveData<SignalEvent>("posting_split_update")
                    .observe(viewLifecycleOwner, PostingUpdateObserver(view = view, fragment = this@PostingSplitFragment))
            }

            // Back presses are intercepted here. The isDragging flag picks between leaving
            // directly and showing the exit confirmation dialog.
            addBackPressedCallback {
                if (viewModel.viewState.isDragging) {
                    // These are the arguments stored in the view model in onCreate, not the local
                    // navArgs delegate.
                    val navArgs = viewModel.arguments
                    if (navArgs.hasMandatoryMark) {
                        // When the arguments carry hasMandatoryMark, a back result is set before
                        // finish so the previous screen can react to it.
                        viewModel.setBackResult("back_to_mandatory_mark_input")
                    }
                    viewModel.finish()
                } else {
                    // The dialog's action button carries the "confirm_exit" key. When that result
                    // is delivered to this entry's savedStateHandle, BackPressSignalObserver
                    // finishes the screen.
                    viewModel.send(
                        effects = viewModel.effects,
                        effect =
                            ShowConfirmDialogEffect(
                                data =
                                    ConfirmData(
                                        title = R.string.posting_confirm_dialog_title,
                                        description = R.string.posting_confirm_dialog_description,
                                        buttonCancelData = ConfirmData.Button(R.string.stay),
                                        buttonActionData =
                                            ConfirmData.Button(
                                                R.string.exit_confirm,
                                                "confirm_exit",
                                            ),
                                    ),
                            ),
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout without attaching it and builds the binding by hand, checking each
     * required child in a fixed order.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.posting_split_fragment, container, false)
        // Идентификатор первого ненайденного обязательного view
        var missingId = R.id.addShipmentContainer
        // missingId is advanced just before each lookup. When one fails, it still holds the ID of
        // the first view that was not found.
        val addShipmentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.addShipmentContainer)
        if (addShipmentContainer != null) {
            missingId = R.id.appbar
            val appbar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar)
            if (appbar != null) {
                missingId = R.id.confirmButton
                val confirmButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.confirmButton)
                if (confirmButton != null) {
                    missingId = R.id.postingsList
                    val postingsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.postingsList)
                    if (postingsList != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be that type.
                            return PostingSplitBinding(
                                view as ConstraintLayout,
                                addShipmentContainer,
                                appbar,
                                confirmButton,
                                postingsList,
                                toolbar,
                            )
                        }
                    }
                }
            }
        }
        // The resource name of the first absent view is put into the exception message to identify
        // which ID was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Finishes the screen when the exit confirmation result arrives.
     */
    private class BackPressSignalObserver(
        private val viewModel: PostingSplitViewModel,
    ) : Observer<SignalEvent> {
        override fun onChanged(actionEvent: SignalEvent) {
            // getContentIfNotHandled is used so that a redelivered LiveData value, such as after
            // the view is recreated, does not finish the screen a second time.
            actionEvent.getContentIfNotHandled()?.let {
                viewModel.finish()
            }
        }
    }

    /**
     * Holds the view and the fragment so that the view model can be reached after a posted delay.
     */
    private class PostingUpdateObserver(
        private val view: View,
        private val fragment: PostingSplitFragment,
    ) : Observer<SignalEvent> {
        override fun onChanged(event: SignalEvent) {
            event.getContentIfNotHandled()?.let {
                // The update is posted to the view's message queue, so onPostingUpdated runs after
                // the current frame's pending work rather than inside the LiveData dispatch.
                view.post {
                    fragment.viewModel.onPostingUpdated()
                }
            }
        }
    }

    companion object {
        /**
         * Constant index 0 for the root posting, kept in the companion object.
         */
        const val ROOT_INDEX = 0
    }
}
