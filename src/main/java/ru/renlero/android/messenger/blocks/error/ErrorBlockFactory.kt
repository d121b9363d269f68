package ru.renlero.android.messenger.blocks.error

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import ru.renlero.android.messenger.framework.presentation.models.BlockId

class ErrorBlockFactory : (ErrorDTO, BlockId) -> List<ErrorVO> {
    /**
     * Builds an ErrorVO from the caller's blockId and the DTO's message id.
     */
    override fun invoke(dto: ErrorDTO, blockId: BlockId): List<ErrorVO> = ua_2.q0(ErrorVO(blockId, dto.message))
}
