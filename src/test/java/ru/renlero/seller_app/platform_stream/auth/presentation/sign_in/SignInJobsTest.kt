package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import android.app.Application
import android.content.Context
import android.util.Base64
import app.accounts.sort.RoleComparator
import callback.Task
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.mapping.AccountMapper
import app.currency.mapping.CurrencyMapper
import app.info.AppInfoRepository
import app.navigation.routes2.NoBoundCompaniesRoute
import authscreens.HomeScreen
import authscreens.LoginScreen
import com.squareup.moshi.Moshi
import company.AccountInMemoryStorage
import company.CompanyInMemoryStorage
import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import dashboard.settings.storage.PreferencesStore
import accountmeta.AuthStateHolderImpl
import auth.state.AccountRepositoryImpl
import app.abtesting.ExperimentsGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ozonid.OzonIdCookiesProvider
import platform.availability.PlatformServiceAvailability
import repository.CurrencyRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.common.data.repository.WebViewInfoProviderImpl
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.api.platform.repository.BuildType
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.ChangeCurrentCompanyAndAccountUseCaseImpl
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CheckUserCompaniesUseCaseImpl
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.InvalidateSignInStateUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase
import screens.CommonAlertScreen
import stubs.server.BackendStandIn

/**
 * The sign-in screen (AUTH-1) through its view model against the backend stand-in: the ID's sign-in
 * loads the user and opens home, an ID without companies goes to the "no bound companies" screen, and
 * the login button opens the ID page or first asks to update the WebView.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignInJobsTest {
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

    private val secure = SecureSettingsRepository(PreferencesStore(context.getSharedPreferences("secure", Context.MODE_PRIVATE)))
    private val companies = CompanyInMemoryStorage()
    private val tokens = TokenInMemoryStorage()
    private val holder = CurrentCompanyHolder(companies, secure, AccountInMemoryStorage())
    private val currencies = object : CurrencyRepository {
        var memory = emptyList<CurrencyVO>()
        override fun clearCurrencyList() { memory = emptyList() }
        override fun cacheCurrencies(currencies: List<CurrencyVO>) { memory = currencies }
        override fun getCurrencies() = memory
        override suspend fun getCurrencyListDb() = emptyList<CurrencyVO>()
        override fun clearCurrencyDb() = Unit
        override suspend fun insertCurrencyListDb(list: List<CurrencyVO>) = Unit
    }
    private val mapper = AccountMapper(context, CurrencyMapper())
    private val accountRepository = AccountRepository(holder, secure, Moshi.Builder().build())
    private val session = UserSessionInitializer(
        platformApi, holder, currencies, accountRepository,
        CompanyRepository(
            companies, secure, secure.storage, tokens,
            AppCipher(
                run {
                    AeadConfig.register()
                    KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java)
                },
                { Base64.encodeToString(it, Base64.NO_WRAP) },
                { Base64.decode(it, Base64.NO_WRAP) },
            ),
        ),
    )
    private val userRepository = AccountRepositoryImpl(holder, tokens) { true }
    private val eventBus = ViewEventBus()
    private val router = ScreenRouterImpl()
    private val alerts = mutableListOf<CommonAlertDialogData>()
    private var googleServices = true

    private val commands = mutableListOf<NavigationCommand>()
    private val collector = CoroutineScope(Dispatchers.Unconfined).apply {
        launch { router.commandFlow.collect { commands += it } }
    }

    private val viewModel = SignInViewModel(
        CheckUserCompaniesUseCaseImpl(
            ChangeCurrentCompanyAndAccountUseCaseImpl(RoleComparator(), object : Task { override fun execute() = Unit }, eventBus, userRepository),
            userRepository, mapper,
        ),
        OzonIdSignInUseCase(accountRepository, mapper, session),
        eventBus,
        CoroutineLauncher(),
        router,
        ExternalRouterImpl(),
        object : ExperimentsGate {
            override fun reset() = Unit
            override fun refresh() = Unit
            override fun isEnabledFor(experimentName: String, variant: String) = false
        },
        InvalidateSignInStateUseCase(companies, currencies, tokens, holder),
        WebViewInfoProviderImpl(context),
        object : PlatformServiceAvailability {
            override fun isAvailable() = googleServices
        },
        object : AppInfoRepository {
            override fun getPlatformBuild() = PlatformBuild.Google
            override fun clearCache() = Unit
            override fun refresh() = Unit
            override fun getVersion() = "1.0"
            override fun getBuildName() = "test"
            override fun isDebug() = false
            override fun isTablet() = false
            override fun onAppStarted() = Unit
            override fun getBuildType() = BuildType.RELEASE
            override fun markUpdated() = Unit
            override fun isRelease() = true
        },
        object : OzonIdCookiesProvider {
            override fun hasAccessToken() = true
            override fun getUserId() = user.id
            override fun hasRefreshToken() = true
        },
        object : CommonAlertDialogListener {
            override fun onResult(data: CommonAlertDialogData) { alerts += data }
        },
        AuthStateHolderImpl(userRepository),
    )

    @After
    fun tearDown() {
        collector.cancel()
        secure.storage.clear()
        backend.shutdown()
    }

    /** The screen the router was last asked to open, waiting (at most 30 s) for the view model's IO work. */
    private fun openedScreen(): Any? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            commands.filterIsInstance<NavigationCommand.ToScreen>().lastOrNull()?.let { return it.screenBundle.screen }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theIdSignInLoadsTheUserAndOpensHome() {
        viewModel.onAction(SignInAction.OzonIdAuthProceeded(true))

        assertEquals(HomeScreen, openedScreen())
        assertEquals("Test Company", userRepository.getCurrentCompany()?.name)
    }

    @Test
    fun anIdWithoutCompaniesGoesToTheNoBoundCompaniesScreen() {
        user.companies.clear()
        viewModel.onAction(SignInAction.OzonIdAuthProceeded(true))

        assertEquals(NoBoundCompaniesRoute, openedScreen())
        assertEquals(false, viewModel.viewState.isLoading)
    }

    @Test
    fun loginOpensTheIdPageOrAsksToUpdateTheWebView() {
        // Google's services and no WebView: the update dialog comes first.
        viewModel.onAction(SignInAction.LogInAction)
        assertEquals(CommonAlertScreen, openedScreen())
        assertEquals("OPEN_APP_MARKET", alerts.single().primaryButtonEventKey)

        // Without Google's services the ID page opens at once.
        googleServices = false
        commands.clear()
        viewModel.onAction(SignInAction.LogInAction)
        assertEquals(LoginScreen, openedScreen())
    }
}
