package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** In the running app: a campaign tapped in the list opens its info, loaded from the stand-in. */
@RunWith(AndroidJUnit4::class)
class CampaignInfoTest {
    @Test
    fun aCampaignsInfoOpensFromTheList() {
        val adv = AdvertisingApp(backend)
        val info = adv.openSpring().currentState.info!!
        assertEquals("Spring phones", info.title)
        assertTrue(info.isActive)
        assertEquals(LocalDate.now().plusDays(3), info.launchDate)
        // compareTo is used rather than equals because BigDecimal equals also compares scale: 1000
        // and 1000.00 are unequal under equals but compare as 0.
        assertEquals(0, info.cpmDailyBudget.value.compareTo(java.math.BigDecimal("1000")))
        adv.shows(adv.app.activity.getString(R.string.adv_campaigns_company_detail_day_budget))
        // The expected text is taken from the view model's own formatted date, so this checks that
        // the date is on screen, not its format.
        adv.shows(info.launchDateText)
    }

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
