/*
 * Converts an act type from the response model to the presentation enum constant of the same name.
 */
package postings.carriages.mapping

import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeDTO
import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO

class ActTypeMapper {
    fun toActTypeVO(status: ActTypeDTO): ActTypeVO {
        // The when is used as an expression, so it must be exhaustive. A new DTO constant without
        // a branch stops compilation.
        return when (status) {
            ActTypeDTO.OZON_DIGITAL -> ActTypeVO.OZON_DIGITAL
            ActTypeDTO.PRINTED -> ActTypeVO.PRINTED
            ActTypeDTO.UNKNOWN -> ActTypeVO.UNKNOWN
        }
    }
}
