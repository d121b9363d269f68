/*
 * Holds the navigation helpers the act tests share, plus one test that cancels an act from its
 * kebab menu. openAct walks from the postings tab through the act list into a loaded act detail.
 * It returns the activity with the detail's view model. tapBottomButton and tapKebab then press
 * the bottom button by its title and the untitled kebab beside it, as a user would. openAct waits
 * after each navigation for the expected screen or mode, since these finish asynchronously.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.subtree
import ru.renlero.seller.postings.PostingsApp.tappable
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailFragment
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewModel
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewState
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListAction
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListFragment
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewModel
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewState
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItemAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmAction
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmDialogFragment
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.BackendStandIn
import stubs.server.postingsState

/** From the start to an act's detail, as PostingsCarriageDetailTest goes: the act list's first act (of [methodId] if given), loaded. */
internal fun openAct(backend: BackendStandIn, methodId: String? = null): Pair<SingleActivity, CarriageDetailViewModel> {
    val (activity, postings) = PostingsApp.postingsTab(backend)
    postings.onAction(PostingListAction.OnCarriageListClicked)
    await { shownFragment(activity) is CarriageListFragment }
    // The view model is taken from the fragment now shown, so it is the instance that screen
    // renders from.
    val list = ViewModelProvider(shownFragment(activity)!!)[CarriageListViewModel::class.java]
    await { list.currentState().mode == CarriageListViewState.Mode.Content }
    // first throws when no row matches, so a list without a detail-opening act (or none of
    // methodId) fails here; with methodId null any GO_TO_DETAIL row qualifies.
    list.onAction(CarriageListAction.OnCarriageItemClicked(list.currentState().content.first {
        it.carriageItemAction == CarriageItemAction.GO_TO_DETAIL && (methodId == null || it.deliveryMethodId == methodId)
    }))
    await { shownFragment(activity) is CarriageDetailFragment }
    val detail = ViewModelProvider(shownFragment(activity)!!)[CarriageDetailViewModel::class.java]
    // Waiting for Content means the act is loaded, so callers can read carriageDetailVO with !!.
    await { detail.currentState().mode == CarriageDetailViewState.Mode.Content }
    return activity to detail
}

/** Taps the act's bottom button (titled as its state says), as the seller does. */
internal fun tapBottomButton(activity: SingleActivity, detail: CarriageDetailViewModel) =
    PostingsApp.tapText(activity, detail.currentState().bottomButtonState!!.title.resolve(activity))

/** Taps the kebab icon beside the act's bottom button. */
internal fun tapKebab(activity: SingleActivity, detail: CarriageDetailViewModel) {
    val button = PostingsApp.tappableText(activity, detail.currentState().bottomButtonState!!.title.resolve(activity))
    // The kebab has no text of its own, so the bottom button found by its title serves as an
    // anchor. Its siblings' subtrees, minus the button itself, are searched, and the first
    // tappable node is taken as the kebab.
    PostingsApp.tap(button.parent!!.children.filter { it.id != button.id }.flatMap { it.subtree() }.first { it.tappable() })
}

/** The kebab's "cancel act", confirmed in its dialog, cancels the act and frees its postings on the stand-in. */
@RunWith(AndroidJUnit4::class)
class CarriageCancelTest {

    @Test
    fun actCancelledThroughTheDialog() {
        val (activity, detail) = openAct(backend)
        // The id is captured before cancelling because the backend's carriage and postings are
        // looked up by it afterwards.
        val carriageId = detail.currentState().carriageDetailVO!!.carriageId
        tapKebab(activity, detail)
        PostingsApp.tapText(activity, activity.getString(R.string.carriage_detail_kebab_cancel_act))
        await { shownFragment(activity) is ConfirmDialogFragment }
        // The dialog is accepted through its view model, so no dialog button text is needed.
        ViewModelProvider(shownFragment(activity)!!)[ConfirmViewModel::class.java].onAction(ConfirmAction.AcceptAction)
        await { backend.postingsState.carriages.getValue(carriageId).status == "cancelation_enqueued" }
        // Comparing ids with an empty list makes a failure print which postings were still tied to
        // the act.
        assertEquals(emptyList<String>(), backend.postingsState.postings.values.filter { it.carriageId == carriageId }.map { it.id })
    }

    companion object {
        /**
         * One backend serves every test in the class; it is started once before them and shut down
         * after all of them.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }
}
