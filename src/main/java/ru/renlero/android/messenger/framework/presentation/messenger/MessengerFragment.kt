/*
 * Hosts the messenger's screens in one container. On first creation it puts in the start screen
 * that the launch type asks for. It then watches the view model's state and, for each chat request
 * found there, puts a ChatFragment on top and marks the request handled.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import ru.renlero.android.messenger.framework.presentation.chatdetail.ChatFragment
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListFragment
import ru.renlero.android.messenger.utils.coroutines.FlowObserver
import ru.renlero.seller_app.R

/**
 * The messenger's host: shows what its launch type ([EXT_LAUNCH_TYPE]) asks for, the chat list or
 * one chat, and opens the chat its state asks for.
 */
class MessengerFragment : Fragment(R.layout.fragment_container) {

    /**
     * Read from the arguments on every access; it throws when EXT_LAUNCH_TYPE is missing, so the
     * arguments must be set before viewModel is first read.
     */
    @Suppress("DEPRECATION")
    private val launchType: LaunchType
        get() = requireNotNull(requireArguments().getParcelable(EXT_LAUNCH_TYPE)) { "No launch type" }

    /**
     * The factory runs only when no view model exists for this fragment yet; after that, code
     * reads the view model's own launchType.
     */
    internal val viewModel: MessengerViewModel by viewModels { MessengerViewModelFactory(launchType) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel
        // After a restore the child fragment manager brings the shown screen back itself.
        if (savedInstanceState == null) {
            // The start screen is added without a back stack entry, so going back from it leaves
            // the host.
            val screen = when (val type = viewModel.launchType) {
                is LaunchType.ChatListScreen -> ChatListFragment()
                is LaunchType.ChatDetailsScreen -> chat(type.deeplink, type.chatId, type.firstUnreadMsgId)
            }
            childFragmentManager.commit {
                replace(R.id.fragment_container, screen)
                setReorderingAllowed(true)
            }
        }
        // Observation is tied to viewLifecycleOwner, so it follows the view and starts again for
        // each new view.
        FlowObserver(viewLifecycleOwner, viewModel.stateHolder.state) { state ->
            state.chatDetailData?.let { data ->
                childFragmentManager.commit {
                    replace(R.id.fragment_container, chat(data.deeplink, data.chatId, data.firstUnreadMsgId))
                    // A chat opened from state is put on the back stack under its deeplink, so
                    // back returns to the screen below it.
                    addToBackStack(data.deeplink.toString())
                    setReorderingAllowed(true)
                }
                // Reports the request as handled after the commit; without it, the same
                // chatDetailData could open the chat again on the next emission.
                viewModel.stateHolder.update(ChatDetailDataConsumed)
            }
        }
    }

    /**
     * chatId and firstUnreadMsgId may be null; bundleOf stores them under their keys as null
     * values.
     */
    private fun chat(deeplink: android.net.Uri, chatId: String?, firstUnreadMsgId: String?) = ChatFragment().apply {
        arguments = bundleOf(
            ChatFragment.ARG_CHAT_DEEPLINK to deeplink,
            ChatFragment.ARG_CHAT_ID to chatId,
            ChatFragment.ARG_UNREAD_MSG_ID to firstUnreadMsgId,
        )
    }

    companion object {
        /**
         * The arguments key that launchType reads.
         */
        const val EXT_LAUNCH_TYPE = "EXT_LAUNCH_TYPE"
    }
}
