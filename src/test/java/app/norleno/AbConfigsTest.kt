package app.norleno

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import appmodule.AppModule
import calvitra.AuthComponent
import coremodule.CoreModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import toggles.FeatureToggles
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** PLT-6: the sign-in key's A/B gate reads the toggles the A/B host answers with once it has refreshed. */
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
        val gate = component.localCache()
        backend.toggles["newChat"] = true
        assertFalse(gate.isEnabledFor("newChat", "seller-app"))

        gate.refresh()
        val deadline = System.currentTimeMillis() + 30_000
        while (!gate.isEnabledFor("newChat", "seller-app") && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(gate.isEnabledFor("newChat", "seller-app"))
    }
}
