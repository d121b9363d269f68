package ru.renlero.seller_app.platform_stream.auth

import accountmeta.AuthStateHolderImpl
import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accounts.sort.RoleComparator
import app.auth.ListenerRegistry
import app.auth.mapping.AccountMapper
import app.auth.policy.AccountRegistrationPolicy
import callback.Task
import app.currency.mapping.CurrencyMapper
import auth.state.AccountRepositoryImpl
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.squareup.moshi.Moshi
import company.AccountInMemoryStorage
import company.CompanyInMemoryStorage
import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import dashboard.settings.storage.PreferencesStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import repository.CurrencyRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller_app.common.data.api.UnAuthApi
import ru.renlero.seller_app.common.data.repository.TokensRepository
import ru.renlero.seller_app.common.domain.RefreshTokenUseCase
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer
import ru.renlero.seller_app.platform_stream.auth.domain.model.OzonIdNotBoundException
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.ChangeCurrentCompanyAndAccountUseCaseImpl
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CheckUserCompaniesUseCaseImpl
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.DecryptStubTokenUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdLogoutUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SaveUserDataUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.StoreUserDataUseCase
import ru.renlero.seller_app.platform_stream.auth.presentation.ScreenAuthenticatorImpl
import ru.renlero.seller_app.core.CoroutineLauncher
import signout.SignOutUseCase
import stubs.server.BackendStandIn
import unsupported.UnsupportedReasonType

