package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryDialogFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the status chip of the return's detail opens the history, the
 * stand-in's events of the return.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnHistoryTest {

    @Test
    fun theHistoryListsTheReturnsEvents() {
        val (app, r) = ReturnsScreens.detail(backend!!)
        app.clickTag("return_detail_history_button")
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ReturnHistoryDialogFragment }
        // The stand-in's history: the return's creation, at its time.
        val at = r.at.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yy HH:mm"))
        app.await({ "the history shows ${app.texts()}" }) { "Return created" in app.texts() && app.texts().any { at in it } }
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
