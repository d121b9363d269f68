package app.evdalia.di

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's merged helpers that its API factories call as `ComposeLayoutUtils.X(...)`. */
object ComposeLayoutUtils {

    /**
     * Builds the service [service] on [retrofitBuilder] with [client]; [description] names the call
     * for the caller's own messages.
     */
    @JvmStatic
    fun createRetrofitService(
        retrofitBuilder: Retrofit.Builder,
        client: OkHttpClient,
        service: Class<*>,
        description: String,
    ): Any = retrofitBuilder.client(client).build().create(service)
}
