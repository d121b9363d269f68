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
import app.json.SkipBadElementsAdapter
import io.IssueTopicMapper
import ru.renlero.seller.messenger.data.api.MessengerApi
import ru.renlero.seller.messenger.domain.GetIssueTopicsUseCase
import ru.renlero.seller.messenger.domain.MessengerApiHolder
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueAction
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueViewModel
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerViewModel
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerViewState.Mode
import ru.renlero.seller.messenger.picktopic.presentation.TopicPickerAction
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import stubs.server.BackendStandIn
import stubs.server.installMessengerRoutes
import stubs.server.messengerState

/**
 * MSG-3: a topic picked in the topic picker opens the new request on it, and a support request on a
 * picked topic is sent, through the view models as the messenger component joins them, against the
 * backend stand-in; then a topic list and a request the server refuses.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NewIssueTest {
    private val server = BackendStandIn(envelope = false).start().apply { installMessengerRoutes() }
    private val session = server.signIn(server.userByLogin("seller@example.test")!!)
    private fun api(token: String?): MessengerApi = Retrofit.Builder()
        .baseUrl(server.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            chain.proceed((if (token == null) request else request.header("Authorization", "Bearer $token")).build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(
            Moshi.Builder().add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()
        ))
        .build().create(MessengerApi::class.java)
    private val api = api(session.accessToken)
    private val router = ScreenRouterImpl()
    private val commands = mutableListOf<NavigationCommand>()
    private val viewModel = NewIssueViewModel(MessengerApiHolder(api), router).apply {
        viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    // The router's commands are collected by the new-issue view model above.
    private fun picker(api: MessengerApi = this.api) =
        IssueTopicPickerViewModel(GetIssueTopicsUseCase(api, IssueTopicMapper), router).apply { markScreenReady() }

    @Test
    fun aPickedSubtopicOpensTheRequestOnIt() {
        val picker = picker()
        await("topics") { picker.currentState.mode == Mode.Content }
        val orders = picker.currentState.topics.single { it.name == "Orders" }
        assertEquals(listOf("Delivery", "Cancel"), orders.nodes.map { it.name })

        // A topic with subtopics opens in place; its subtopic opens the new request.
        picker.onAction(TopicPickerAction.OnTopicClicked(orders))
        assertTrue(picker.currentState.topics.single { it.id == "10" }.isOpen)
        assertTrue(commands.isEmpty())
        picker.onAction(TopicPickerAction.OnTopicClicked(orders.nodes.first()))
        await("new request opened") { commands.isNotEmpty() }
        val screen = commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle
        assertEquals(MessengerNewIssueScreen, screen.screen)
        assertEquals(listOf("Orders", "Delivery", "10", "11", "c-delivery"), with(MessengerNewIssueScreen) {
            listOf(topicNameArg, subTopicNameArg, topicIdArg, subtopicIdArg, componentIdArg).map { screen.get(it) }
        })
    }

    @Test
    fun topicsTheServerRefusesShowTheError() {
        val picker = picker(api(token = null))
        await("error") { picker.currentState.mode == Mode.Error }
        assertTrue(picker.currentState.topics.isEmpty())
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
