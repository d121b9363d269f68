/*
 * Holds one carriage's details as an immutable data class: its ids, header, status and act type,
 * plus flags for container-label printing, waybill and cancel availability.
 */
package carriage

import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO

data class CarriageDetailVO(
    val carriageId: String,
    val deliveryMethodId: String,
    val carriageDetailHeaderVO: CarriageDetailHeaderVO,
    val carriageStatus: CarriageStatusVO,
    val isContainerLabelPrinted: Boolean,
    val actTypeVO: ActTypeVO,
    val isWaybillEnabled: Boolean,
    val isCancelEnabled: Boolean
)
