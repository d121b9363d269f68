package ru.renlero.seller.postings

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationFragment
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationViewModel
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogAction
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.BackendStandIn
import stubs.server.postingsState
import stubs.server.PostingsStandIn

/** The dispute screen for a posting the warehouse did not accept, opened from its detail's kebab. */
internal fun openDispute(backend: BackendStandIn): Triple<SingleActivity, ArbitrationViewModel, PostingsStandIn.Posting> {
    // Pauses Robolectric's choreographer, so frame callbacks are not run the moment they are
    // posted.
    ShadowChoreographer.setPaused(true)
    val company = backend.users.getValue("1001").companies.first().id
    // The posting is a day old, FBS and NOT_ACCEPTED, and tplIntegrationType is set on the object
    // that add returns.
    val posting = backend.postingsState.add(company, "FBS", "NOT_ACCEPTED", LocalDateTime.now().minusDays(1))
        .apply { tplIntegrationType = "integrated" }
    PostingsApp.signInWithPin(backend)
    // setup() takes the activity through create, start and resume, so its first fragment can
    // appear before the wait below.
    val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
    await { shownFragment(activity) is DashboardFragment }
    // Setting selectedItemId goes through the bottom bar's item selection, as a tap on the
    // postings item would.
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
    await { shownFragment(activity) is PostingListFragment }
    ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        .onAction(PostingListAction.OnPostingClicked(posting.id))
    await { shownFragment(activity) is PostingDetailFragment }
    val detail = ViewModelProvider(shownFragment(activity)!!)[PostingDetailViewModel::class.java]
    await { detail.currentState().mode == PostingDetailViewState.Mode.Content }

    detail.onAction(PostingDetailEvent.OnKebabClicked)
    await { shownFragment(activity) is PickDialogFragment }
    ViewModelProvider(shownFragment(activity)!!)[PickDialogViewModel::class.java]
        .onAction(PickDialogAction.OnItemClicked("more_item_start_arbitration_key"))
    await { shownFragment(activity) is ArbitrationFragment }
    val arbitration = ViewModelProvider(shownFragment(activity)!!)[ArbitrationViewModel::class.java]
    // The exact list match means the screen has loaded this posting alone before callers act on
    // it.
    await { arbitration.currentState().arbitrationPostingList.map { it.postingNumber } == listOf(posting.id) }
    return Triple(activity, arbitration, posting)
}

/**
 * From the start: a posting the warehouse did not accept, its detail's kebab, "start a dispute", the
 * arbitration screen (a reason and a file are required), a file attached and uploaded, the dispute sent: the
 * stand-in holds the issue with the reason and the file, the posting is in arbitration, the list is shown again.
 */
@RunWith(AndroidJUnit4::class)
class ArbitrationTest {

    @Test
    fun aDisputeOpenedFromThePostingDetail() {
        val (activity, arbitration, posting) = openDispute(backend)

        // Neither a reason nor a file: both are asked for and nothing is sent.
        arbitration.onAction(ArbitrationEvent.OnSubmitClicked)
        assertTrue(arbitration.currentState().isReasonMessageError && arbitration.currentState().isFileRequireWarning)

        // The file is in the cache dir and its uri uses the package's .fileprovider authority.
        // getUriForFile throws if that provider does not cover the file.
        val file = File(activity.cacheDir, "receipt.txt").apply { writeText("The buyer refused the parcel at the door.") }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        arbitration.onAction(ArbitrationEvent.HandleUri(uri))
        // singleOrNull stays null unless exactly one file is listed, so the wait ends only when
        // one file reaches CONTENT mode.
        await { arbitration.currentState().fileList.singleOrNull()?.mode == FileModeVO.CONTENT }
        assertEquals(listOf("receipt.txt"), backend.postingsState.uploads.values.map { it.name })

        arbitration.onAction(ArbitrationEvent.OnReasonEntered("The buyer refused the parcel"))
        arbitration.onAction(ArbitrationEvent.OnSubmitClicked)
        await { shownFragment(activity) is PostingListFragment }
        val issue = backend.postingsState.issues.single()
        assertEquals("The buyer refused the parcel" to listOf(posting.id), issue.description to issue.postings)
        assertEquals(backend.postingsState.uploads.keys.toList(), issue.files)
        assertEquals("ARBITRATION", posting.status)
    }

    /**
     * One backend serves every test in the class: it is started before the first test and shut
     * down after the last, and openDispute receives this instance.
     */
    companion object {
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
