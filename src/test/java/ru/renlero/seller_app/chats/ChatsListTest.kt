package ru.renlero.seller_app.chats

import android.webkit.CookieManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel.State
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.MessengerStandIn
import stubs.server.messengerState

/**
 * The chats list's view model, as the root component makes it, loads the seller's chats from the backend
 * stand-in (the latest first, with the unread answers); then the client-side search and a list the server refuses.
 */
@RunWith(AndroidJUnit4::class)
class ChatsListTest {

    /**
     * Checks done first, so a condition that already holds returns at once. Otherwise it idles the
     * main looper between checks so posted work runs. After 30 s, check throws
     * IllegalStateException with "timed out: what".
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Signs the seller in through the root component's sign-in view model, as its screen does. */
    private fun signIn(): AppComponent2 {
        val component = AppComponentHolder.appComponent as AppComponent2
        val session = backend.signIn(backend.userByLogin("seller@example.test")!!)
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        val signIn = SignInComponent(component).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
        // The current company is not yet set when onAction returns, so it is awaited before the
        // component is handed back.
        signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
        await("company") { component.accountRepository().getCurrentCompany() != null }
        return component
    }

    private fun content(viewModel: DialogsViewModel): State.Content {
        // Waits only until the state leaves Idle. If the state is then anything but Content, for
        // example Error, the test fails and the message carries the last value of eventLiveData.
        await("dialogs") { viewModel.viewState !is State.Idle }
        return viewModel.viewState as? State.Content ?: error("no dialogs: ${viewModel.eventLiveData.value}")
    }

    @Test
    fun theListLoadsTheChatsAndSearchesThem() {
        // All three chats share this one time, so the order comes from the messages. Message 3 is
        // one minute later and lands in chat 702.
        val at = LocalDateTime.now().withNano(0)
        val user = backend.userByLogin("seller@example.test")!!
        backend.messengerState.apply {
            chats += MessengerStandIn.Chat("701", "501", listOf("10", "11"), "Orders: Delivery", "Where is my order?", at)
            chats += MessengerStandIn.Chat("702", "501", listOf("20", "21"), "Products: Prices", "Price is wrong", at)
            // Only 701 and 702 are expected back. Chat 703 has 999 where the other two have 501,
            // and it is missing from every expected list.
            chats += MessengerStandIn.Chat("703", "999", listOf("20", "21"), "Another company", "Not ours", at)
            messages += MessengerStandIn.Message(1, "701", user.id, "Where is my order?", at)
            messages += MessengerStandIn.Message(2, "702", user.id, "Price is wrong", at)
            // A reply from "support" in 702 gives that chat one unread message. The seller's own
            // messages leave 701 at 0, which gives the expected counts [1, 0].
            messages += MessengerStandIn.Message(3, "702", "support", "We are checking", at.plusMinutes(1))
        }
        val viewModel = signIn().dialogsViewModel()
        // The first load is awaited through content() right after this call.
        viewModel.completeScreenInit()

        val dialogs = content(viewModel).dialogs
        // 702 comes first because its last message, "We are checking", is the latest one.
        assertEquals(listOf("Products: Prices", "Orders: Delivery"), dialogs.map { it.dialogName })
        assertEquals(listOf("We are checking", "Where is my order?"), dialogs.map { it.lastMessage?.text })
        assertEquals(listOf(1, 0), dialogs.map { it.unreadCount })

        // The search runs on the loaded list: title or preview, any case.
        viewModel.getDialogs(search = "ORDER")
        // Right after getDialogs the state may still be the earlier Content, so the wait is on its
        // search field. "ORDER" matches 701's "Orders" and "order?" in any case, but nothing in
        // 702.
        await("search") { (viewModel.viewState as State.Content).search == "ORDER" }
        assertEquals(listOf("701"), (viewModel.viewState as State.Content).dialogs.map { it.id })

        // A refused reload with nothing shown yet ends in the error state.
        backend.users.values.forEach { it.companies.clear() }
        // A new view model from the root component, unlike the first one, starts with no content
        // shown.
        val refused = (AppComponentHolder.appComponent as AppComponent2).dialogsViewModel()
        refused.getDialogs(withSearch = true)
        await("error") { refused.viewState is State.Error }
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
