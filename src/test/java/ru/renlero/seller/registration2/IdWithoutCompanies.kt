package ru.renlero.seller.registration2

import android.os.Looper
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import stubs.server.BackendStandIn

/**
 * The running app, signed out, for a user whose ID has no seller companies: the sign-in screen opens, the
 * user comes back from the ID's page and the app shows the "no companies" screen (SignInViewModel as its
 * screen uses it).
 */
internal class IdWithoutCompanies(private val backend: BackendStandIn) {
    val user = BackendStandIn.User("1003", "new3@example.test", "Oleg", "Novikov", "+79990000001", mutableListOf())
    val activity: SingleActivity

    init {
        ShadowChoreographer.setPaused(true) // the loaders spin
        backend.addUser(user)
        ru.renlero.seller.common.onboarding.CarouselsSeen.mark(AppComponentHolder.appComponent as AppComponent2, backend)
        activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment() is SignInFragment }
        val session = backend.signIn(user)
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        viewModel<SignInViewModel>().onAction(SignInAction.OzonIdAuthProceeded(true))
        await { shownFragment() is OzonIdNoBoundCompaniesFragment }
    }

    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(shownFragment()!!)[T::class.java]

    fun shownFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [check] holds, for at most 30 s. */
    fun await(what: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what(), check())
    }
}
