package network

import android.content.Context
import debug.DebugDrawer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The debug drawer's request hook in the client chain (the module calls it the mock interceptor):
 * the drawer offers no mock answers, so requests go on to the server unchanged.
 */
class TokenInterceptor(
    private val context: Context,
    private val debugDrawer: DebugDrawer,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
