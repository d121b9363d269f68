package app.network

import app.evdalia.di.ComposeLayoutUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The service [service] built on this builder with [client] (ComposeLayoutUtils.createRetrofitService, typed). */
@Suppress("UNCHECKED_CAST")
fun <T> Retrofit.Builder.createRetrofitService(client: OkHttpClient, service: Class<T>, description: String): T =
    ComposeLayoutUtils.createRetrofitService(this, client, service, description) as T
