package app.norleno

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import appmodule.AppModule
import calvitra.AuthComponent
import coremodule.CoreModule
import app.util.ViewUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import toggles.FeatureToggles
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** PLT-6: once the sign-in key's A/B gate has refreshed, the flag checks read the toggles the A/B host answers with (by flag name and stream key); the others keep their defaults. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AbConfigsTest {
    private val backend = AndroidKeyStoreStandIn.install().let { BackendStandIn().start().installAsBackend() }

    @After
    fun tearDown() {
        runCatching { backend.shutdown() }
    }

    @Test
    fun refreshedTogglesAnswerTheGate() {
        val component: AuthComponent = AppComponent2(
            FeatureToggles(),
            com.google.android.play.core.appupdate.d_2,
            AppModule(),
            CoreModule(),
            ApplicationProvider.getApplicationContext(),
        )
        val flag = OperationsFeatureFlags.SUPPLIES_LT_TOGGLE
        val gate = component.localCache()
        backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
        assertFalse(ViewUtils.isFeatureEnabled(flag))
        assertTrue(ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_LT_TOGGLE))

        gate.refresh()
        val deadline = System.currentTimeMillis() + 30_000
        while (!ViewUtils.isFeatureEnabled(flag) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(ViewUtils.isFeatureEnabled(flag))
        assertTrue(ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_LT_TOGGLE))
        assertFalse(ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_ACTIONS))
    }
}
