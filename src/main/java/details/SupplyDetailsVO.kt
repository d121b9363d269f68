package details

import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO

/**
 * A supply's detail as the screen shows it: the head and the tabs ([category], in the order the pager
 * pages them). Empty until the supply is loaded.
 */
data class SupplyDetailsVO(
    val supplyDetailsHeaderVO: ParentOrderInfo = ParentOrderInfo(),
    val category: List<SupplyDetailItemVO> = emptyList(),
)
