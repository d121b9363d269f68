package app.network.interceptor

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import nettiming.NetworkTimeTracking
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import stubs.server.BackendStandIn

/** How failed seller API answers reach the app: the error interceptor's mapping, and lost connections. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ServerErrorInterceptorTest {
    /**
     * JUnit creates one test instance per test method, so each test starts and talks to its own
     * server.
     */
    private val backend = BackendStandIn().start()
    /**
     * The interceptor needs a tracker; these tests check only the thrown errors, so both callbacks
     * do nothing.
     */
    private val tracking = object : NetworkTimeTracking {
        override fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?) = Unit
        override fun trackDecoding(decodeStart: Long, decodeEnd: Long, url: String) = Unit
    }
    private val client = OkHttpClient.Builder()
        .addInterceptor(ServerErrorInterceptor(Moshi.Builder().build(), tracking))
        .build()

    @After
    fun tearDown() {
        // runCatching keeps teardown from failing when a test has already shut the server down.
        runCatching { backend.shutdown() }
    }

    /**
     * assertThrows fails the test if execute returns a response instead of throwing; body stays
     * null for GET, while POST needs a body.
     */
    private fun call(method: String, path: String, body: String? = null): Throwable = assertThrows(IOException::class.java) {
        client.newCall(
            Request.Builder().url(backend.apiBaseUrl + path).method(method, body?.toRequestBody()).build()
        ).execute()
    }

    @Test
    fun httpStatusDecidesBeforeTheServerCode() {
        val error = call("GET", "v3/user/get")
        assertTrue(error is ServerException.Unauthorized)
        error as ServerException.Unauthorized
        // The type follows the HTTP status (Unauthorized), while the server's own code "16" and
        // message are still carried on the exception.
        assertEquals("16", error.code)
        assertEquals("unauthenticated", error.errorMessage)
        assertEquals(backend.apiBaseUrl + "v3/user/get", error.requestUrl)
    }

    @Test
    fun serverCodeAndMessageAreKeptForOtherErrors() {
        val missing = call("GET", "v9/unknown")
        missing as ServerException.Message
        assertEquals(404, missing.httpCode)
        assertEquals("5", missing.code)
        assertEquals("no route GET v9/unknown", missing.errorMessage)
    }

    @Test
    fun typedServerCodesAndUnreadableBodies() {
        backend.route("POST v1/product/stocks") { _, _, _ ->
            backend.json(400, mapOf("error" to mapOf("code" to "STOCK_SET_ERROR", "message" to "stock is reserved")))
        }
        backend.route("GET v1/gateway") { _, _, _ -> MockResponse().setResponseCode(502).setBody("Bad gateway") }

        // "{}" is sent because a POST request must carry a body.
        val stock = call("POST", "v1/product/stocks", "{}")
        assertTrue(stock is ServerException.StockSetError)
        assertEquals("stock is reserved", (stock as ServerException.StockSetError).errorMessage)

        // The 502 body is plain text rather than an error object, so it maps to Unknown, keeping
        // the status and the raw body.
        val gateway = call("GET", "v1/gateway")
        gateway as ServerException.Unknown
        assertEquals(502, gateway.httpCode)
        assertEquals("Bad gateway", gateway.errorBody)
    }

    @Test
    fun lostConnectionBecomesNetworkException() {
        backend.shutdown()
        // The IOException from the failed connection becomes a NetworkException once
        // logAndUnwrapException unwraps it.
        val error = logAndUnwrapException("test", call("GET", "v3/user/get"))
        assertTrue(error is NetworkException)
    }
}
