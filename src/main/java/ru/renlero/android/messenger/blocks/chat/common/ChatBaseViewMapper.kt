/*
 * Supplies the shared setup for chat view mappers that render into MBlockChatBinding: inflation
 * through the binding's own inflate, the default item spec, and chat item decorations. The
 * decorations are built once and kept in the companion object, so every subclass shares that
 * single list.
 */
package ru.renlero.android.messenger.blocks.chat.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat2.Block
import databinding.MBlockChatBinding
import mapper.ViewMapper
import ru.renlero.android.messenger.blocks.chat.ChatItemDecoration

internal abstract class ChatBaseViewMapper<State : Any, VO : Block> : ViewMapper<State, VO, MBlockChatBinding>() {

    private val inflate: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> MBlockChatBinding =
        MBlockChatBinding::inflate

    override val inflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> MBlockChatBinding
        get() = inflate

    override fun createItemDecorations(context: Context): List<RecyclerView.ItemDecoration> {
        // The first call builds the list with that call's context and caches it. Every later call
        // from any subclass returns that same list, whatever context it passes.
        return itemDecorations ?: listOf(ChatItemDecoration(context)).also { itemDecorations = it }
    }

    companion object {
        // Created once and shared by all chat mappers
        private var itemDecorations: List<RecyclerView.ItemDecoration>? = null
    }

    override val itemSpec: ViewMapper.ItemSpec = ViewMapper.ItemSpec.Default
}
