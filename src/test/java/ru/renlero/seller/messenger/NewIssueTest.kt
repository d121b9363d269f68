package ru.renlero.seller.messenger

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messenger.screens.MessengerChatScreen
import app.messenger.screens.MessengerNewIssueScreen
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.messenger.data.api.MessengerApi
import ru.renlero.seller.messenger.domain.MessengerApiHolder
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueAction
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.installMessengerRoutes
import stubs.server.messengerState

/**
 * MSG-3: a support request on a picked topic, through the new-issue view model as the screen's
 * component joins it, against the backend stand-in; then a request the server refuses.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NewIssueTest {
    private val server = BackendStandIn(envelope = false).start().apply { installMessengerRoutes() }
    private val session = server.signIn(server.userByLogin("seller@example.test")!!)
    private val api: MessengerApi = Retrofit.Builder()
        .baseUrl(server.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(LocalDateTimeAdapter()).build()))
        .build().create(MessengerApi::class.java)
    private val router = ScreenRouterImpl()
    private val commands = mutableListOf<NavigationCommand>()
    private val viewModel = NewIssueViewModel(MessengerApiHolder(api), router).apply {
        viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun open(topicId: String, subTopicId: String, componentId: String) {
        val args = Bundle().apply {
            putString("topicName", "Orders"); putString("subTopicName", "Delivery")
            putString("topicId", topicId); putString("subtopicId", subTopicId); putString("componentId", componentId)
        }
        viewModel.onAction(NewIssueAction.OnArgsTaken(ScreenArgs(MessengerNewIssueScreen, args)))
    }

    @Test
    fun sendsTheRequestAndOpensItsChat() {
        open("10", "11", "c-delivery")
        assertEquals("Orders" to "Delivery", viewModel.currentState.topic to viewModel.currentState.subTopic)
        viewModel.onAction(NewIssueAction.ChangeMessage(" "))
        assertFalse(viewModel.currentState.sendButtonEnabled)
        viewModel.onAction(NewIssueAction.ChangeMessage("Where is my parcel?"))
        assertTrue(viewModel.currentState.sendButtonEnabled)

        viewModel.onAction(NewIssueAction.SendRequest)
        await("chat opened") { commands.any { it is NavigationCommand.ToScreen } }
        val chat = server.messengerState.chats.single()
        assertEquals(listOf("10", "11") to "Where is my parcel?", chat.path to chat.message)
        val screen = commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle
        assertEquals(MessengerChatScreen, screen.screen)
        assertTrue(screen.get(MessengerChatScreen.deeplinkArg)!!.contains("user_id=${chat.id}&"))
        assertFalse(viewModel.currentState.isLoading)
    }

    @Test
    fun aRefusedRequestShowsTheError() {
        open("10", "21", "c-prices")
        viewModel.onAction(NewIssueAction.ChangeMessage("Wrong subtopic"))
        viewModel.onAction(NewIssueAction.SendRequest)
        await("error") { viewModel.currentState.isError }
        assertFalse(viewModel.currentState.isLoading)
        assertEquals(1, viewModel.currentState.sideEffects.size)
        assertTrue(server.messengerState.chats.isEmpty())
    }
}
