package ru.renlero.seller.returns

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start: the menu's returns section opens the returns graph
 * (returnsNavigation), whose list shows the company's FBS returns from the stand-in, and a return opens its
 * detail loaded from the stand-in: its time for a decision.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReturnsNavigationTest {

    @Test
    fun theMenusReturnsSectionOpensTheReturnsListAndAReturnsDetail() {
        ReturnsScreens.detail(backend!!)
    }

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
