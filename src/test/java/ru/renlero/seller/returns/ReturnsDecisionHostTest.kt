package ru.renlero.seller.returns

import android.os.Bundle
import android.os.Looper
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import app.navigation.screens.DalreMexScreen
import app.navigation.screens.ReturnDetailScreen
import holder.AppComponentHolder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import returnsdi.ReturnsComponent
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexViewModel
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewModel
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.reviewsState

/**
 * RET-4 in the running app: the decision call names its own host (ReturnsApi.sendReturnDetailAction,
 * https://api.example/...); the app's client (BaseUrlInterceptor) sends it to the server the setting
 * seller.host.api.example names, here the stand-in, which records the approval.
 */
@RunWith(AndroidJUnit4::class)
class ReturnsDecisionHostTest {

    @Test
    fun theAppsApprovalReachesTheStandInThroughTheHostSetting() {
        val app = AppComponentHolder.appComponent as AppComponent2
        val session = backend.signIn(backend.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        val signIn = SignInComponent(app).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
        signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
        await { app.accountRepository().getCurrentCompany() != null }
        val pin = SignInComponent(app).viewModels().getValue(PinCreateViewModel::class.java).get() as PinCreateViewModel
        val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
        await { created.isCompleted }
        created.getCompletionExceptionOrNull()?.let { throw it }
        if (pin.viewState == PinCreateViewModel.State.BiometricRequired) {
            val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
            await { prompted.isCompleted }
        }
        await { app.authSession().currentAuthState() == AuthState.AUTHENTICATED }
        val company = app.accountRepository().getCurrentCompany()!!.companyId.also { backend.reviewsState.seed(it) }
        val r = backend.reviewsState.returns.values.filter { it.companyId == company && it.schema == "FBS" }.maxBy { it.at }

        // The component as ReturnsComponentKey builds it from what the app publishes (signed in with a PIN, as StartTest).
        val returns = ReturnsComponent(app)
        fun <T : ViewModel> viewModel(type: Class<T>): T = type.cast(returns.viewModelProviders()[type]!!.get())
        val detail = viewModel(ReturnDetailViewModel::class.java)
        detail.onAction(ReturnDetailAction.OnArgsTaken(ScreenArgs(ReturnDetailScreen,
            Bundle().apply { putString("deliveryScheme", "FBS"); putString("returnItemId", r.id) })))
        detail.markScreenReady()
        await { detail.currentState.mode == ReturnDetailViewState.ReturnDetail.Content }

        // The approval's decision form, as the detail opens it (the form's layout stored for it).
        detail.onAction(ReturnDetailAction.OnActionButtonClicked("1600", "Approve"))
        val form = viewModel(DalreMexViewModel::class.java)
        form.onAction(DalreMexAction.OnArgsTaken(ScreenArgs(DalreMexScreen.instance,
            Bundle().apply { putString("actionId", "1600"); putString("deliverySchema", "FBS") })))
        form.markScreenReady()
        form.onAction(DalreMexAction.TextAreaInput("Checked, all fine", "Comment"))
        form.onAction(DalreMexAction.DismissAction)
        await { r.decision != null }
        assertEquals("Approved", r.statusName)
    }

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
