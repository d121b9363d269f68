/*
 * Converts warehouse types both ways between presentation and data enums, pairing FBO with FBO and
 * FBS with FBS.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO

object WarehouseTypeMapper {
    fun toDto(
        warehouseTypeVO: WarehouseTypeVO
    ): WarehouseTypeDTO {
        // Both whens lack an else branch, so a new constant in either enum fails compilation until
        // it is mapped here.
        return when(warehouseTypeVO) {
            WarehouseTypeVO.FBO -> WarehouseTypeDTO.FBO
            WarehouseTypeVO.FBS -> WarehouseTypeDTO.FBS
        }
    }

    fun toVo(warehouseTypeDTO: WarehouseTypeDTO): WarehouseTypeVO {
        return when(warehouseTypeDTO) {
            WarehouseTypeDTO.FBO -> WarehouseTypeVO.FBO
            WarehouseTypeDTO.FBS -> WarehouseTypeVO.FBS
        }
    }
}
