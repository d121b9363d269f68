package ru.renlero.seller.menuScreen

import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.postings.scanner.master.presentation.ScannerFragment
import ru.renlero.seller.postings.scanner.master.presentation.ScannerStateMode
import ru.renlero.seller.postings.scanner.master.presentation.ScannerViewModel
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** Starts the app signed in, opens the menu's scanner and answers the camera request with [result]. */
internal fun openMenuScanner(backend: BackendStandIn, result: Int): RunningApp {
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

/** The scanner the menu opened, once it shows its viewfinder (today's postings loaded). */
internal fun shownScanner(app: RunningApp): ScannerViewModel {
    app.await({ "shown: ${app.shownFragment()}" }) { app.shownFragment() is ScannerFragment }
    val scanner = ViewModelProvider(app.shownFragment()!!)[ScannerViewModel::class.java]
    app.await({ "mode: ${scanner.currentState().mode}" }) { scanner.currentState().mode == ScannerStateMode.ViewFinder }
    return scanner
}

/** The menu's scanner asks the activity for the camera; refused, the menu says why the scanner needs it. */
@RunWith(AndroidJUnit4::class)
class MenuScannerTest {
    @Test
    fun aRefusedCameraKeepsTheScannerClosed() {
        val app = openMenuScanner(backend, PackageManager.PERMISSION_DENIED)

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
