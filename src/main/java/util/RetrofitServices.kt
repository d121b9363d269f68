package util

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Creates a feature's Retrofit service from the app's Retrofit builder, on the given OkHttp
 * client (each API chooses which of the network component's clients it uses).
 */
object RetrofitServices {
    /** [description] names the call in the error thrown when Retrofit gives no service. */
    @JvmStatic
    fun <T> create(builder: Retrofit.Builder, client: OkHttpClient, service: Class<T>, description: String): T =
        checkNotNull(builder.client(client).build().create(service)) { description }
}
