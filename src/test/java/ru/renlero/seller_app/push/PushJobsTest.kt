/*
 * Builds the app's push use cases by hand over an in-memory Room database and a Retrofit UserApi,
 * then checks what the BackendStandIn push routes record as statuses, tokens and settings. JUnit
 * creates a new instance for each test, so every field here (backend, database, token) is fresh
 * per test, and tearDown releases both the database and the server. The cookie jar reads
 * accessToken on every request, so reassigning it changes what the next call sends. Reports the
 * server refuses remain in the push status table until the retry use case resends them.
 */
package ru.renlero.seller_app.push

import android.app.Application
import androidx.room.Room
import auth.state.AccountRepository
import java.lang.reflect.Proxy
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.squareup.moshi.Moshi
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import platform.availability.PlatformServiceAvailability
import platforminfo.DeviceInfoRepository
import platforminfo.SystemSettingsRepository
import pushsettings.PushSettingsRepositoryImpl
import pushsettings.TokenHolder
import app.pushsettings.PushSettingsCache
import localized.text.TextProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.common.data.repository.BuildInfoImpl
import ru.renlero.seller_app.common.data.storage.AppDatabase
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEnum
import ru.renlero.seller_app.notifications.data.repository.PushStatusRepository
import ru.renlero.seller_app.notifications.domain.GetPushSettingsUseCase
import ru.renlero.seller_app.notifications.domain.SwitchPushSettingsUseCase
import ru.renlero.seller_app.notifications.domain.status.RetrySetPushStatusUseCase
import ru.renlero.seller_app.notifications.domain.status.SetPushStatusUseCase
import ru.renlero.seller_app.push.domain.usecase.GetPushTokenUseCase
import ru.renlero.seller_app.push.domain.usecase.RegisterPushTokenUseCaseImpl
import ru.renlero.seller_app.push.domain.usecase.SafeRegisterPushTokenUseCaseImpl
import ru.renlero.seller_app.push.domain.usecase.UnregisterPushUseCaseImpl
import stubs.server.BackendStandIn
import stubs.server.PushData
import stubs.server.installPushRoutes

