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
class NetworkLogInterceptor(builder: Builder) : Interceptor {

    private val level: Level = builder.level
    private val requestTag: String = builder.requestTag
    private val responseTag: String = builder.responseTag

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

    /** Builder: [level] the level, [requestTag] the request tag, [responseTag] the response tag. */
    class Builder {
        var level: Level = Level.BASIC
        var requestTag: String = "LoggingI"
        var responseTag: String = "LoggingI"
    }
}
