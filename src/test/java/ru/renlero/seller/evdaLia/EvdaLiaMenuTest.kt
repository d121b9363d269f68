/*
 * Checks the campaign list's data through one AdvertisingApp, with a third campaign dated a month
 * back added in the seed block. It reads the paginated titles and the first banner's statistics,
 * then runs a search query. The statistics banner is awaited until its state is CONTENT before its
 * figures are read. The search result is awaited until loading has stopped.
 */
package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import banners.PrimaryStatisticsBannerItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import pagination.PaginationItem
import ru.renlero.seller.evdaLia.bannerCarousel.BannerContentState
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewModel
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.LoadingMode
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.DashboardData

/**
 * From the start: the menu's advertising section opens the campaign list (evdaLiaNavigation's start), which
 * shows the company's campaigns and the last week's statistics, and finds a campaign by its name.
 */
@RunWith(AndroidJUnit4::class)
class EvdaLiaMenuTest {
    @Test
    fun theMenusAdvertisingSectionListsTheCampaignsAndTheirStatistics() {
        val adv = AdvertisingApp(backend) {
            // Money spent a month ago is out of the week the statistics cover.
            list.campaigns += DashboardData.Campaign("9", "Last winter", "CPM", "SERVING_STATE_STOPPED",
                expense = 8_000_000_000, day = java.time.LocalDate.now().minusMonths(1))
        }
        val list = adv.viewModel<EvdaLiaListViewModel>()
        adv.shows("Spring phones")
        // The expected order is the order the campaigns were added: the two from AdvertisingApp's
        // init, then the one from this test's seed block.
        adv.app.await { titles(list) == listOf("Spring phones", "Old boots", "Last winter") }
        adv.app.await({ "${list.currentState.bannerCarouselState}" }) {
            (list.currentState.bannerCarouselState.banners.firstOrNull() as? PrimaryStatisticsBannerItem)?.bannerState == BannerContentState.CONTENT
        }
        val statistics = (list.currentState.bannerCarouselState.banners.first() as PrimaryStatisticsBannerItem).statistics!!
        // The expected 1 and 3 match the only campaign seeded as SERVING_STATE_RUNNING and its
        // products = 3.
        assertEquals("1", statistics.activeCampaignCount)
        assertEquals("3", statistics.activeProductCount)
        assertTrue(statistics.expense, statistics.expense.startsWith("1"))

        // The query matches only Old boots. The wait requires LoadingMode.None as well as the
        // titles, so a list read mid-load does not pass.
        list.onAction(EvdaLiaListEvent.OnSearchQueryEntered("boots"))
        adv.app.await({ "${titles(list)}" }) { list.currentState.loadingMode == LoadingMode.None && titles(list) == listOf("Old boots") }
    }

    /**
     * Extracts campaign titles from the paginated items the same way EvdaLiaFilterTest does.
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
