/*
 * Under Robolectric, with CameraStandIns shadows in place of image analysis and barcode scanning,
 * adds an FBS posting awaiting delivery, opens the menu's scanner with the camera granted, and
 * feeds it the posting's label code. It waits for FoundPosting, clicks the panel's detail button,
 * and checks that ScannerDetailFragment lists the posting's products. scan, labelCode and panel
 * are shared with ScannerTest in the same package. The backend comes from PostingsAppTest.
 */
package ru.renlero.seller.postings

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.menuScreen.openMenuScanner
import ru.renlero.seller.menuScreen.shownScanner
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerDetailFragment
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel
import ru.renlero.seller.postings.scanner.master.presentation.ScannerStateMode
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
@Config(shadows = [CameraStandIns.ShadowImageAnalysis::class, CameraStandIns.ShadowBarcodeScanning::class])
class ScannerDetailTest : PostingsAppTest() {

    /** A posting to ship today, its label scanned, is found among the postings the scanner loaded; the panel's detail button opens its detail, listing its products. */
    @Test
    fun aScannedPostingsDetail() {
        val today = backend.postingsState.add(PostingsApp.companyId(backend), "FBS", "AWAITING_DELIVER", LocalDateTime.now().minusDays(1))
        val app = openMenuScanner(backend, PackageManager.PERMISSION_GRANTED)
        val scanner = shownScanner(app)

        // labelCode builds "L" followed by the digits of the id, so an id of "12-3" gives "L123".
        // scan waits until the camera analyzer is set before it shows the code.
        scan(app, labelCode(today))
        app.await({ "mode: ${scanner.currentState().mode}" }) { scanner.currentState().mode == ScannerStateMode.FoundPosting }
        app.await({ "no detail button" }) { panel(app).binding.detailButton.isShown }
        // The button is clicked only after the wait confirms it is shown.
        panel(app).binding.detailButton.performClick()
        app.await({ "shown: ${app.shownFragment()}" }) { app.shownFragment() is ScannerDetailFragment }
        val detail = ViewModelProvider(app.shownFragment()!!)[ScannerPostingDetailViewModel::class.java]
        app.await({ "products: ${detail.currentState().products}" }) { detail.currentState().products.isNotEmpty() }
        // The comparison keeps order, so the detail must list products in the order the backend
        // holds them, with each vendorCode equal to the product's offerId.
        assertEquals(today.products.map { it.offerId }, detail.currentState().products.map { it.vendorCode })
    }
}
