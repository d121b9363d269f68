/*
 * Maps any StubDTO to a list holding one StubVO for the given block id; the DTO's content is
 * ignored.
 */
package ru.renlero.android.messenger.blocks.stub

import ru.renlero.android.messenger.framework.presentation.models.BlockId

internal object StubMapper : (StubDTO, BlockId) -> List<StubVO> {
    public override fun invoke(
        stubDTO: StubDTO,
        blockId: BlockId
    ): List<StubVO> = listOf(StubVO(blockId))
}
