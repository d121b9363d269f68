package com.google.android.gms.internal.mlkit_vision_common

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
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
 * The app's merged collection, state and Compose helpers that its files call as `ua_2.X(...)`:
 * small list and set builders, state holders, sp sizes and precondition checks.
 */
object ua_2 {

    // ---- collections ----

    /** A read-only list holding just [element]. */
    @JvmStatic
    fun <T> q0(element: T): List<T> = java.util.Collections.singletonList(element)

    /** A read-only list of [elements], in order. */
    @JvmStatic
    fun <T> q0(vararg elements: T): List<T> = elements.asList()

    /** A read-only list of [elements], in order. */
    @JvmStatic
    fun <T> r0(vararg elements: T): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()

    /** The elements of [elements] as a read-only list. */
    @JvmStatic
    @JvmName("r0Array")
    fun <T> r0(elements: Array<T>): List<T> = elements.toList()

    /** A list holding [element], or an empty list when it is null. */
    @JvmStatic
    fun <T : Any> s0(element: T?): List<T> = if (element != null) listOf(element) else emptyList()

    /** A read-only set holding just [element]; the JSON adapters pass their qualifier annotations in it. */
    @JvmStatic
    fun <T> O0(element: T): Set<T> = java.util.Collections.singleton(element)

    /** The index of the last element of [list], -1 when it is empty. */
    @JvmStatic
    fun b0(list: List<*>): Int = list.size - 1

    // ---- state ----

    /** An observable list holding [elements], for the screens' one-shot side effects and messages. */
    @JvmStatic
    fun <T> w0(vararg elements: T): SnapshotStateList<T> = mutableStateListOf(*elements)

    /** An observable value holder starting at [value]. */
    @JvmStatic
    fun <T> y0(value: T): MutableState<T> = mutableStateOf(value)

    /** The current and later values of [flow] as Compose state. */
    @JvmStatic
    @Composable
    fun <T> H(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** A value computed on first use by [initializer], without locking (main-thread use). */
    @JvmStatic
    fun <T> o0(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    // ---- Compose ----

    /** An empty box taking the space [modifier] gives it. */
    @JvmStatic
    @Composable
    fun b(modifier: Modifier) {
        Spacer(modifier)
    }

    /** [value] scaled pixels. */
    @JvmStatic
    fun f0(value: Int): TextUnit = value.sp

    /** [value] scaled pixels. */
    @JvmStatic
    fun e0(value: Double): TextUnit = value.sp

    // ---- checks ----

    /** Fails with an IllegalStateException carrying [message] unless [expression] holds. */
    @JvmStatic
    fun B(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    /** Fails with an IllegalStateException carrying [message] unless [expression] holds. */
    @JvmStatic
    fun m(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    // ---- A/B library ----

    /** The A/B library's locator (this object): the lock its shared feature repository is made under. */
    @JvmField
    val E: ua_2 = this

    /** The shared feature repository, once made. */
    @Volatile
    @JvmField
    var I: FeatureRepository? = null

    /** A feature repository for [config]: its database, and the A/B host at its URL with its interceptors and cookies. */
    @JvmStatic
    fun M(config: FeatureServiceConfig): FeatureRepository {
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
    fun F0(context: Context): AbVariantsRepository = AbVariantsRepository(localDataSource(context), Dispatchers.IO)

    /** The toggles' repository of the A/B viewer, once made (RenmeVanViewModelFactory). */
    @Volatile
    @JvmField
    var J: ru.renlero.app.android.norleno.data.repository.RenmeVanRepository? = null

    /** The A/B library's tables. */
    fun G0(context: Context): LocalDataSource = localDataSource(context)

    private fun localDataSource(context: Context): LocalDataSource {
        val db = LocalDatabase.get(context)
        return LocalDataSource(db.featureDao(), db.abVariantsDao())
    }

    // ---- component keys ----

    /** The menu tab's component key (the menu fragment's view model comes from it). */
    val u: app.di.menu.MenuComponentKey = app.di.menu.MenuComponentKey
}
