package ru.renlero.seller.returns

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the informer's link of a return awaiting a decision opens the
 * return's page on the seller's site in the browser (RETURN_HELP_WEB_VIEW is off).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnDecisionLinkTest {

    @Test
    fun theDecisionLinkOpensTheReturnsPageInTheBrowser() {
        val (app, r) = ReturnsScreens.detail(backend!!)
        app.clickText(app.activity.getString(R.string.returns_detail_informer_link_text))
        app.await({ "nothing started" }) { shadowOf(app.activity).peekNextStartedActivity() != null }
        val browser = started(app)!!
        // RETURN_HELP_WEB_VIEW is off: the browser, on the page of the return's scheme and id, in the app's language.
        assertEquals(Intent.ACTION_VIEW to "https://seller.marketplace.example/app/returns/details/fbs/${r.id}?locale=ru",
            browser.action to browser.dataString)
    }

    /** The next activity the app started (a link, the dialer). */
    private fun started(app: RunningApp): Intent? = shadowOf(app.activity).nextStartedActivity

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
