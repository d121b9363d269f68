package ru.renlero.seller_app.core

import analytics.Analytics
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.component.ComponentMap
import holder.AppComponentHolder
import main.MainDependencies
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.id.core.OzonId
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The program's start: the Application the manifest names (App) runs its onCreate against the
 * backend stand-in; then what it sets up at start: the auth state of a fresh install and
 * the analytics events reaching the tracker host.
 */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The ID library is configured once per process; each test here starts the App again. */
    @After
    fun forgetIdConfig() {
        OzonId.config = null
    }

    @Test
    fun startPublishesTheRootComponentAndConfiguresTheIdLibrary() {
        val dependencies = (app as ComponentMap).dependencies
        assertSame(AppComponentHolder.appComponent, dependencies[MainDependencies::class.java])
        // The map's size is pinned exactly, so adding or removing any dependency entry in App
        // breaks this assertion.
        assertEquals(30, dependencies.size)
        assertNotNull(OzonId.config)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id must match the one App registers at start; a missing channel returns null
        // here.
        assertNotNull(notifications.getNotificationChannel("ru.renlero.seller_app.ALL_NOTIFICATIONS"))
    }

    @Test
    fun aFreshInstallStartsSignedOut() {
        val component = AppComponentHolder.appComponent
        // Both the holder's state and the session's own state are checked, since a fresh install
        // must report signed-out through both.
        assertEquals(AppAuthState.UNAUTHORIZED, component.authStateHolder().state.value)
        assertEquals(AuthState.NEED_SIGN_IN, component.authSession().currentAuthState())
    }

    @Test
    fun analyticsEventsReachTheTrackerHost() {
        Analytics.instance.logEvent(AnalyticsEvent.ScreenViewEvent("dashboard", null))
        // The flush pushes the logged screen view out to the tracker host now rather than leaving
        // it queued.
        AppComponentHolder.appComponent.analyticsEventTrackerProvider.get().flush()
        val deadline = System.currentTimeMillis() + 30_000
        // Sums the per-key counters and polls every 50 ms for up to 30 s until any event is
        // counted. The main looper is never idled here.
        while (backend.trackerEvents.values.sumOf { it.get() } == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Exactly one event is expected, so any other event sent at start or a duplicate send
        // fails the test.
        assertEquals(1, backend.trackerEvents.values.sumOf { it.get() })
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
        fun stopBackend() {
            backend.shutdown()
        }
    }
}
