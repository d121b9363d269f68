/*
 * Drives the list's filter through view models rather than taps. The list view model's event
 * brings up the filter dialog, the filter view model receives a status toggle and an apply, and
 * the list view model's items are then read back. AdvertisingApp seeds one running and one stopped
 * campaign, so filtering on the stopped status is expected to leave only the second.
 */
package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import pagination.PaginationItem
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.EvdaLiaFilterDialogFragment
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.EvdaLiaFilterViewModel
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.FilterAction
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListFragment
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewModel
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** In the running app: the list's filter button opens the filter dialog; the status chosen there narrows the list. */
@RunWith(AndroidJUnit4::class)
class EvdaLiaFilterTest {
    @Test
    fun theFilterNarrowsTheListToTheChosenStatus() {
        val adv = AdvertisingApp(backend)
        val list = adv.viewModel<EvdaLiaListViewModel>()
        // Waits for both seeded campaigns first, so the narrowed list that follows is a real
        // change and not an unfinished first load.
        adv.app.await { titles(list) == listOf("Spring phones", "Old boots") }

        list.onAction(EvdaLiaListEvent.OnDismissDialog) // the search field's filter button
        adv.app.await({ "showing ${adv.app.shownFragment()}" }) { adv.app.shownFragment() is EvdaLiaFilterDialogFragment }
        val filter = adv.viewModel<EvdaLiaFilterViewModel>()
        // Toggling STOPPED alone and then applying should keep only Old boots, the campaign seeded
        // with SERVING_STATE_STOPPED.
        filter.onAction(FilterAction.StatusToggled(CampaignStatusVO.STOPPED))
        filter.onAction(FilterAction.ApplyClicked)
        adv.app.await({ "showing ${adv.app.shownFragment()}: ${titles(list)}" }) {
            adv.app.shownFragment() is EvdaLiaListFragment && titles(list) == listOf("Old boots")
        }
    }

    /**
     * Keeps only the campaign rows among the paginated items, skipping other pagination entries,
     * and returns their titles in list order.
     */
    private fun titles(list: EvdaLiaListViewModel) = list.currentState.paginationState.items
        .filterIsInstance<PaginationItem.Item<adv.campaign.AlnoNorItem>>().map { it.value.title }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
