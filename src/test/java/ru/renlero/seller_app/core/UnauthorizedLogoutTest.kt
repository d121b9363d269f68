package ru.renlero.seller_app.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * A call the server answers 401 ends the session (SingleViewModel collects the 401s the API client reports).
 * Its own class: the sign-out it runs (the ID logout clears the cookies when its call returns) outlives the test.
 */
@RunWith(AndroidJUnit4::class)
class UnauthorizedLogoutTest {
    @Test
    fun aCallAnsweredUnauthorizedOpensTheSignInScreen() {
        // A dashboard left without a company spins its loaders: paused, the waits stay bounded (SignOutTest).
        ShadowChoreographer.setPaused(true)
        val app = RunningApp(backend)
        backend.revokeSessions(backend.users.getValue("1001"))

        // The products tab's list is the next call: the server refuses the revoked session.
        app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.products_nav

        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is SignInFragment }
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
