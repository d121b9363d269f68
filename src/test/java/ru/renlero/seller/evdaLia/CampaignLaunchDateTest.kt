package ru.renlero.seller.evdaLia

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.calendar.presentation.CalendarPickerAction
import ru.renlero.seller.common.calendar.presentation.CalendarPickerDialogFragment
import ru.renlero.seller.common.calendar.presentation.CalendarPickerViewModel
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * In the running app: on a campaign's info, the start date opens the calendar; the day picked there is sent
 * to the stand-in and the reloaded info shows it.
 */
@RunWith(AndroidJUnit4::class)
class CampaignLaunchDateTest {
    @Test
    fun theLaunchDatePickedInTheCalendarIsSaved() {
        val adv = AdvertisingApp(backend)
        val info = adv.openSpring()
        adv.click(adv.app.activity.getString(R.string.adv_campaigns_company_detail_start_date))
        adv.app.await({ "showing ${adv.app.shownFragment()}" }) { adv.app.shownFragment() is CalendarPickerDialogFragment }

        val date = LocalDate.now().plusDays(10)
        val calendar = adv.viewModel<CalendarPickerViewModel>()
        // The day goes in as year, month 1 to 12 and day of month, exactly as LocalDate reports
        // them.
        calendar.onAction(CalendarPickerAction.DaySelection(date.year, date.monthValue, date.dayOfMonth))
        // Confirm is sent only after the state shows the picked day as the selection start.
        adv.app.await { calendar.currentState.selectionStart == date }
        calendar.onAction(CalendarPickerAction.CalendarPickerConfirm)
        adv.app.await({ "from ${adv.spring.fromDate}, ${info.currentState.info}" }) {
            // fromDate is text, so it is compared with LocalDate.toString(), which gives the ISO
            // form such as 2024-05-17.
            adv.spring.fromDate == date.toString() && info.currentState.info?.launchDate == date
        }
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
