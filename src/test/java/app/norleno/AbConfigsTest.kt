package app.norleno

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** PLT-6: the ID sign-in refreshes the A/B configs; the app's gate then answers with the toggles the A/B host gave. */
@RunWith(AndroidJUnit4::class)
class AbConfigsTest {
    @Test
    fun theSignInRefreshesTheTogglesTheGateAnswers() {
        val gate = (AppComponentHolder.appComponent as AppComponent2).localCache()
        backend.toggles["newChat"] = true
        assertFalse(gate.isEnabledFor("newChat", "seller-app"))

        val app = RunningApp(backend)

        app.await({ "the gate still answers false" }) { gate.isEnabledFor("newChat", "seller-app") }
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
