package com.google.android.gms.internal.mlkit_vision_common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.app.android.norleno.FeatureServiceConfig
import ru.renlero.app.android.norleno.data.local.LocalDataSource
import ru.renlero.app.android.norleno.data.local.LocalDatabase
import ru.renlero.app.android.norleno.data.network.AbTestApi
import ru.renlero.app.android.norleno.data.network.RemoteDataSource
import ru.renlero.app.android.norleno.data.repository.AbVariantsRepository
import ru.renlero.app.android.norleno.data.repository.FeatureRepository

/**
 * The app's common helpers: a list of an array's elements, the last index of a list, a state flow
 * collected as Compose state, an unsynchronized lazy value, sp sizes, a state check, the A/B library's
 * shared repositories and the menu tab's component key.
 */
object CoreHelpers {

    // ---- collections ----

    /** The elements of [elements] as a read-only list. */
    @JvmStatic
    fun <T> toList(elements: Array<T>): List<T> = elements.toList()

    /** The index of the last element of [list], -1 when it is empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    // ---- state ----

    /** The current and later values of [flow] as Compose state. */
    @JvmStatic
    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** A value computed on first use by [initializer], without locking (main-thread use). */
    @JvmStatic
    fun <T> unsynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    // ---- Compose ----

    /** [value] scaled pixels. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** [value] scaled pixels. */
    @JvmStatic
    fun sp(value: Double): TextUnit = value.sp

    // ---- checks ----

    /** Fails with an IllegalStateException carrying [message] unless [expression] holds. */
    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    // ---- A/B library ----

    /** The A/B library's locator (this object): the lock its shared feature repository is made under. */
    @JvmField
    val abTesting: CoreHelpers = this

    /** The shared feature repository, once made. */
    @Volatile
    @JvmField
    var featureRepository: FeatureRepository? = null

    /** A feature repository for [config]: its database, and the A/B host at its URL with its interceptors and cookies. */
    @JvmStatic
    fun createFeatureRepository(config: FeatureServiceConfig): FeatureRepository {
        val client = OkHttpClient.Builder().apply {
            config.interceptors.forEach { addInterceptor(it) }
            config.cookieJar?.let { cookieJar(it) }
        }.build()
        val api = Retrofit.Builder()
            .baseUrl(config.apiUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(AbTestApi::class.java)
        return FeatureRepository(localDataSource(config.context), RemoteDataSource(api), config.features, Dispatchers.IO)
    }

    /** The experiments the user takes part in, read from the A/B library's database. */
    fun abVariantsRepository(context: Context): AbVariantsRepository = AbVariantsRepository(localDataSource(context), Dispatchers.IO)

    /** The toggles' repository of the A/B viewer, once made (RenmeVanViewModelFactory). */
    @Volatile
    @JvmField
    var renmeVanRepository: ru.renlero.app.android.norleno.data.repository.RenmeVanRepository? = null

    /** The A/B library's tables. */
    fun abLocalDataSource(context: Context): LocalDataSource = localDataSource(context)

    private fun localDataSource(context: Context): LocalDataSource {
        val db = LocalDatabase.get(context)
        return LocalDataSource(db.featureDao(), db.abVariantsDao())
    }

    // ---- component keys ----

    /** The menu tab's component key (the menu fragment's view model comes from it). */
    val menuComponentKey: app.di.menu.MenuComponentKey = app.di.menu.MenuComponentKey
}
