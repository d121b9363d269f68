package ru.renlero.seller.promos

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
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
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductFragment
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.promos.list.presentation.PromoListFragment
import stubs.server.PromosData
import stubs.server.installPromosRoutes
import java.time.LocalDateTime
import ru.renlero.seller.menuScreen.presentation.MenuFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import java.time.Duration

/**
 * From the start: a product taking part in a promotion opens from the detail's products in the
 * editing screen, loaded from the stand-in; a lower promo price typed in and saved reaches the stand-in.
 */
@RunWith(AndroidJUnit4::class)
class PromosEditProductTest {
    @Test
    fun aProductsNewPromoPriceIsSavedToThePromotion() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        signInWithPin()
        val now = LocalDateTime.now().withNano(0)
        val shop = promos.company(backend.users.getValue("1001").companies.first().id)
        shop.promos += PromosData.Promo(7, "Kitchen days", "DISCOUNT", now.minusDays(1), now.plusDays(10),
            isParticipated = true, participatedProductCount = 1)
        shop.products += PromosData.Product(21, "Blender", "B-21", 2000.0, 1800.0, fboStock = 3)
        shop.joined(7)[21] = PromosData.Joined(1800.0, 0)
        // setup() takes the activity through create, start, resume and visible, so its navigation
        // host and bottom bar exist before the next line.
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        // Selecting the menu item makes the nav host show MenuFragment, which holds the promos
        // entry.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_nav
        await { shownFragment(activity) is MenuFragment }
        val section = activity.getString(R.string.promos_title)
        await { section in screenTexts(activity) }
        clickText(activity, section)
        await { "Kitchen days" in screenTexts(activity) }
        clickText(activity, "Kitchen days")
        await { shownFragment(activity) is PromoDetailFragment }
        await { scrollToText(activity, "Blender") }

        clickText(activity, "Blender")
        await { shownFragment(activity) is EditPromoProductFragment }
        // The price field is found by its value "1800", the promo price seeded for product 21.
        await { screenNodes(activity).any { it.editableText() == "1800" } }
        val price = screenNodes(activity).first { it.editableText() == "1800" }
        // A price of 1500 from a base of 2000 is a 25 percent discount: (2000 − 1500) / 2000 =
        // 0.25.
        price.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1500"))
        val save = activity.getString(R.string.promos_product_editing_save)
        // The save is clicked only once the percent field shows "25", so the screen has taken in
        // the new price before it saves.
        await { screenNodes(activity).any { it.editableText() == "25" } }
        clickText(activity, save)

        await { shop.joined(7).getValue(21).actionPrice == 1500.0 }
    }

    /** Scrolls the screen's list down a screen when [text] is not shown yet; true once it is. */
    private fun scrollToText(activity: SingleActivity, text: String): Boolean {
        if (text in screenTexts(activity)) return true
        screenNodes(activity).lastOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        return text in screenTexts(activity)
    }

    /**
     * Gives null for nodes that are not editable text fields accepting SetText.
     */
    private fun SemanticsNode.editableText(): String? =
        config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { SemanticsActions.SetText in config }

    /** Signs in through the root component's sign-in and PIN view models, as their screens do. */
    private fun signInWithPin() {
        // The cast throws ClassCastException if the holder's component is not an AppComponent2.
        val component = AppComponentHolder.appComponent as AppComponent2
        ru.renlero.seller.common.onboarding.CarouselsSeen.mark(component, backend)
        val session = backend.signIn(backend.users.getValue("1001"))
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        // The view model is taken from the component's map of providers by class, and get() hands
        // out the instance.
        val signIn = SignInComponent(component).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
        signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
        // The next step needs a current company, so the wait holds until the account repository
        // has one.
        await { component.accountRepository().getCurrentCompany() != null }
        // A second SignInComponent is built from the same root component for the PIN view model.
        val pin = SignInComponent(component).viewModels().getValue(PinCreateViewModel::class.java).get() as PinCreateViewModel
        // proceedAuth runs on an IO coroutine, so the main thread stays free for await to pump the
        // main looper while it runs.
        val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
        await { created.isCompleted }
        // A failure in proceedAuth is thrown again here, so the test fails with that error and not
        // with a later timeout.
        created.getCompletionExceptionOrNull()?.let { throw it }
        if (pin.viewState == PinCreateViewModel.State.BiometricRequired) {
            // When a biometric step is required, the prompt wait is given a Job that is already
            // complete.
            val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
            await { prompted.isCompleted }
        }
        await { component.authSession().currentAuthState() == AuthState.AUTHENTICATED }
    }

    /**
     * The last fragment in the nav host's child fragment manager, or null when there is none.
     */
    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** The compose roots, each laid out first: Robolectric draws no frame, where a lazy list lays out new rows. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun semanticsRoots(v: View): List<SemanticsNode> = when {
        // The walk stops at each ViewRootForTest, lays it out so lazy rows exist, and takes its
        // unmerged semantics root.
        v is ViewRootForTest -> { v.measureAndLayoutForTest(); listOf(v.semanticsOwner.unmergedRootSemanticsNode) }
        v is ViewGroup -> (0 until v.childCount).flatMap { semanticsRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Flattens every root's tree parents first, so first finds outer nodes and last finds inner
     * ones.
     */
    private fun screenNodes(activity: SingleActivity) = semanticsRoots(activity.window.decorView).flatMap { it.subtree() }

    private fun screenTexts(activity: SingleActivity): List<String> = screenNodes(activity).flatMap { it.texts() }

    private fun clickText(activity: SingleActivity, text: String) {
        // last gives the innermost clickable node showing the text, and it throws when no node
        // matches.
        val node = screenNodes(activity).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(check: () -> Boolean) {
        // Each round runs 50 ms of fake main-looper time and sleeps 20 ms of real time, so work on
        // IO threads can move on as well.
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The check runs once more after the loop, so a condition that becomes true right at the
        // deadline still passes. Otherwise assertTrue fails with no message.
        assertTrue(check())
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var promos: PromosData

        init {
            // The list's three tabs load together on Dispatchers.IO, each copying the view state it reads (see PromosJobsTest).
            System.setProperty("kotlinx.coroutines.io.parallelism", "1")
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            promos = backend.installPromosRoutes()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
