/*
 * Maps each ReturnStatusColorDTO constant to the ReturnStatusColorVO of the same name. The when
 * has no else branch, so a new DTO constant must get a mapping here before the code compiles.
 */
package ru.renlero.seller.returns.list.master.domain.mappers

import ru.renlero.seller.returns.common.data.model.dto.ReturnStatusColorDTO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO

class ReturnStatusColorMapper() {

    fun map(statusColor: ReturnStatusColorDTO): ReturnStatusColorVO {
        return when (statusColor) {
            ReturnStatusColorDTO.DONE -> ReturnStatusColorVO.DONE
            ReturnStatusColorDTO.CANCEL -> ReturnStatusColorVO.CANCEL
            ReturnStatusColorDTO.CONFLICT -> ReturnStatusColorVO.CONFLICT
            ReturnStatusColorDTO.IN_PROGRESS -> ReturnStatusColorVO.IN_PROGRESS
            ReturnStatusColorDTO.ON_APPROVAL -> ReturnStatusColorVO.ON_APPROVAL
        }
    }
}
