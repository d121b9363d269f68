/*
 * Checks the tracker's batching against the local backend. One event, below the batch size of 2,
 * stays stored and unsent. The event that fills the batch is sent along with it under the single
 * token the tracker host issued, and the sent events then leave the store.
 */
package ru.renlero.tracker

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.tracker.attributes.AuthorizationMethod
import ru.renlero.tracker.attributes.EnvironmentType
import ru.renlero.tracker.attributes.LifeTimeEvent
import ru.renlero.tracker.attributes.PerformanceTracingSettings
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Namespace
import ru.renlero.tracker.sendEvent.Page
import stubs.server.BackendStandIn

/** The tracker keeps the app's events and sends them in one batch to the tracker host once the batch is full. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TrackerJobsTest {
    /**
     * The field initializer starts the server and sets its URLs as system properties before each
     * test creates the tracker, so the tracker's calls reach this server.
     */
    private val backend = BackendStandIn().start().installAsBackend()

    @After
    fun tearDown() {
        // runCatching keeps an exception from shutdown from replacing the test's own result.
        runCatching { backend.shutdown() }
    }

    @Test
    fun fullBatchIsSentWithTheHostsTokenAndDropped() {
        // batchSize = 2 is what keeps the first event stored and makes the second one send both.
        val settings = TrackerSettings(
            namespace = Namespace.SC,
            lifeTimeEvent = LifeTimeEvent(TimeUnit.DAYS),
            batchSize = 2,
            environment = EnvironmentType.PRODUCTION,
            cookiejar = null,
            authorizationMethod = AuthorizationMethod.COOKIE,
            performanceTracingSettings = PerformanceTracingSettings(isEnabled = true),
            platformStore = "google",
            service = null,
        )
        val tracker = OzonTracker.create(ApplicationProvider.getApplicationContext<Context>(), settings)
        // The cast reaches eventManager, which the OzonTracker type does not expose; it throws
        // ClassCastException if create returns another implementation.
        val events = (tracker as OzonTrackerImpl).eventManager

        tracker.sendEvent(ActionType("view"), page = Page("dashboard"))
        // The pause gives the tracker time to send; a sum of 0 across all tokens proves the single
        // event was held back.
        Thread.sleep(300)
        assertEquals(0, backend.trackerEvents.values.sumOf { it.get() })
        assertEquals(1, events.storedEvents().size)

        tracker.sendEvent(ActionType("click"), name = "orders")
        // Polls every 50 ms for up to 30 s and stops as soon as the store drains; if the deadline
        // passes, the assertions below report the failure.
        val deadline = System.currentTimeMillis() + 30_000
        while (events.storedEvents().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(events.storedEvents().isEmpty())
        // single() also requires that exactly one tracker token was issued; it throws if there are
        // none or several. The count of 2 is both events of the batch.
        assertEquals(2, backend.trackerEvents.values.single().get())
    }
}
