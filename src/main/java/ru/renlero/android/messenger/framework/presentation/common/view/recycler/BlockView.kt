/*
 * Base for views that show one chat block through a view binding. bind stores the block and its
 * item info. attachLayoutListener must run after bind, because it reads that info to decide
 * whether to hook a width-sync listener onto the enclosing message layout.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import app.chat2.Block
import app.chat2.BlockInfo
import app.chat2.ItemInfo
import databinding.MessageBinding
import ru.renlero.seller_app.R

internal abstract class BlockView<T : Block, B : ViewBinding>(val binding: B) {

    /**
     * Reading this before the first bind throws.
     */
    lateinit var block: T
    var itemInfo: ItemInfo? = null

    open fun bind(block: T, itemInfo: ItemInfo, blockInfo: BlockInfo, eventSender: Any?) {
        this.block = block
        this.itemInfo = itemInfo
    }

    fun attachLayoutListener(contentRoot: ViewGroup) {
        // Only items made of several blocks watch the enclosing message layout.
        if ((itemInfo?.count() ?: 0) > 1) {
            // If the root view is not found, the safe calls yield null, so no listener is
            // attached.
            val root = binding.root.rootView.findViewById<ViewGroup>(R.id.messageItemRootLl)
                              ?.let(MessageBinding::bind)?.layout as LinearLayoutCompat?
            root?.let { ll ->
                ll.viewTreeObserver.addOnGlobalLayoutListener(
                    SyncWidthLayoutListener(ll, contentRoot)
                )
            }
        }
    }

    fun getContext(): Context = binding.root.context
}
