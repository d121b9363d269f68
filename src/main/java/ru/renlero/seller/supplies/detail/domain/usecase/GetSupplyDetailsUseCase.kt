package ru.renlero.seller.supplies.detail.domain.usecase

import details.ParentOrderInfo
import details.SupplyDetailsVO
import supplies2.SupplyStateMapperHolder
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate
import supplies.SuppliesDataSource
import app.core.time.UiText

class GetSupplyDetailsUseCase(
    private val repository: SuppliesDataSource,
    private val mapper: SupplyStateMapperHolder,
) {

    suspend fun execute(supplyId: String): SupplyDetailsVO {
        val domainModel = repository.api.getSupplyDetails(supplyId)

        // Exact, case-sensitive match; any other source value, including a differently cased one,
        // is not treated as a virtual center.
        val isVirtualCenter = domainModel.source == "VirtualSourceCenter"
        val creationDateText = UiText.ArgumentsText(
            R.string.supplies_details_creation_date_from,
            listOf(domainModel.creationDate.formatDate("dd.MM.yyyy"))
        )

        val headerVO = ParentOrderInfo(
            parentOrderNumber = domainModel.parentOrderNumber,
            isVirtualCenter = isVirtualCenter,
            suppliesState = domainModel.state?.let { mapper.supplyStateMapper.toSuppliesStateVO(it) },
            creationDateText = creationDateText
        )

        // Done and cancelled supplies get only the product tab; every other state, null included,
        // gets the supply tab first and then products. The view model relies on that order.
        val tabs = when (domainModel.state) {
            SuppliesStateDTO.COMPLETED,
            SuppliesStateDTO.CANCELLED -> listOf(SupplyDetailItemVO.PRODUCT)

            else -> listOf(SupplyDetailItemVO.SUPPLY, SupplyDetailItemVO.PRODUCT)
        }

        return SupplyDetailsVO(
            supplyDetailsHeaderVO = headerVO,
            category = tabs
        )
    }
}
