/*
 * Drives the whole app under Robolectric through RunningApp against one BackendStandIn that the
 * companion starts before the class's tests and shuts down after them. The test walks from the
 * menu to the credit screen, then to the Telegram dialog, back to the credit screen, and back to
 * the menu. Before each next action it waits with app.await for the expected fragment or text,
 * because every screen loads asynchronously.
 */
package ru.renlero.seller.credit

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.credit.presentation.CreditFragment
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogAction
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogFragment
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModel
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * In the running app: the menu's credit section opens the native credit screen (CREDIT_NATIVE is on, so
 * no web page opens); its "get money" button opens the Telegram dialog, which closes back to it; back leaves the screen.
 */
@RunWith(AndroidJUnit4::class)
class CreditScreenTest {
    @Test
    fun theMenusCreditSectionOpensTheNativeScreen() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever
        val app = RunningApp(backend)
        // The application's shadow records every activity start, so it can later prove that no
        // outside page was launched.
        val started = shadowOf(app.activity.application)
        val credit = app.activity.getString(R.string.credit_title)
        app.await { credit in app.screenTexts() }
        app.clickText(credit)
        app.await { app.shownFragment() is CreditFragment }
        val getMoney = app.activity.getString(R.string.credit_get_money_button)
        // The message lambda is only for a failed wait: it reports what the credit screen rendered
        // at that point.
        app.await({ "credit: ${app.screenTexts()}" }) { getMoney in app.screenTexts() }
        // Nothing was started outside the app, so the credit section opened as a fragment and not
        // as an external page.
        assertNull(started.nextStartedActivity)

        app.clickText(getMoney)
        app.await { app.shownFragment() is TelegramDialogFragment }
        // The dialog is closed through its Close action rather than a tap. ViewModelProvider on
        // the shown fragment returns the same ViewModel instance the dialog already uses, so the
        // action reaches the live dialog.
        ViewModelProvider(app.shownFragment()!!)[TelegramDialogViewModel::class.java].onAction(TelegramDialogAction.Close)
        app.await { app.shownFragment() is CreditFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await { app.shownFragment() is MenuFragment }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // installAsBackend points the app at this server; the one instance serves the class
            // and is shut down in stopBackend.
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
