/*
 * Registers the messenger navigation graph on the command handler, starting at the chat list, and
 * maps each messenger screen key to the fragment class that displays it.
 */
package ru.renlero.seller.messenger.presentation

import app.messenger.screens.MessengerChatListScreen
import app.messenger.screens.MessengerChatScreen
import app.messenger.screens.MessengerGraph
import app.messenger.screens.MessengerNewIssueScreen
import app.messenger.screens.TopicPicker
import com.google.android.gms.internal.mlkit_common.modifyGraph
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueFragment
import ru.renlero.seller.messenger.picktopic.presentation.IssueTopicPickerFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatFragment
import ru.renlero.seller.messenger.presentation.view.MessengerChatListFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

/**
 * Extension on the command handler; the trailing block adds one entry per screen in the messenger
 * graph.
 */
fun NavControllerCommandHandler.messengerNavigation() = modifyGraph(
    graph = MessengerGraph,
    initialScreen = MessengerChatListScreen
) {
    // The chat list entry backs the graph's initial screen given above.
    add(FragmentScreen(screen = MessengerChatListScreen, fragmentClass = MessengerChatListFragment::class))
    add(FragmentScreen(screen = MessengerChatScreen, fragmentClass = MessengerChatFragment::class))
    add(FragmentScreen(screen = MessengerNewIssueScreen, fragmentClass = NewIssueFragment::class))
    // The topic picker alone is wrapped in SupportFragmentScreen, while the other three screens
    // use FragmentScreen.
    add(SupportFragmentScreen(screen = TopicPicker, fragmentClass = IssueTopicPickerFragment::class))
}
