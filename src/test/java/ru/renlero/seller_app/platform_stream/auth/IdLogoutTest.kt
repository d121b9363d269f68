package ru.renlero.seller_app.platform_stream.auth

import android.os.Looper
import android.webkit.CookieManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renlero.id.auth.LogoutHandler
import ru.renlero.id.core.OzonId
import ru.renlero.id.core.OzonIdConfig
import ru.renlero.id.core.OzonIdEnvironment
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdLogoutUseCase
import stubs.server.BackendStandIn

/** AUTH-8, the ID part of logging out: the ID session ends on the server and the app forgets its cookies. */
@RunWith(RobolectricTestRunner::class)
class IdLogoutTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = BackendStandIn().start().installAsBackend()
        // As App.onCreate configures the ID library.
        OzonId.config = OzonIdConfig(OzonIdEnvironment.PRODUCTION)
        OzonId.logoutHandler = LogoutHandler(
            OzonId.requireConfig().environment.getRootApiUrl(),
            OzonId.cookieJar.value,
            OzonId.cookieHandler.value,
        )
    }

    @After
    fun tearDown() {
        OzonId.config = null
        server.shutdown()
    }

    @Test
    fun `logout ends the ID session and clears the cookies`() {
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        CookieManager.getInstance().setCookie(server.rootUrl, "__Secure-access-token=${session.accessToken}")
        assertEquals(200, userGet(session.accessToken))

        OzonIdLogoutUseCase { true }.execute()

        waitUntil { userGet(session.accessToken) == 401 }
        waitUntil { CookieManager.getInstance().getCookie(server.rootUrl) == null }
        assertNull(CookieManager.getInstance().getCookie(server.rootUrl))
    }

    @Test
    fun `without a connection nothing is sent and the session stays`() {
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        CookieManager.getInstance().setCookie(server.rootUrl, "__Secure-access-token=${session.accessToken}")

        OzonIdLogoutUseCase { false }.execute()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(200, userGet(session.accessToken))
    }

    private fun userGet(token: String): Int =
        OkHttpClient().newCall(
            Request.Builder().url(server.apiBaseUrl + "v3/user/get").header("Authorization", "Bearer $token").build()
        ).execute().use { it.code }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
