/*
 * Wires the loading block into the block pipeline. JSON text is parsed into a LoadingDTO, mapped
 * to a single LoadingVO carrying the given block id, and shown through an inflated progress-bar
 * layout. Each stage is supplied as a function property overriding BlockViewMapper.
 */
package ru.renlero.android.messenger.blocks.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import blocks.binding.BlockReferences
import databinding.MBlockLoadingBinding
import mapper.BlockViewMapper
import ru.renlero.android.messenger.blocks.error.ErrorViewHolder
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.seller_app.R
import app.serialization.JsonParser

class LoadingViewMapper(
        jsonParser: JsonParser
) : BlockViewMapper<LoadingDTO, LoadingVO, MBlockLoadingBinding>() {

    override val viewType: BlockViewMapper.ViewType = BlockViewMapper.ViewType.Default

    /**
     * The DTO's content is ignored and each block yields exactly one item, so block id X gives
     * [LoadingVO(X)].
     */
    override val mapper: (LoadingDTO, BlockId) -> List<LoadingVO> = { _, blockId -> listOf(LoadingVO(blockId)) }

    /**
     * Inflation always passes false for attaching and adds the view by hand only when asked, so
     * the root handed to the binding is always the inflated view itself.
     */
    override val inflater: (LayoutInflater, ViewGroup, Boolean) -> MBlockLoadingBinding = { inflater, parent, attachToParent ->
            val inflate = inflater.inflate(R.layout.m_block_loading, parent, false)
            if (attachToParent) {
                parent.addView(inflate)
            }
            if (inflate == null) {
                throw NullPointerException("rootView")
            }
            MBlockLoadingBinding(inflate as ProgressBar)
        }

    override val parser: (String) -> LoadingDTO = { json ->
            jsonParser.parse(LoadingDTO::class.java, json)
        }

    /**
     * The binding is wrapped in an ErrorViewHolder, and the block references are not used.
     */
    override val viewProducer: (MBlockLoadingBinding, BlockReferences) -> BlockView<LoadingVO, MBlockLoadingBinding> = { view, unused -> ErrorViewHolder(view) }
}
