package blocks.binding

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import events.AlertEventDispatcher
import ru.renlero.android.messenger.framework.data.DataHolder
import state.InputSaver

/**
 * What a screen's blocks are bound with: the dispatcher to their view model, the screen's root view,
 * its view lifecycle and fragment, the chat input's saver and the block store.
 */
data class BlockReferences(
    val viewDependencyProvider: AlertEventDispatcher,
    val binding: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val fragment: Fragment,
    val chatInputSaver: InputSaver,
    val delegateStore: DataHolder,
)
