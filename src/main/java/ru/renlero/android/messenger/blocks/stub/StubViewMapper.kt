/*
 * Supplies the block framework with the stub block's parser, mapper, inflater and view producer,
 * which chain by type: StubParser turns a string into a StubDTO, and StubMapper makes one StubVO
 * per block id. StubInflater builds the binding, which StubViewProducer wraps in a StubViewHolder.
 */
package ru.renlero.android.messenger.blocks.stub

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.MBlockStubBinding
import mappers.BlockViewMapper
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import app.serialization.JsonParser

internal class StubViewMapper(
    jsonParser: JsonParser
) : BlockViewMapper<StubDTO, StubVO, MBlockStubBinding>() {
    override val mapper: (StubDTO, BlockId) -> List<StubVO> = StubMapper
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> MBlockStubBinding = StubInflater
    override val viewProducer: (MBlockStubBinding, BlockReferences) -> BlockView<StubVO, MBlockStubBinding> =
        StubViewProducer
    /**
     * Only the parser needs the JsonParser; the other parts are stateless singleton objects.
     */
    override val parser: (String) -> StubDTO = StubParser(jsonParser)
    override val layoutMode: BlockViewMapper.LayoutMode = BlockViewMapper.LayoutMode.Default
}
