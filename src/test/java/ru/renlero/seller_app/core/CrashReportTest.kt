/*
 * Builds EventTrackersFactory by hand from providers over the root component's parts plus a
 * release-build AppInfoRepository. It flushes the trackers, logs an error through Analytics and
 * waits for a Sentry envelope carrying it. The envelopes arrive at a MockWebServer whose address
 * is set as seller.sentry.dsn in startServers, before any test's App starts. The receiver unzips
 * gzip bodies and queues every body, and the release test polls that queue. After each test,
 * Sentry is closed and the ID library's config reset, so neither carries into the next test.
 */
package ru.renlero.seller_app.core

import analytics.Analytics
import analytics3.LogAnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factories.EventTrackersFactory
import app.di.factories.LogAnalyticsTrackerFactory
import app.di.factories.PlatformEventTrackerFactory
import app.di.factories.SentryEventTrackerFactory
import holder.AppComponentHolder
import io.sentry.Sentry
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import platforminfo.AppInfoRepository
import ru.renlero.id.core.OzonId
import ru.renlero.seller_app.core.api.platform.repository.BuildType
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * Errors the app reports through its analytics reach Sentry only in a release build with the SENTRY
 * flag on, as EventTrackersFactory decides. This build is a debug build, so the release case hands the
 * factory a release build's facts; the DSN (seller.sentry.dsn) points at a receiver in this test.
 */
@RunWith(AndroidJUnit4::class)
class CrashReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeSentryAndIdConfig() {
        // Closing Sentry disables the SDK, so the release test's set-up cannot make
        // aDebugBuildLeavesSentryOut see it enabled.
        Sentry.close()
        OzonId.config = null
    }

    @Test
    fun aDebugBuildLeavesSentryOut() {
        // App's start has built and flushed its trackers (app, above): in this debug build the SDK was not set up.
        assertFalse(Sentry.isEnabled())
    }

    @Test
    fun aReleaseBuildReportsAnErrorToSentry() {
        val component = AppComponentHolder.appComponent
        // Each argument is an of{} provider over the running component's own parts, except the
        // third, which hands over releaseBuild instead of the debug build's facts.
        val trackers = EventTrackersFactory(
            of { PlatformEventTrackerFactory(of { app }, of { component.eventSinkProvider.get() },
                of { component.googleServicesAvailabilityProvider.get() }).get() },
            of { LogAnalyticsTrackerFactory.InstanceHolder.INSTANCE.get() as LogAnalyticsTracker },
            of { releaseBuild },
            of { SentryEventTrackerFactory(of { app }, of { component.ozonIdCookiesProvider.get() }).get() },
        ).get()
        trackers.flush() // as App's start does: sets the trackers up and makes them the app's analytics
        Analytics.instance.logError("CrashReportTest", IllegalStateException("stock sync failed"))

        val deadline = System.currentTimeMillis() + 30_000
        var report: String? = null
        while (report == null && System.currentTimeMillis() < deadline) {
            // poll returns null when nothing arrives within 50 ms. An envelope without the error's
            // message is dropped and the loop keeps waiting.
            report = envelopes.poll(50, TimeUnit.MILLISECONDS)?.takeIf { it.contains("stock sync failed") }
            // Idles the main looper for 50 ms each turn, so anything posted there runs between
            // polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Passes only if the envelope holds "file":"CrashReportTest", the tag given to logError.
        // On failure the message shows the report, or an empty string if none came.
        assertTrue(report.orEmpty(), report?.contains("\"file\":\"CrashReportTest\"") == true)
    }

    /**
     * Only buildType, isEventTrackerEnabled and the URLs differ in meaning here; the logging and
     * launch hooks do nothing.
     */
    private val releaseBuild = object : AppInfoRepository {
        override fun enableLogging() = Unit
        override fun disableLogging() = Unit
        override fun onAppLaunch() = Unit
        override fun onSessionEnd() = Unit
        override val isDebugPanelEnabled = false
        override val isEventTrackerEnabled = true
        override val isNetworkLogsEnabled = false
        override val platformBuild = PlatformBuild.Google
        override val osVersion = "15"
        // The `!!` fails when seller.api.baseUrl is not set as a system property.
        override val apiBaseUrl = System.getProperty("seller.api.baseUrl")!!
        override val buildType = BuildType.RELEASE
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private val receiver = MockWebServer()
        private val envelopes = LinkedBlockingQueue<String>()

        /**
         * Wraps a lambda as a dagger Provider. The lambda runs on every get(), so nothing is
         * cached.
         */
        fun <T> of(value: () -> T) = object : dagger.internal.Provider<T> { override fun get() = value() }

        @BeforeClass
        @JvmStatic
        fun startServers() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            receiver.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Bodies are unzipped only when the Content-Encoding header is exactly "gzip";
                    // otherwise they are read as UTF-8.
                    val body = if (request.getHeader("Content-Encoding") == "gzip") {
                        GZIPInputStream(request.body.inputStream()).reader().readText()
                    } else {
                        request.body.readUtf8()
                    }
                    envelopes += body
                    // Every request gets "{}" with the default 200 status, so the SDK treats each
                    // send as delivered.
                    return MockResponse().setBody("{}")
                }
            }
            receiver.start()
            System.setProperty("seller.sentry.dsn", "http://key@${receiver.hostName}:${receiver.port}/1")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The property is cleared so it does not reach later classes started in the same JVM.
            System.clearProperty("seller.sentry.dsn")
            receiver.shutdown()
            backend.shutdown()
        }
    }
}
