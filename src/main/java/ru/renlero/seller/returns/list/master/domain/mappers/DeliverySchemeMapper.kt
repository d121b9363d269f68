/*
 * Converts a presentation DeliverySchemeVO into the matching DeliverySchemaDTO; the when has no
 * else branch, so any new scheme needs its own branch.
 */
package ru.renlero.seller.returns.list.master.domain.mappers

import ru.renlero.seller.returns.common.data.model.dto.DeliverySchemaDTO
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO

object DeliverySchemeMapper {
  fun map(schemeVO: DeliverySchemeVO): DeliverySchemaDTO {
    return when(schemeVO) {
      DeliverySchemeVO.FBS -> DeliverySchemaDTO.FBS
      DeliverySchemeVO.RFBS -> DeliverySchemaDTO.RFBS
    }
  }
}
