/*
 * Opens a dispute through openDispute and confirms the disclaimer. It then checks that the
 * postings list screen shows the one seeded posting with its cutoff, formatted as two-digit day,
 * month and year joined by dots.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListFragment
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListViewModel
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent

@RunWith(AndroidJUnit4::class)
class ArbitrationPostingListTest : PostingsAppTest() {

    /** The dispute screen's postings row lists the postings the dispute names, with their cutoff day. */
    @Test
    fun theDisputesPostingsListed() {
        val (activity, arbitration, posting) = openDispute(backend)
        arbitration.onAction(ArbitrationEvent.OnDisclaimerShown)
        await { shownFragment(activity) is ArbitrationPostingListFragment }
        // The shown fragment is the owner here, so if that fragment already created this view
        // model for itself, the same instance is returned.
        val listed = ViewModelProvider(shownFragment(activity)!!)[ArbitrationPostingListViewModel::class.java]
        await { listed.currentState().arbitrationPostingList.isNotEmpty() }
        // The !! on cutoff makes a posting without a cutoff fail here, rather than compare as
        // null.
        assertEquals(
            listOf(posting.id to posting.cutoff!!.format(DateTimeFormatter.ofPattern("dd.MM.yy"))),
            listed.currentState().arbitrationPostingList.map { it.postingNumber to it.cutoff },
        )
    }
}
