/*
 * A holder whose binding root renders the whole chat block; the references and cache pass straight
 * to BlockRecyclerHolder.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import blocks.binding.BlockReferences
import app.chat2.ChatBlock
import databinding.LinearBlockBinding

class LinearBlockView(
    val binding: LinearBlockBinding,
    references: BlockReferences,
    blockCache: BlockCache
) : BlockRecyclerHolder(binding.root, references, blockCache) {

    /**
     * The event sender is ignored here.
     */
    override fun onBind(block: ChatBlock, eventSender: Any?) {
        binding.root.renderBlocks(block)
    }
}
