package ru.renlero.seller.menuScreen

import android.Manifest
import android.content.pm.PackageManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import androidx.lifecycle.ViewModelProvider
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import posting.PostingStatus
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerDetailFragment
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel
import ru.renlero.seller.postings.scanner.master.presentation.ScannerAction
import ru.renlero.seller.postings.scanner.master.presentation.ScannerFragment
import ru.renlero.seller.postings.scanner.master.presentation.ScannerStateMode
import ru.renlero.seller.postings.scanner.master.presentation.ScannerViewModel
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.postingsState

/** The menu's scanner asks the activity for the camera: refused, the menu says why the scanner needs it; granted, the scanner opens. */
@RunWith(AndroidJUnit4::class)
class MenuScannerTest {

    /** Opens the menu's scanner and answers the camera request. */
    private fun openScanner(result: Int): RunningApp {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        val app = RunningApp(backend)
        app.clickText(app.activity.getString(R.string.menu_scanner))

        val asked = shadowOf(app.activity)
        app.await({ "the camera was not asked for" }) { asked.lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        app.activity.onRequestPermissionsResult(
            asked.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(result),
        )
        return app
    }

    /** The scanner's view model once it shows its viewfinder (today's postings loaded). */
    private fun scanner(app: RunningApp): ScannerViewModel {
        app.await({ "shown: ${app.shownFragment()}" }) { app.shownFragment() is ScannerFragment }
        val scanner = ViewModelProvider(app.shownFragment()!!)[ScannerViewModel::class.java]
        app.await({ "mode: ${scanner.currentState().mode}" }) { scanner.currentState().mode == ScannerStateMode.ViewFinder }
        return scanner
    }

    /** SCAN-1: granted, the scanner opens on the viewfinder once today's postings are loaded; the torch follows its button. */
    @Test
    fun aGrantedCameraOpensTheScanner() {
        val scanner = scanner(openScanner(PackageManager.PERMISSION_GRANTED))
        scanner.onAction(ScannerAction.OnFlashToggled)
        assertTrue(scanner.currentState().isFlashToggled)
    }

    /** SCAN-2: a found posting's detail lists its products from today's postings the scanner loaded. */
    @Test
    fun aFoundPostingsDetail() {
        val company = backend.users.getValue("1001").companies.first().id
        val today = backend.postingsState.add(company, "FBS", "AWAITING_DELIVER", LocalDateTime.now().minusDays(1))
        val app = openScanner(PackageManager.PERMISSION_GRANTED)
        val scanner = scanner(app)

        // What the panel's detail button sends for a found posting.
        scanner.onAction(ScannerAction.OnDetailClicked(
            PostingStatus(today.id, R.string.scanner_panel_ship_today_message, R.color.greenLight, R.color.white)))
        app.await({ "shown: ${app.shownFragment()}" }) { app.shownFragment() is ScannerDetailFragment }
        val detail = ViewModelProvider(app.shownFragment()!!)[ScannerPostingDetailViewModel::class.java]
        app.await({ "products: ${detail.currentState().products}" }) { detail.currentState().products.isNotEmpty() }
        assertEquals(today.products.map { it.offerId }, detail.currentState().products.map { it.vendorCode })
    }

    @Test
    fun aRefusedCameraKeepsTheScannerClosed() {
        val app = openScanner(PackageManager.PERMISSION_DENIED)

        val why = app.activity.getString(R.string.core_scanner_camera_permission_text)
        app.await({ "menu: ${app.screenTexts()}" }) { why in app.screenTexts() }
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