/**
 * The session layer of the start and the auth gate, through the app's use cases and repositories against the backend
 * stand-in: sign-in with the ID (AUTH-1), the PIN that locks the stored session (AUTH-5) and unlocks it on the next start
 * (AUTH-6), the first screen chosen by the auth state (PLT-2), switching company (AUTH-9), the unsupported-company
 * check (PLT-3) and refreshing the access token (PLT-4).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SessionJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn(envelope = false).start()
    private val user = backend.users.getValue("1001")
    private val accessToken = backend.signIn(user).accessToken

    private val platformApi: PlatformApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(backend.apiBaseUrl)
        .build()
        .create(PlatformApi::class.java)

    /** What the app keeps across restarts: the secure settings and the stored companies. */
    private val settings = PreferencesStore(context.getSharedPreferences("secure", Context.MODE_PRIVATE))
    private val companyStore = PreferencesStore(context.getSharedPreferences("companies", Context.MODE_PRIVATE))
    private val storedCurrencies = mutableListOf<CurrencyVO>()

    /** The AEAD the keystore would hold; a keyset made in memory here. */
    private val cipher = AppCipher(
        run {
            AeadConfig.register()
            KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java)
        },
        { Base64.encodeToString(it, Base64.NO_WRAP) },
        { Base64.decode(it, Base64.NO_WRAP) },
    )
    private val mapper = AccountMapper(context, CurrencyMapper())

    /** The company's cached data, cleared on a switch: none is kept in these tests. */
    private val noCompanyData = object : Task { override fun execute() = Unit }

    /** One run of the app: the in-memory session over what is stored. */
    private inner class Run {
        val secure = SecureSettingsRepository(settings)
        val companies = CompanyInMemoryStorage()
        val tokens = TokenInMemoryStorage()
        val holder = CurrentCompanyHolder(companies, secure, AccountInMemoryStorage())
        val currencies = object : CurrencyRepository {
            var memory = emptyList<CurrencyVO>()
            override fun clearCurrencyList() { memory = emptyList() }
            override fun cacheCurrencies(currencies: List<CurrencyVO>) { memory = currencies }
            override fun getCurrencies() = memory
            override suspend fun getCurrencyListDb() = storedCurrencies.toList()
            override fun clearCurrencyDb() = storedCurrencies.clear()
            override suspend fun insertCurrencyListDb(list: List<CurrencyVO>) { storedCurrencies.clear(); storedCurrencies += list }
        }
        val accountRepository = AccountRepository(holder, secure, Moshi.Builder().build())
        val companyRepository = CompanyRepository(companies, secure, companyStore, tokens, cipher)
        val authRepository = AuthRepository(secure, tokens, companies, currencies)
        val session = UserSessionInitializer(platformApi, holder, currencies, accountRepository, companyRepository)
        val userRepository = AccountRepositoryImpl(holder, tokens) { true }
        val authState = AuthStateHolderImpl(userRepository)
        val eventBus = ViewEventBus()
        val registrationPolicy = AccountRegistrationPolicy(userRepository)
        val authenticator = ScreenAuthenticatorImpl(
            userRepository, eventBus, ListenerRegistry(),
            object : SignOutUseCase { override suspend fun execute() = Unit },
            ScreenRouterImpl(), OzonIdLogoutUseCase { false }, authState,
        )

        fun signIn() = runBlocking { OzonIdSignInUseCase(accountRepository, mapper, session).execute(false) }

        /** What creating the PIN stores (PinCreateViewModel.proceedAuth): the salt, the locked token, the session. */
        fun createPin(pin: String) = runBlocking {
            val salt = "salt-of-$pin"
            secure.storage.putString("salt", salt)
            tokens.passkey = cipher.derivePasskey(pin, salt)
            secure.storage.putString("encrypted_refresh_token", cipher.encrypt("refresh-token", tokens.passkey!!))
            StoreUserDataUseCase(authRepository, accountRepository, companyRepository, currencies).execute()
        }

        fun enterPin(pin: String) = runBlocking {
            DecryptStubTokenUseCase(authRepository, cipher).execute(pin)
            SaveUserDataUseCase(
                authRepository, companyRepository, accountRepository, currencies, registrationPolicy,
                eventBus, CoroutineLauncher(), session,
            ).execute()
            authState.refresh()
        }
    }

    @After
    fun tearDown() {
        settings.clear()
        companyStore.clear()
        backend.shutdown()
    }

    @Test
    fun signInCreatePinAndUnlockTheStoredSessionOnTheNextStart() {
        val first = Run()
        first.authenticator.initAppAuthState()
        assertEquals(AppAuthState.UNAUTHORIZED, first.authState.state.value)

        first.signIn()
        assertEquals("1001", first.userRepository.getUserId())
        assertEquals("Test Company", first.userRepository.getCurrentCompany()?.name)
        assertEquals(listOf("RUB"), first.currencies.getCurrencies().map { it.code })
        first.createPin("1234")

        val next = Run()
        next.authenticator.initAppAuthState()
        assertEquals(AppAuthState.LOCK_SCREEN, next.authState.state.value)
        assertTrue(next.userRepository.getCompanies().isEmpty())

        assertThrows(Exception::class.java) { next.enterPin("0000") }
        assertNull(next.userRepository.getCurrentCompany())

        next.enterPin("1234")
        assertEquals(AppAuthState.READY, next.authState.state.value)
        assertEquals("501", next.userRepository.getToken())
        assertEquals(user.login, next.userRepository.getAccount()?.email)
        assertEquals(listOf("RUB"), next.currencies.getCurrencies().map { it.code })
    }

    @Test
    fun anIdWithoutCompaniesIsNotBound() {
        user.companies.clear()
        assertThrows(OzonIdNotBoundException::class.java) { Run().signIn() }
    }

    @Test
    fun switchingCompanyBindsItsMostImportantAccountAndIsKeptForTheNextStart() = runBlocking {
        user.companies += BackendStandIn.Company(id = "502", name = "Second Company", fboEnabled = false)
        val run = Run()
        run.signIn()
        assertTrue(run.userRepository.isSynced())

        ChangeCurrentCompanyAndAccountUseCaseImpl(RoleComparator(), noCompanyData, run.eventBus, run.userRepository)
            .changeCompanyAndAccount("502", null)

        assertEquals("Second Company", run.userRepository.getCurrentCompany()?.name)
        assertFalse(run.userRepository.isSynced())
        assertEquals("502", Run().userRepository.getToken())
    }

    @Test
    fun unsupportedCurrentCompanyIsSwitchedAndReported() {
        user.companies[0] = user.companies[0].copy(unsupportedReason = "CROSSBORDER")
        val run = Run()
        run.signIn()
        val check = CheckUserCompaniesUseCaseImpl(
            ChangeCurrentCompanyAndAccountUseCaseImpl(RoleComparator(), noCompanyData, run.eventBus, run.userRepository),
            run.userRepository, mapper,
        )
        val alone = check.execute()
        assertEquals("Company not supported", (alone as UnsupportedReasonType.UnsupportedCompanies).data.title)

        user.companies += BackendStandIn.Company(id = "502", name = "Second Company")
        run.signIn()
        assertTrue(check.execute() is UnsupportedReasonType.UnsupportedCompany)
    }

    @Test
    fun accessTokenIsRefreshedAndTheNewRefreshTokenKeptLocked() {
        val run = Run()
        val session = backend.signIn(user)
        run.tokens.refreshToken = session.refreshToken
        run.tokens.passkey = cipher.derivePasskey("1234", "salt")
        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .baseUrl(backend.apiBaseUrl)
            .build()
            .create(UnAuthApi::class.java)
        val refresh = RefreshTokenUseCase(TokensRepository(api, run.tokens, settings), cipher)

        val accessToken = refresh.execute()
        assertEquals(accessToken, run.tokens.accessToken)
        val stored = cipher.decrypt(settings.getString("encrypted_refresh_token", null)!!, run.tokens.passkey!!)
        assertTrue(stored.startsWith("rt-") && stored != session.refreshToken)

        // The old refresh token is used up: the server refuses it and the access token stays.
        assertThrows(Exception::class.java) { refresh.execute() }
        assertEquals(accessToken, run.tokens.accessToken)
    }
}