/**
 * Push delivery reports, push token registration and notification settings through the app's own use
 * cases, its push status table and its UserApi, against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PushJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn(envelope = false).start().installAsBackend()
    /**
     * Records what the push routes receive; the assertions read its statuses, tokens and settings.
     */
    private val push: PushData = backend.installPushRoutes()
    /**
     * getValue throws if user "1001" is not among the backend's users.
     */
    private val user = backend.users.getValue("1001")
    /**
     * A var so tests can swap in a refused value and later sign in again.
     */
    private var accessToken = backend.signIn(user).accessToken
    /**
     * In-memory, so every test starts with an empty status table.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val buildInfo = BuildInfoImpl(NoDebugDrawer)

    /** The session cookie the ID sign-in leaves, as the app's cookie jar hands it to the API client. */
    private val cookies = object : CookieJar {
        // A fresh cookie per request, built from the current accessToken, with the request's host
        // as its domain.
        override fun loadForRequest(url: HttpUrl) =
            listOf(Cookie.Builder().domain(url.host).name("__Secure-access-token").value(accessToken).build())

        // Response cookies are dropped; the session comes only from accessToken.
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit
    }

    /** The seller API client: Rx calls and Moshi, at the base URL the build info gives (the stand-in here). */
    private val userApi: UserApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().cookieJar(cookies).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(buildInfo.apiBaseUrl)
        .build()
        .create(UserApi::class.java)

    private val statusRepository = PushStatusRepository(db.pushStatusDao, buildInfo)

    /**
     * The database is closed first, then the server.
     */
    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    @Test
    fun deliveredPushIsReportedAndLeavesNothingToRetry() = runBlocking {
        SetPushStatusUseCase(userApi, statusRepository).execute("m-1", PushStatusEnum.DELIVERY)

        // Exactly one report, with its status sent in lower case.
        assertEquals(listOf("m-1" to "delivery"), push.statuses.map { it.messageId to it.status })
        assertEquals(user.id, push.statuses.single().userId)
        // A report the server accepts is not left in the table.
        assertEquals(0, db.pushStatusDao.count())
    }

    @Test
    fun rejectedReportStaysStoredUntilRetrySucceeds() = runBlocking {
        // A value the backend never issued, so the report is refused and stored.
        accessToken = "expired"
        SetPushStatusUseCase(userApi, statusRepository).execute("m-2", PushStatusEnum.OPEN)
        assertEquals(listOf("m-2"), db.pushStatusDao.getAll().map { it.messageId })
        assertTrue(push.statuses.isEmpty())

        // A real token again; the cookie jar sends it with the retry.
        accessToken = backend.signIn(user).accessToken
        // Resends the stored row; once it is accepted, the table is empty.
        RetrySetPushStatusUseCase(userApi, statusRepository).execute()

        assertEquals(listOf("m-2" to "open"), push.statuses.map { it.messageId to it.status })
        assertEquals(0, db.pushStatusDao.count())
    }

    @Test
    fun fullStatusTableIsClearedBeforeTheNextSave() = runBlocking {
        accessToken = "expired"
        val useCase = SetPushStatusUseCase(userApi, statusRepository)
        // A debug build keeps at most 3 unsent statuses; the 4th save starts the table over.
        listOf("a", "b", "c").forEach { useCase.execute(it, PushStatusEnum.DELIVERY) }
        // Three refused saves, three stored rows.
        assertEquals(3, db.pushStatusDao.count())

        // The fourth save clears the full table first, so only "d" remains.
        useCase.execute("d", PushStatusEnum.DELIVERY)

        assertEquals(listOf("d"), db.pushStatusDao.getAll().map { it.messageId })
    }

    @Test
    fun tokenIsRegisteredWhileNotificationsAreAllowedAndWithdrawnWhenNot() = runBlocking {
        // Read on every access through the getter below, so changing it affects the next
        // executeSuspend.
        var allowed = true
        val settings = object : SystemSettingsRepository {
            override val isAllNotificationsChannelEnabled get() = allowed
            override val areNotificationsEnabled get() = true
        }
        val repository = PushSettingsRepositoryImpl(userApi, PushSettingsCache())
        // With Device and FcmToken, the server ends up mapping "hw-1" to "fcm-token".
        val getToken = GetPushTokenUseCase(Device, Available, FcmToken, Language)
        val syncedStatus = TokenHolder()
        val useCase = SafeRegisterPushTokenUseCaseImpl(
            settings,
            RegisterPushTokenUseCaseImpl(repository, getToken),
            UnregisterPushUseCaseImpl(repository, getToken),
            syncedStatus,
        )

        // Notifications allowed: the token is registered and the holder's token becomes "true".
        useCase.executeSuspend()
        assertEquals(mapOf("hw-1" to "fcm-token"), push.tokens[user.id])
        assertEquals("true", syncedStatus.token)

        allowed = false
        // Now disallowed: the unregister path runs, leaving the user's entry as an empty map
        // rather than removing it.
        useCase.executeSuspend()
        assertEquals(emptyMap<String, String>(), push.tokens[user.id])
        assertEquals("false", syncedStatus.token)
    }

    @Test
    fun notificationSettingsAreReadThenSwitchedOnTheServerAndLocally() {
        val repository = PushSettingsRepositoryImpl(userApi, PushSettingsCache())
        val account = account()

        // The server returns the categories in the order ORDER, CHAT, REVIEW, and the repository
        // caches the same list.
        val settings = GetPushSettingsUseCase(repository, account).execute().blockingGet()
        assertEquals(listOf("ORDER", "CHAT", "REVIEW"), settings.map { it.pushType })
        assertEquals(settings, repository.getPushSettings())

        // Switching CHAT off changes both the server's copy and the cached list, which then reads
        // true, false, true.
        SwitchPushSettingsUseCase(repository, account).execute("CHAT", false).blockingGet()
        assertEquals(false, push.settingsOf(user.id).first { it.type == "CHAT" }.enabled)
        assertEquals(listOf(true, false, true), repository.getPushSettings().map { it.enabled })
    }

    /** The signed-in account as the settings code reads it: its user id. */
    private fun account() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        if (method.name == "getUserId") user.id else throw UnsupportedOperationException(method.name)
    } as AccountRepository

    /**
     * Every member does nothing and getProxy returns null.
     */
    private object NoDebugDrawer : debug.DebugDrawer {
        override fun initialize() = Unit
        override fun enable() = Unit
        override fun onApiBaseUrlRequested() = Unit
        override fun onEnvironmentRequested() = Unit
        override fun onRequestStarted() = Unit
        override fun onRequestPrepared() = Unit
        override fun getProxy() = null
    }

    /**
     * androidId "hw-1" is the key under which the server stores this device's token.
     */
    private object Device : DeviceInfoRepository {
        override val androidId = "hw-1"
        override val deviceName = "Test Phone"
    }

    private object Available : PlatformServiceAvailability {
        override fun isAvailable() = true
    }

    /**
     * getToken always gives the same token, and clear does nothing.
     */
    private object FcmToken : PushTokenStore {
        override fun getToken() = "fcm-token"
        override fun clear() = Unit
    }

    /**
     * getLocalizedTitle returns only the locale's language code.
     */
    private object Language : TextProvider {
        override fun getTitle() = "ru"
        override fun getLocalizedTitle(locale: Locale) = locale.language
    }
}
