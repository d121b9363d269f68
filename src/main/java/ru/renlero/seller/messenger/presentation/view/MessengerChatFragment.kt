/*
 * Hosts the messenger chat screen inside this fragment's container. On view creation the view
 * model is keyed to this instance and, on a fresh start only, seeded from navigation arguments.
 * Each state the view model then emits builds a new MessengerFragment and swaps it into the child
 * container.
 */
package ru.renlero.seller.messenger.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.messenger.screens.MessengerChatScreen
import com.google.android.gms.internal.mlkit_vision_barcode.withArguments
import ui.layout.attr.injectViewModel
import kotlinx.coroutines.launch
import messenger.MessengerComponentKey
import ru.renlero.android.messenger.framework.data.ChatTestOptions
import ru.renlero.android.messenger.framework.presentation.messenger.LaunchType
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerFragment
import ru.renlero.seller.messenger.presentation.viewmodel.ChatDetailsViewModel
import ru.renlero.seller.messenger.presentation.viewmodel.ChatViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs

class MessengerChatFragment : Fragment(R.layout.fragment_container) {

    private val viewModel by injectViewModel<ChatDetailsViewModel>(MessengerComponentKey)
    private val navArgs by navArgs(MessengerChatScreen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key is this instance's hash code, so a recreated fragment registers a different key.
        viewModel.setScreenLifecycleKey(hashCode())
        // Navigation arguments are applied only on first creation, and a restored fragment does
        // not overwrite the view model's state.
        if (savedInstanceState == null) {
            viewModel.setViewState(
                ChatViewState(
                    deeplink = navArgs.getOptionalArg(MessengerChatScreen.deeplinkArg).orEmpty(),
                    chatId = navArgs.getOptionalArg(MessengerChatScreen.idArg),
                    firstUnreadMsgId = navArgs.getOptionalArg(MessengerChatScreen.firstUnreadMsgIdArg),
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view is at least CREATED and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.stateFlow.collect(::showChatFragment)
                }
            }
        }
    }

    // Hosts the messenger chat screen for the given state in the child container
    private fun showChatFragment(viewState: ChatViewState) {
        // A missing deeplink becomes an empty string and then an empty Uri, so the launch type
        // never gets a null deeplink.
        val screen = LaunchType.ChatDetailsScreen(
            deeplink = viewState.deeplink.orEmpty().toUri(),
            chatId = viewState.chatId,
            firstUnreadMsgId = viewState.firstUnreadMsgId,
        )

        // The shared test flag is cleared before every chat fragment is built.
        ChatTestOptions.isMockedChatFragment = false

        val messengerFragment = MessengerFragment()
        messengerFragment.withArguments("EXT_LAUNCH_TYPE" to screen)

        // Replacing rather than adding means each new state swaps out the previously hosted chat
        // fragment.
        childFragmentManager.commit {
            replace(R.id.fragment_container, messengerFragment)
            setReorderingAllowed(true)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
