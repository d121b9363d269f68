/*
 * Turns an ErrorDTO and a block id into a one-element list of ErrorVO carrying the DTO's message.
 */
package ru.renlero.android.messenger.blocks.error

import ru.renlero.android.messenger.framework.presentation.models.BlockId

class ErrorBlockFactory : (ErrorDTO, BlockId) -> List<ErrorVO> {
    override fun invoke(dto: ErrorDTO, blockId: BlockId): List<ErrorVO> = listOf(ErrorVO(blockId, dto.message))
}
