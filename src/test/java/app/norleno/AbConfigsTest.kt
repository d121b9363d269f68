package app.norleno

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.ViewUtils
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * PLT-6: the app's ID sign-in refreshes the A/B configs; the flag checks then read the toggles the A/B host answers
 * with (by flag name and stream key), the others keep their defaults.
 */
@RunWith(AndroidJUnit4::class)
class AbConfigsTest {
    @Test
    fun theSignInRefreshesTheTogglesTheFlagChecksRead() {
        val flag = OperationsFeatureFlags.SUPPLIES_LT_TOGGLE
        backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
        assertFalse(ViewUtils.isFeatureEnabled(flag))

        val app = RunningApp(backend)

        app.await({ "the flag check still answers its default" }) { ViewUtils.isFeatureEnabled(flag) }
        assertTrue(ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_LT_TOGGLE))
        assertFalse(ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURNS_ACTIONS))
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
