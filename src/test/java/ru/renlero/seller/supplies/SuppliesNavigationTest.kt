package ru.renlero.seller.supplies

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import holder.AppComponentHolder
import java.time.Duration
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
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller.menuScreen.presentation.MenuScreenAction
import ru.renlero.seller.menuScreen.presentation.MenuViewModel
import ru.renlero.seller.menuScreen.presentation.model.MenuItem
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsFragment
import ru.renlero.seller.supplies.list.master.presentation.SupplyListFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.suppliesState

/**
 * SUP-1 to SUP-2 through the app's graph: the menu's supplies section (the item MenuItemsFactory lists
 * while SUPPLIES_LT_TOGGLE is on; the toggle stays off here, so the test hands the menu's view model
 * that item) opens suppliesNavigation's list, and a supply opens its detail, loaded from the stand-in.
 * Its own class: the supplies component is made once per JVM.
 */
@RunWith(AndroidJUnit4::class)
class SuppliesNavigationTest {

    @Test
    fun theMenusSuppliesSectionOpensTheListAndASupplysDetail() {
        // The list's and the detail's loading shimmers animate forever (README: reviews).
        ShadowChoreographer.setPaused(true)
        signInWithPin()
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_nav
        await { shownFragment(activity) is MenuFragment }

        val menu = ViewModelProvider(shownFragment(activity)!!)[MenuViewModel::class.java]
        menu.onAction(MenuScreenAction.OnMenuItemClicked(MenuItem(MenuItemAction.SUPPLIES, R.drawable.ic_m_cart, R.string.supplies_list_title)))
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is SupplyListFragment }
        await({ "the list shows ${screenTexts(activity)}" }) { "S-1000" in screenTexts(activity) }

        clickText(activity, "S-1000")
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is SupplyDetailsFragment }
        // S-1000 is ready to supply: the detail shows its number and both tabs (their titles in capitals).
        await({ "the detail shows ${screenTexts(activity)}" }) {
            screenTexts(activity).map { it.lowercase() }.containsAll(listOf(
                "s-1000",
                activity.getString(R.string.supplies_details_info_tab_name).lowercase(),
                activity.getString(R.string.supplies_details_products_tab_name).lowercase(),
            ))
        }
        val company = backend.users.getValue("1001").companies.first().id
        assertTrue(backend.suppliesState.supplies.any { it.companyId == company && it.number == "S-1000" && it.state == "READY_TO_SUPPLY" })
    }

    /** Signs in through the root component's sign-in and PIN view models, as their screens do (StartTest). */
    private fun signInWithPin() {
        val component = AppComponentHolder.appComponent as AppComponent2
        ru.renlero.seller.common.onboarding.CarouselsSeen.mark(component, backend)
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

    private fun semanticsRoots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { semanticsRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun screenTexts(activity: SingleActivity): List<String> =
        semanticsRoots(activity.window.decorView).flatMap { it.subtree() }.flatMap { it.texts() }

    /** Clicks the innermost clickable node that shows [text], as a tap on it does. */
    private fun clickText(activity: SingleActivity, text: String) {
        val node = semanticsRoots(activity.window.decorView).flatMap { it.subtree() }
            .last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(describe: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(describe(), check())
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
