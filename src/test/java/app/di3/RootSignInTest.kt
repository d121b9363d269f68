package app.di3

import android.app.Application
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import appmodule.AppModule
import authscreens.HomeScreen
import com.google.android.play.core.appupdate.d_2
import coremodule.CoreModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import toggles.FeatureToggles

/**
 * The sign-in screen (AUTH-1) as the app builds it: the root component, made as App makes it, is the
 * sign-in key's SignInDependencies; after the ID page set its cookie, the screen's view model loads the
 * user from the stand-in through the app's own client and opens home.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RootSignInTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendStandIn().start().installAsBackend()
    private val component = run {
        AndroidKeyStoreStandIn.install()
        AppComponent2(FeatureToggles(), d_2, AppModule(), CoreModule(), context)
    }
    private val commands = mutableListOf<NavigationCommand>()
    private val collector = CoroutineScope(Dispatchers.Unconfined).apply {
        launch { component.screenRouter().commandFlow.collect { commands += it } }
    }

    @After
    fun tearDown() {
        collector.cancel()
        backend.shutdown()
    }

    @Test
    fun theIdSignInThroughTheRootComponentOpensHome() {
        val session = backend.signIn(backend.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        val viewModel = SignInComponent(component).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel

        viewModel.onAction(SignInAction.OzonIdAuthProceeded(true))

        var opened: Any? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (opened == null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            opened = commands.filterIsInstance<NavigationCommand.ToScreen>().lastOrNull()?.screenBundle?.screen
            if (opened == null) Thread.sleep(50)
        }
        assertEquals(HomeScreen, opened)
        assertEquals("Test Company", component.accountRepository().getCurrentCompany()?.name)
    }
}
