package ru.renlero.seller.postings

import app.json.SkipBadElementsAdapter
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.core.network.adapters.LocalDateAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.installPostingsRoutes
import stubs.server.postingsState

/** The backend stand-in with the postings routes, a signed-in seller and the app's API services built against it. */
class PostingsBackend : AutoCloseable {
    val server = BackendStandIn(envelope = false).start().also { it.installPostingsRoutes() }
    val user = server.userByLogin("seller@example.test")!!
    val companyId = user.companies.first().id
    val state get() = server.postingsState
    private val session = server.signIn(user)

    /** The company the signed-in seller works for, as the app's user data hands it out. */
    val userRepository = object : UserRepository {
        override fun getCompanyId(): String = companyId
    }

    // The converters NetworkComponent builds its Retrofit with.
    private val moshi = Moshi.Builder()
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(SkipBadElementsAdapter.Factory)
        .build()

    private val root = server.rootUrl.toHttpUrl()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.apiBaseUrl)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                // Paths on the API's other hosts (the supplies' absolute URLs) go to the stand-in as well.
                val url = chain.request().url.newBuilder().scheme("http").host(root.host).port(root.port).build()
                chain.proceed(chain.request().newBuilder().url(url).header("Authorization", "Bearer ${session.accessToken}").build())
            }.build()
        )
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun <T> api(service: Class<T>): T = retrofit.create(service)

    override fun close() = server.shutdown()
}
