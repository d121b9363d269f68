package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.cancel.presentation.CancelPostingAction
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingDialogFragment
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogAction
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingCancelTest : PostingsAppTest() {

    /** POST-11: the kebab's cancel opens the cancel dialog; the chosen reason cancels the posting. */
    @Test
    fun cancelThroughTheKebab() {
        val (activity, list) = postingsTab(backend)
        val number = rows(list).first()
        val detail = openPosting(activity, list, number)

        detail.onAction(PostingDetailEvent.OnKebabClicked)
        await { shownFragment(activity) is PickDialogFragment }
        shownViewModel<PickDialogViewModel>(activity).onAction(PickDialogAction.OnItemClicked("more_item_cancel_key"))
        await { shownFragment(activity) is NewCancelPostingDialogFragment }
        val cancel = shownViewModel<NewCancelPostingViewModel>(activity)
        await { cancel.currentState().cancelReasons.isNotEmpty() }
        val reason = cancel.currentState().cancelReasons.first()
        cancel.onAction(CancelPostingAction.OnReasonSelected(reason))
        cancel.onAction(CancelPostingAction.OnConfirm)
        await { backend.postingsState.postings.getValue(number).status == "CANCELLED" }
    }
}
