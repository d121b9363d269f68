package details

import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailItemVO
import ru.renlero.seller.supplies.detail.presentation.model.SupplyInfoItemVO

/**
 * A supply's detail as the screen shows it: the head and the tabs ([category], in the order the pager
 * pages them) and the supply tab's rows ([supplyInfo]). Empty until the supply is loaded.
 */
data class SupplyDetailsVO(
    val supplyDetailsHeaderVO: ParentOrderInfo = ParentOrderInfo(),
    val category: List<SupplyDetailItemVO> = emptyList(),
    val supplyInfo: List<SupplyInfoItemVO> = emptyList(),
)
