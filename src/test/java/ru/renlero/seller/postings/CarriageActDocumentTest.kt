package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailBottomButtonType
import stubs.server.BackendStandIn
import stubs.server.postingsState

/**
 * A printed act, once approved, offers its paper document on the bottom button; the document is asked of the
 * stand-in and handed to the PDF saver (under Robolectric MediaStore keeps no file, so the saved file is not read back).
 */
@RunWith(AndroidJUnit4::class)
class CarriageActDocumentTest {

    @Test
    fun paperActAskedFor() {
        val (activity, detail) = openAct(backend)
        val carriageId = detail.currentState().carriageDetailVO!!.carriageId
        tapBottomButton(activity, detail)
        await { detail.currentState().bottomButtonState?.clickType == CarriageDetailBottomButtonType.DOWNLOAD_PAPER_DOCUMENT }

        tapBottomButton(activity, detail)
        await { "act-$carriageId" in backend.postingsState.documentsServed }
        await { detail.currentState().bottomButtonState?.isLoading != true }
        // No download error shown.
        assertEquals(null, detail.currentState().snackbar)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }
}
