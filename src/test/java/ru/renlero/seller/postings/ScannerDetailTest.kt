package ru.renlero.seller.postings

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import posting.PostingStatus
import ru.renlero.seller.menuScreen.openMenuScanner
import ru.renlero.seller.menuScreen.shownScanner
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerDetailFragment
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel
import ru.renlero.seller.postings.scanner.master.presentation.ScannerAction
import ru.renlero.seller_app.R
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class ScannerDetailTest : PostingsAppTest() {

    /** SCAN-2: a found posting's detail lists its products from today's postings the scanner loaded. */
    @Test
    fun aFoundPostingsDetail() {
        val today = backend.postingsState.add(PostingsApp.companyId(backend), "FBS", "AWAITING_DELIVER", LocalDateTime.now().minusDays(1))
        val app = openMenuScanner(backend, PackageManager.PERMISSION_GRANTED)
        val scanner = shownScanner(app)

        // What the panel's detail button sends for a found posting.
        scanner.onAction(ScannerAction.OnDetailClicked(
            PostingStatus(today.id, R.string.scanner_panel_ship_today_message, R.color.greenLight, R.color.white)))
        app.await({ "shown: ${app.shownFragment()}" }) { app.shownFragment() is ScannerDetailFragment }
        val detail = ViewModelProvider(app.shownFragment()!!)[ScannerPostingDetailViewModel::class.java]
        app.await({ "products: ${detail.currentState().products}" }) { detail.currentState().products.isNotEmpty() }
        assertEquals(today.products.map { it.offerId }, detail.currentState().products.map { it.vendorCode })
    }
}
