/*
 * Drives the postings list and its status filter dialog against a backend started inside the test,
 * with no activity: the root component is built by hand, signed in through the sign-in view model,
 * and the view models are taken from the postings component directly. Navigation is observed by
 * collecting the screen router's command flow into a list, so each step asserts on the last
 * command sent rather than on a shown fragment. The dialog's arguments are copied out of the
 * navigation command into a Bundle, and its result reaches the list by invoking the list's
 * registered result listener by hand. The expected rows come from the backend's own postings
 * state.
 */
package ru.renlero.seller.postings

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import app.posting.screen.PostingListFilterDialogScreen
import appmodule.AppModule
import authscreens.HomeScreen
import com.google.android.play.core.appupdate.UiHelpers
import coremodule.CoreModule
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pagination.PaginationItem
import postings.component.PostingsComponentImpl
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterAction
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewModel
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.postingsState
import toggles.FeatureToggles

/** In its own JVM: the postings component is built once from a freshly signed-in root component. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PostingListFilterTest {

    /**
     * Spins the main looper until the condition holds and fails with "timed out" after 30 s. The
     * condition is checked before each idle, so one that already holds returns without running the
     * looper. The 10 ms sleep gives other threads time to deliver their work between passes.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The list's status chip opens the filter dialog; the status picked there narrows the list. */
    @Test
    fun filterNarrowsTheList() {
        // The server is shut down in the finally block, so a failing assertion does not leave it
        // running.
        val server = BackendStandIn().start().installAsBackend()
        try {
            AndroidKeyStoreStandIn.install()
            val root = AppComponent2(FeatureToggles(), UiHelpers, AppModule(), CoreModule(), ApplicationProvider.getApplicationContext<Application>())
            // The list is synchronized because collection happens on whichever thread emits, while
            // the test reads it on its own thread.
            val commands = Collections.synchronizedList(mutableListOf<NavigationCommand>())
            // Dispatchers.Unconfined appends each command as soon as it is emitted, with no
            // dispatcher to pump. The collector starts before sign-in so that the navigation to
            // HomeScreen lands in the list.
            val collector = CoroutineScope(Dispatchers.Unconfined).launch {
                root.screenRouter().commandFlow.collect { commands += it }
            }
            // The !! fails the test at once if the backend has no user with this login.
            val user = server.userByLogin("seller@example.test")!!
            // The cookie carries an access token issued by the same backend, so the sign-in below
            // finds a session.
            CookieManager.getInstance().setCookie(server.rootUrl, "__Secure-access-token=${server.signIn(user).accessToken}")
            val signIn = SignInComponent(root).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
            signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
            // Sign-in counts as done only once the router has navigated to HomeScreen.
            await { commands.filterIsInstance<NavigationCommand.ToScreen>().any { it.screenBundle.screen == HomeScreen } }

            val component = PostingsComponentImpl(root)
            val list = component.viewModels().getValue(PostingListViewModel::class.java).get() as PostingListViewModel
            // This signals the screen as shown, as its fragment would; the wait that follows
            // covers the first page load.
            list.markScreenReady()
            await { list.currentState().mode == PostingListViewState.Mode.Content }
            val companyId = user.companies.first().id
            // Returns the ids of the company's FBS postings in the given status, newest accepted
            // first, which is the order the list is expected to show them.
            fun orders(status: String) = server.postingsState.postings.values
                .filter { it.companyId == companyId && it.schema == "FBS" && it.status == status }
                .sortedByDescending { it.acceptedAt }.map { it.id }
            // Every item is cast to PaginationItem.Item, so any other kind of item in the list
            // throws a ClassCastException instead of being skipped.
            fun rows() = list.currentState().paginationState.items.map { (it as PaginationItem.Item).value.number }

            // first throws if the list offers no chip with the id "status".
            list.onAction(PostingListAction.OnFilterChipClicked(list.currentState().filterState.filterList.first { it.id == "status" }))
            // The last ToScreen command is the one the chip click just sent.
            val open = commands.filterIsInstance<NavigationCommand.ToScreen>().last().screenBundle
            assertEquals(PostingListFilterDialogScreen, open.screen)
            // The destination's arguments, as the nav host hands them to the dialog fragment.
            val args = Bundle().apply { open.arguments.forEach { (argument, value) -> putString(argument.key, value as String?) } }
            val filter = component.viewModels().getValue(PostingListFilterViewModel::class.java).get() as PostingListFilterViewModel
            // The arguments are handed over before markScreenReady, so the dialog opens in STATUS
            // mode with AWAITING_PACKAGING already selected.
            filter.onAction(PostingListFilterAction.ArgumentsTaken(ScreenArgs(PostingListFilterDialogScreen, args)))
            filter.markScreenReady()
            assertEquals(PostingListFilterViewState.Mode.STATUS, filter.currentState().mode)
            assertEquals("AWAITING_PACKAGING", filter.currentState().statuses.single { it.isSelected }.id)

            // Picking AWAITING_DELIVER and then applying sends a SendResult whose payload is Unit,
            // not the picked status.
            filter.onAction(PostingListFilterAction.StatusClicked("AWAITING_DELIVER"))
            filter.onAction(PostingListFilterAction.Apply)
            assertEquals(NavigationCommand.SendResult("warehouse_picked_key", Unit, false), commands.last())
            // The nav host hands the dialog's signal, wrapped as a SignalNavResult, to the list's listener.
            commands.filterIsInstance<NavigationCommand.AddResultListener>().last { it.key == "warehouse_picked_key" }
                .action(SignalNavResult().consume()!!)
            // The rows must equal orders("AWAITING_DELIVER") exactly, so both the narrowing and
            // the newest-first order are checked.
            await { list.currentState().mode == PostingListViewState.Mode.Content && rows() == orders("AWAITING_DELIVER") }
            // Stops collecting the router's flow before the server goes down.
            collector.cancel()
        } finally {
            server.shutdown()
        }
    }
}
