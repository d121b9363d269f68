/*
 * Runs the whole app under Robolectric, through PostingsAppTest, from a posting's detail to the
 * codes step (SoldaRenFragment), into the Data Matrix scanner and back. Camera analysis and
 * barcode scanning are replaced by the shadows listed in Config, so the test feeds a code through
 * CameraStandIns.showCode instead of using a real camera. The camera permission is granted by
 * calling the activity's onRequestPermissionsResult with the request code Robolectric recorded.
 * Each step waits for its fragment to be shown and only then takes that fragment's view model.
 */
package ru.renlero.seller.postings

import android.Manifest
import android.content.pm.PackageManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixFragment
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixViewModel
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenFragment
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewModel
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewState
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
@Config(shadows = [CameraStandIns.ShadowImageAnalysis::class, CameraStandIns.ShadowBarcodeScanning::class])
class PostingMarkScannerTest : PostingsAppTest() {

    /**
     * Adds an FBS posting for the signed-in seller's company, accepted now and truncated to whole
     * seconds.
     */
    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /**
     * A posting whose product needs a mark goes on to the codes step with the bottom button;
     * the mark's icon opens the Data Matrix scanner, which asks for the camera and names the product; the mark the
     * camera reads is written into the product's unit on the codes step.
     */
    @Test
    fun nextStepAndMarkScanner() {
        val posting = newPosting("AWAITING_PACKAGING")
        // markNeeded is set on the backend's product before the app loads the posting, so the
        // detail already sees a product that needs a mark.
        val product = posting.products.first().apply { markNeeded = true }
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        // With a mark needed, the bottom button leads to the additional-info step.
        assertEquals(PostingDetailBottomButtonAction.TO_ADDITIONAL_INFO, detail.currentState().bottomButtonState?.clickType)

        // OnLoadMore is sent here in place of a tap on the bottom button.
        detail.onAction(PostingDetailEvent.OnLoadMore)
        await { shownFragment(activity) is SoldaRenFragment }
        val codes = shownViewModel<SoldaRenViewModel>(activity)
        await { codes.currentState().mode == SoldaRenViewState.Mode.Content }
        // The codes step lists exactly this one product.
        assertEquals(listOf(product.id), codes.currentState().content!!.products.map { it.productId })

        // The last two arguments are passed as "" and 0, as they stand.
        codes.onAction(SoldaRenAction.OnMarkIconClicked(product.id, product.name, "", 0))
        await { shownFragment(activity) is ScannerDatamatrixFragment }
        val scanner = shownViewModel<ScannerDatamatrixViewModel>(activity)
        val asked = shadowOf(activity)
        // After this wait, lastRequestedPermission is known to be non-null, which the call below
        // relies on.
        await { asked.lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        // The grant is reported with the recorded request code so the activity routes it back to
        // the screen that asked.
        activity.onRequestPermissionsResult(
            asked.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED),
        )
        // The scanner sets cameraPermission only after the grant has been delivered.
        await { scanner.currentState().cameraPermission }
        scanner.onAction(ScannerDatamatrixAction.UseProductTitleAction)
        assertEquals(product.name, scanner.currentState().productTitle)

        // The camera sees the product's mark: the scanner goes back and the mark is written into the unit's codes.
        await { CameraStandIns.ShadowImageAnalysis.analyzer != null }
        // The wait above must come first: until the analyzer is set, nothing would receive the
        // shown code.
        CameraStandIns.showCode(MARK)
        await { shownFragment(activity) is SoldaRenFragment }
        val back = shownViewModel<SoldaRenViewModel>(activity)
        // The describe lambda prints the products if the wait times out. single() requires the
        // codes step to still hold exactly one product, and firstOrNull keeps the wait going while
        // that product has no exemplar yet.
        await({ "codes: ${back.currentState().content?.products}" }) {
            back.currentState().content!!.products.single().exemplars.firstOrNull()?.mandatoryMark == MARK
        }
    }

    private companion object {
        /**
         * This is the code the camera shadow reports; the last assertion compares the unit's
         * mandatoryMark against it.
         */
        const val MARK = "0104600000000000215ABCDEFGHIJKL"
    }
}
