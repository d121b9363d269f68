package ru.renlero.seller.postings

import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import app.posting.screen.PostingsGraphScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes
import java.time.Duration

/** POST-1 from the start: the bottom bar's postings tab opens the postings graph on the posting list. */
@RunWith(AndroidJUnit4::class)
class PostingsTabTest {

    @Test
    fun thePostingsTabOpensThePostingList() {
        signInWithPin()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        assertTrue(generateSequence(nav.currentDestination) { it.parent }.any { it.route == PostingsGraphScreen.name })
        // The list loads the seller's postings from the stand-in.
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        assertTrue(list.currentState().paginationState.items.isNotEmpty())
    }

    /** Signs in through the root component's sign-in and PIN view models, as their screens do (StartTest). */
    private fun signInWithPin() {
        val component = AppComponentHolder.appComponent as AppComponent2
        val session = backend.signIn(backend.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        val signIn = SignInComponent(component).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
        signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
        await { component.accountRepository().getCurrentCompany() != null }
        val pin = SignInComponent(component).viewModels().getValue(PinCreateViewModel::class.java).get() as PinCreateViewModel
        val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
        await { created.isCompleted }
        created.getCompletionExceptionOrNull()?.let { throw it }
        if (pin.viewState == PinCreateViewModel.State.BiometricRequired) {
            val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
            await { prompted.isCompleted }
        }
        await { component.authSession().currentAuthState() == AuthState.AUTHENTICATED }
    }

    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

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
            // The push pop-up already answered, so the tabs show at once (as StartTest).
            backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }
}
