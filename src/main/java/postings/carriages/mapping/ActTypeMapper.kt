package postings.carriages.mapping

import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeDTO
import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO

/**
 * Exhaustive when with no else: a new ActTypeDTO constant will not compile until mapped here.
 */
fun ActTypeDTO.toActTypeVO(): ActTypeVO {
    return when (this) {
        ActTypeDTO.OZON_DIGITAL -> ActTypeVO.OZON_DIGITAL
        ActTypeDTO.PRINTED -> ActTypeVO.PRINTED
        ActTypeDTO.UNKNOWN -> ActTypeVO.UNKNOWN
    }
}
