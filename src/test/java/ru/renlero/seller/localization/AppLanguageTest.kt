package ru.renlero.seller.localization

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import auth.state.AccountRepositoryImpl
import com.squareup.moshi.Moshi
import company.AccountInMemoryStorage
import company.CompanyInMemoryStorage
import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import dashboard.settings.storage.PreferencesStore
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.localization.data.HeaderLocaleCodeRepositoryImpl
import ru.renlero.seller.localization.data.LocalizationRepositoryImpl
import ru.renlero.seller.localization.data.api.LocalizationApi
import ru.renlero.seller.localization.domain.usecase.MapSystemLanguageToSupportedUseCase
import ru.renlero.seller.localization.domain.usecase.SetLanguageOnAppEnterIfNeededUseCaseImpl
import ru.renlero.seller.localization.domain.usecase.SyncSystemLanguageUseCase
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository
import stubs.server.BackendStandIn

/**
 * PLT-10: the app language applied at start (SetLanguageOnAppEnterIfNeededUseCaseImpl, run by the
 * single view model's locale delegate): Russian on a signed-in user's first enter, the device's
 * language mapped to a supported one before sign-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppLanguageTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn(envelope = false).start()
    private val user = backend.users.getValue("1001")
    private val accessToken = backend.signIn(user).accessToken
    private val deviceLocale = Locale.getDefault()
    private val settings = PreferencesStore(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE))

    private val api: LocalizationApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(backend.apiBaseUrl)
        .build()
        .create(LocalizationApi::class.java)

    private val repository = LocalizationRepositoryImpl(api, context, HeaderLocaleCodeRepositoryImpl(), settings)

    /** The session of a signed-in user (a company is bound) or of nobody. */
    private fun account(signedIn: Boolean): AccountRepositoryImpl {
        val secure = SecureSettingsRepository(PreferencesStore(context.getSharedPreferences("secure", Context.MODE_PRIVATE)))
        val holder = CurrentCompanyHolder(CompanyInMemoryStorage(), secure, AccountInMemoryStorage())
        if (signedIn) holder.userHolder.value = user.id
        return AccountRepositoryImpl(holder, TokenInMemoryStorage()) { true }
    }

    /** Runs the use case as the locale delegate does, on the main thread, whose queue the test runs. */
    private fun appEnter(signedIn: Boolean) {
        val job = CoroutineScope(Dispatchers.Main).launch {
            SetLanguageOnAppEnterIfNeededUseCaseImpl(
                SyncSystemLanguageUseCase(MapSystemLanguageToSupportedUseCase(repository), repository),
                account(signedIn),
                repository,
            ).run()
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("the app language was not applied", job.isCompleted)
    }

    @After
    fun tearDown() {
        settings.clear()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        Locale.setDefault(deviceLocale)
        backend.shutdown()
    }

    @Test
    fun aSignedInUsersFirstEnterAppliesRussianOnce() {
        appEnter(signedIn = true)
        assertEquals("ru", repository.systemLocale?.language)
        assertTrue(repository.isLocaleSet)
    }

    @Test
    fun beforeSignInTheDevicesLanguageIsMappedToASupportedOne() {
        // The device's locale (en-US here) is neither Russian-mapped, Turkish nor Chinese: English.
        appEnter(signedIn = false)
        assertEquals("en", repository.systemLocale?.language)
        assertTrue(repository.isLocaleSet)
    }
}
