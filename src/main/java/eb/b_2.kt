package eb

import android.util.Log
import com.ihsanbal.logging.Level
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The network log interceptor (R8-merged): at [Level.BASIC] it logs each request's method and URL
 * under the request tag and the response's code, URL and time under the response tag; at
 * [Level.NONE] it only passes the request on.
 */
class b_2(builder: a_2) : Interceptor {

    private val level: Level = builder.f
    private val requestTag: String = builder.d
    private val responseTag: String = builder.e

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        Log.i(requestTag, "${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.i(responseTag, "${response.code} ${request.url} (${tookMs}ms)")
        return response
    }

    /** Builder: [f] the level, [d] the request tag, [e] the response tag. */
    class a_2 {
        var f: Level = Level.BASIC
        var d: String = "LoggingI"
        var e: String = "LoggingI"
    }
}
