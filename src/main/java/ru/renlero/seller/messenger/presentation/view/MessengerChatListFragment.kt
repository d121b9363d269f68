package ru.renlero.seller.messenger.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.gms.internal.mlkit_vision_barcode.withArguments
import ru.renlero.android.messenger.framework.presentation.messenger.LaunchType
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerFragment
import ru.renlero.seller_app.R

/**
 * The first screen of the messenger graph (MessengerChatListScreen): hosts the messenger's own
 * fragment opened on its chat list, as [MessengerChatFragment] hosts it opened on one chat.
 */
class MessengerChatListFragment : Fragment(R.layout.fragment_container) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore the child fragment manager brings the hosted list back itself.
        if (savedInstanceState == null) {
            val messengerFragment = MessengerFragment()
            messengerFragment.withArguments("EXT_LAUNCH_TYPE" to LaunchType.ChatListScreen.instance)
            childFragmentManager.commit {
                replace(R.id.fragment_container, messengerFragment)
                setReorderingAllowed(true)
            }
        }
    }
}
