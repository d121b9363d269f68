package ru.renlero.seller.localization

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * The app's first start applies the app language: before sign-in, the device's language mapped to one the
 * app supports (en-US here: English), kept as the app's locale.
 */
@RunWith(AndroidJUnit4::class)
class AppLanguageTest {
    /**
     * Captured when the test instance is built, before any activity runs, so tearDown can restore
     * the JVM default if the app changed it.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        // An empty list resets the per-app locale to follow the system again.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        Locale.setDefault(deviceLocale)
    }

    @Test
    fun theFirstStartAppliesTheDevicesLanguageMappedToASupportedOne() {
        // The cast fails with ClassCastException if the holder's component is of another type.
        val repository = (AppComponentHolder.appComponent as AppComponent2).localizationRepository()

        Robolectric.buildActivity(SingleActivity::class.java).setup()

        // Polled rather than asserted at once, so a locale applied after setup() returns still
        // passes.
        KitScreens.await({ "the app language was not applied" }) { repository.isLocaleSet }
        assertEquals("en", repository.systemLocale?.language)
        // toLanguageTags of a one-locale list is just "en": a region such as "en-US" or a second
        // locale would fail this.
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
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
