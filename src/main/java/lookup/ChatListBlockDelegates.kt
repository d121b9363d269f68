package lookup

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.chat2.ChatBlock
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.framework.data.DataHolder

/** Finds the delegate of a kind of block in the block store. */
object ChatListBlockDelegates {
    fun find(store: DataHolder, type: String): BlockDelegate = store.delegate(type)
}

/**
 * Keeps the blocks of one kind (with no view of their own) bound to the screens that show them: one
 * holder per screen root, live (resumed) from its first bind until the screen destroys it.
 */
class BlockDelegate(val type: String) {

    val holders = mutableMapOf<ViewGroup, Holder>()

    fun bind(root: ViewGroup, references: BlockReferences, block: ChatBlock) {
        val holder = holders[root]?.takeIf { it.lifecycleOwner.lifecycle.currentState != androidx.lifecycle.Lifecycle.State.DESTROYED }
            ?: Holder(references).also { holders[root] = it }
        holder.block = block
        holder.lifecycleOwner.lifecycleRegistry.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
    }

    /** A block bound to one screen, with its own lifecycle. */
    class Holder(val references: BlockReferences) {
        var block: ChatBlock? = null
        val lifecycleOwner = BlockLifecycleOwner()
    }

    class BlockLifecycleOwner : LifecycleOwner {
        val lifecycleRegistry = LifecycleRegistry(this)
        override val lifecycle: androidx.lifecycle.Lifecycle
            get() = lifecycleRegistry
    }
}
