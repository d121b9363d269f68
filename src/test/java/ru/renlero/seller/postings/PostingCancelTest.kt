/*
 * Exercises partial and full cancellation of postings from their detail screen and checks the
 * backend's quantities and statuses. confirmFirstReason is the shared end of both flows: it waits
 * for the cancel dialog and its reasons, then confirms with the first. The test cancels one unit
 * through a product's minus button, found among the Compose semantics nodes, and then cancels the
 * whole posting through the kebab. The rotation of a second posting's partial-cancel dialog comes
 * last, because after it the screens no longer receive dialog results.
 */
package ru.renlero.seller.postings

import android.content.res.Configuration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.nodes
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.PostingsApp.subtree
import ru.renlero.seller.postings.PostingsApp.tap
import ru.renlero.seller.postings.PostingsApp.tappable
import ru.renlero.seller.postings.PostingsApp.texts
import ru.renlero.seller.postings.postings.cancel.presentation.CancelPostingAction
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingDialogFragment
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogAction
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingCancelTest : PostingsAppTest() {

    /** The cancel dialog on screen, given its first reason and confirmed. */
    private fun confirmFirstReason(activity: SingleActivity) {
        await { shownFragment(activity) is NewCancelPostingDialogFragment }
        val cancel = shownViewModel<NewCancelPostingViewModel>(activity)
        // Reasons arrive asynchronously; selecting before they load would make first() throw.
        await { cancel.currentState().cancelReasons.isNotEmpty() }
        cancel.onAction(CancelPostingAction.OnReasonSelected(cancel.currentState().cancelReasons.first()))
        cancel.onAction(CancelPostingAction.OnConfirm)
    }

    /**
     * A product's minus button opens the partial cancel, which takes a unit off that product in the posting;
     * the kebab's cancel opens the cancel dialog, whose chosen reason cancels the posting.
     */
    @Test
    fun partialCancelByTheMinusAndCancelThroughTheKebab() {
        val (activity, list) = postingsTab(backend)
        val number = rows(list).first()
        val detail = openPosting(activity, list, number)
        // The first row's posting must contain a product with quantity 2, or first throws; one
        // unit of it is cancelled below.
        val product = backend.postingsState.postings.getValue(number).products.first { it.quantity == 2 }

        // The products' minus buttons (the widget's only controls without a text), one a product, in the list's order.
        fun minus() = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "detail_products_widget" }
            ?.subtree().orEmpty().filter { it.tappable() && it.subtree().all { n -> n.texts().isEmpty() } }
        // Waits for one minus button per product, so a product's index in the state picks its
        // button: with three products, the product at index 1 gets the second button.
        await({ "minus buttons: ${minus().size}" }) { minus().size == detail.currentState().content!!.products.size }
        val minus = minus()
        tap(minus[detail.currentState().content!!.products.indexOfFirst { it.id == product.id }])
        confirmFirstReason(activity)
        // Both the backend record and the screen must show the drop from 2 to 1.
        await { product.quantity == 1 }
        await { detail.currentState().content?.products?.first { it.id == product.id }?.quantity == 1 }

        detail.onAction(PostingDetailEvent.OnKebabClicked)
        await { shownFragment(activity) is PickDialogFragment }
        // The kebab's cancel entry is chosen by its item key, sent straight to the pick dialog's
        // view model.
        shownViewModel<PickDialogViewModel>(activity).onAction(PickDialogAction.OnItemClicked("more_item_cancel_key"))
        confirmFirstReason(activity)
        await { backend.postingsState.postings.getValue(number).status == "CANCELLED" }

        // Another posting's partial cancel: a rotation keeps the units counted off (the recreated dialog doesn't
        // take its arguments again). Last, as the rotated screens no longer hear the dialogs' results.
        val other = rows(list)[1]
        activity.onBackPressedDispatcher.onBackPressed()
        await { shownFragment(activity) is PostingListFragment }
        val next = openPosting(activity, list, other)
        // This partial cancel is started by event rather than by the minus button, on a product
        // with two units.
        next.onAction(PostingDetailEvent.OnMinusButtonClicked(next.currentState().content!!.products.first { it.quantity == 2 }.id))
        await { shownFragment(activity) is NewCancelPostingDialogFragment }
        val partial = shownViewModel<NewCancelPostingViewModel>(activity)
        await { partial.currentState().cancelReasons.isNotEmpty() }
        // One increment takes the dialog's counter from 1 to 2, the value the rotation must keep.
        partial.onAction(CancelPostingAction.OnIncrement)
        // A copy of the current configuration, set to landscape, is passed to the controller,
        // which recreates the activity. The fragment is therefore looked up on controller.get()
        // afterwards.
        PostingsApp.controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        await { shownFragment(PostingsApp.controller.get()) is NewCancelPostingDialogFragment }
        // partial is the view model taken before rotation; reading 2 from it shows the count
        // survived the recreation.
        assertEquals(2, partial.currentState().counterState.intValue)
    }
}
