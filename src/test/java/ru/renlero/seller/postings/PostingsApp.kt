package ru.renlero.seller.postings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.installPushRoutes
import app.di3.AppComponent2
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.BackendStandIn
import java.time.Duration

/** What the postings tests that run the whole app share: signing in, the shown screen, waiting on a condition. */
internal object PostingsApp {

    /** Signs in through the root component's sign-in and PIN view models, as their screens do (StartTest). */
    fun signInWithPin(backend: BackendStandIn) {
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

    /** The stand-in as the app's backend, the push pop-up already answered so the tabs show at once (as StartTest). */
    fun startBackend(): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        val backend = BackendStandIn().start().installAsBackend()
        backend.installPushRoutes().apply { chosen["1001"] = defaults.mapTo(mutableSetOf()) { it.first } }
        return backend
    }

    /** The company of the seller the tests sign in as. */
    fun companyId(backend: BackendStandIn) = backend.users.getValue("1001").companies.first().id

    /** The controller of the activity that [postingsTab] started (a rotation goes through it). */
    lateinit var controller: ActivityController<SingleActivity>

    /** Signs in, starts the activity and opens the postings tab; the list's view model once its first page shows. */
    fun postingsTab(backend: BackendStandIn): Pair<SingleActivity, PostingListViewModel> {
        // The loading shimmers animate forever: with the choreographer paused the looper goes idle.
        ShadowChoreographer.setPaused(true)
        signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).also { controller = it }.setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val list = shownViewModel<PostingListViewModel>(activity)
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        return activity to list
    }

    /** The numbers of the list's rows. */
    fun rows(list: PostingListViewModel) =
        list.currentState().paginationState.items.mapNotNull { (it as? PaginationItem.Item<PostingItem>)?.value?.number }

    /** Opens a posting's detail as its row does when tapped; the detail's view model once loaded. */
    fun openPosting(activity: SingleActivity, list: PostingListViewModel, number: String): PostingDetailViewModel {
        list.onAction(PostingListAction.OnPostingClicked(number))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = shownViewModel<PostingDetailViewModel>(activity)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }
        return detail
    }

    /** The view model of the fragment on screen. */
    inline fun <reified T : ViewModel> shownViewModel(activity: SingleActivity): T =
        ViewModelProvider(shownFragment(activity)!!)[T::class.java]

    fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * The semantics nodes on screen (the activity's window and the dialogs shown over it), in tree order, once
     * the compose roots are laid out as a drawn frame would (Robolectric draws none).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(activity: SingleActivity): List<SemanticsNode> {
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments.orEmpty()
            .mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        val roots = (listOf(activity.window.decorView) + dialogs).flatMap { composeRoots(it) }
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Whether a tap on the node does something: it is clickable and not disabled. */
    fun SemanticsNode.tappable() = SemanticsActions.OnClick in config && SemanticsProperties.Disabled !in config

    /** Taps [node], as a finger on it does. */
    fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The innermost tappable node that shows [text] (in any case: buttons may show it in capitals), once there is one. */
    fun tappableText(activity: SingleActivity, text: String): SemanticsNode {
        fun find() = nodes(activity).lastOrNull { it.tappable() && it.subtree().any { n -> n.texts().any { t -> t.equals(text, true) } } }
        await({ "no \"$text\" to tap among ${nodes(activity).flatMap { it.texts() }}" }) { find() != null }
        return find()!!
    }

    /** Taps the innermost tappable node that shows [text], as a tap on it does. */
    fun tapText(activity: SingleActivity, text: String) = tap(tappableText(activity, text))

    /** Runs the main looper until [check] holds, for at most 30 s; a failure says what [describe] tells. */
    fun await(describe: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(describe(), check())
    }
}

/**
 * A test of one job from the start: the backend stand-in runs for the class (a class holds one test: the feature
 * components the app builds are kept for the process, so a second start in the same process would reach the first's).
 */
abstract class PostingsAppTest {
    val backend: BackendStandIn get() = server

    companion object {
        private lateinit var server: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.shutdown()
    }
}
