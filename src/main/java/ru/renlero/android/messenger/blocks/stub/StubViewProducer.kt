/*
 * Creates a StubViewHolder from an inflated stub binding. The block references argument is not
 * used.
 */
package ru.renlero.android.messenger.blocks.stub

import databinding.MBlockStubBinding
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView

internal object StubViewProducer : (MBlockStubBinding, BlockReferences) -> BlockView<StubVO, MBlockStubBinding> {
    public override fun invoke(
        binding: MBlockStubBinding,
        blockReferences: BlockReferences
    ): BlockView<StubVO, MBlockStubBinding> = StubViewHolder(binding)
}
