package ru.renlero.seller.postings

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.menuScreen.openMenuScanner
import ru.renlero.seller.menuScreen.shownScanner
import ru.renlero.seller.postings.scanner.master.presentation.ScannerPanelView
import ru.renlero.seller.postings.scanner.master.presentation.ScannerStateMode
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import stubs.server.postingsState

/** The code a posting's label carries, as the stand-in hands it out (the log barcode). */
internal fun labelCode(posting: stubs.server.PostingsStandIn.Posting) = "L" + posting.id.filter(Char::isDigit)

/** Hands the camera view of the scanner on screen a frame showing [code], once the view is up. */
internal fun scan(app: RunningApp, code: String) {
    app.await({ "no camera view" }) { CameraStandIns.ShadowImageAnalysis.analyzer != null }
    CameraStandIns.showCode(code)
}

/** The scanner's bottom panel. */
internal fun panel(app: RunningApp): ScannerPanelView {
    fun find(v: View): ScannerPanelView? = v as? ScannerPanelView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(app.activity.window.decorView)!!
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [CameraStandIns.ShadowImageAnalysis::class, CameraStandIns.ShadowBarcodeScanning::class])
class ScannerTest : PostingsAppTest() {

    /**
     * The menu's scanner, the camera granted, opens on its viewfinder once today's postings are loaded; a
     * label the camera sees that is not among them is looked up at the stand-in (v2/scanner/posting-info), and the
     * panel names the posting found.
     */
    @Test
    fun aScannedLabelFindsItsPosting() {
        val posting = backend.postingsState.add(PostingsApp.companyId(backend), "FBS", "AWAITING_PACKAGING", LocalDateTime.now())
        val app = openMenuScanner(backend, PackageManager.PERMISSION_GRANTED)
        val scanner = shownScanner(app)

        scan(app, labelCode(posting))
        app.await({ "mode: ${scanner.currentState().mode}" }) { scanner.currentState().mode == ScannerStateMode.FoundPosting }
        assertEquals(posting.id, scanner.currentState().status!!.postingId)
        app.await({ "panel: ${panel(app).binding.messageText.text}" }) { posting.id in panel(app).binding.messageText.text }
    }
}
