/*
 * A view holder for stub blocks that adds nothing to BlockView beyond fixing its types to StubVO
 * and the stub binding.
 */
package ru.renlero.android.messenger.blocks.stub

import databinding.MBlockStubBinding
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView

public class StubViewHolder(
    binding: MBlockStubBinding
) : BlockView<StubVO, MBlockStubBinding>(binding)
