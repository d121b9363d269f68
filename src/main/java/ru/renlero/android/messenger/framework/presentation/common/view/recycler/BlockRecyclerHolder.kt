/*
 * Fills a container with views for each block entry of a chat item. Each entry either reuses the
 * first view blockCache holds for its type or gets a new one inflated through the mapper found in
 * references.blockStore. In both cases the view is then bound with its block, its info and the
 * item's info.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import androidx.viewbinding.ViewBinding
import app.chat2.Block
import app.chat2.ChatBlock
import blocks.binding.BlockReferences
import blocks.mapper.MainBlockMapper
import android.view.LayoutInflater
import ui.holder.LifecycleViewHolder
import android.view.View
import android.view.ViewGroup

abstract class BlockRecyclerHolder(
    group: ViewGroup,
    val references: BlockReferences,
    val blockCache: BlockCache
) : LifecycleViewHolder(group) {

    val containerView: View = group

    /**
     * Views this holder created, grouped by block type; views reused from blockCache are not
     * recorded here.
     */
    val blockViewsByType = hashMapOf<Int, MutableList<BlockView<Block, ViewBinding>>>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    open fun onBind(block: ChatBlock, payload: Any?) = Unit

    // Reuses a cached block view when one exists, otherwise inflates and binds a new one.
    fun renderBlocks(
        container: ViewGroup,
        chatBlock: ChatBlock
    ) {
        // Clearing first keeps views from an earlier bind from piling up when the holder is
        // reused.
        container.removeAllViews()

        val itemInfo = chatBlock.itemInfo
        chatBlock.entries.forEach { entry ->
            val blockType = entry.type
            val blockView = blockCache.cache[blockType]?.firstOrNull()
            val blockInfo = entry.info
            val block = entry.block
            if (blockView != null) {
                container.addView(blockView.binding.root)
                blockView.bind(block, itemInfo, blockInfo, null)
            } else {
                MainBlockMapper.requireBlockViewMapper(references.blockStore, blockType)
                    .let { blockViewMapper ->
                        val binding = blockViewMapper.inflater.invoke(
                            LayoutInflater.from(containerView.context), container, false
                        )
                        container.addView(binding.root)

                        blockViewMapper.factory.invoke(binding, references).also {
                            // Appends to the type's list, or starts one, so two entries of type 3
                            // leave a list of two views.
                            blockViewsByType[blockType]?.add(it)
                                ?: run { blockViewsByType[blockType] = mutableListOf(it) }

                            it.bind(block, itemInfo, blockInfo, null)
                        }
                    }
            }
        }
    }
}
