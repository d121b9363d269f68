package ru.renlero.seller.postings

import android.content.pm.PackageManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.menuScreen.openMenuScanner
import ru.renlero.seller.menuScreen.shownScanner
import ru.renlero.seller.postings.scanner.master.presentation.ScannerAction

@RunWith(AndroidJUnit4::class)
class ScannerTest : PostingsAppTest() {

    /** SCAN-1: the menu's scanner, the camera granted, opens on its viewfinder once today's postings are loaded; the torch follows its button. */
    @Test
    fun aGrantedCameraOpensTheScanner() {
        val scanner = shownScanner(openMenuScanner(backend, PackageManager.PERMISSION_GRANTED))
        scanner.onAction(ScannerAction.OnFlashToggled)
        assertTrue(scanner.currentState().isFlashToggled)
    }
}
