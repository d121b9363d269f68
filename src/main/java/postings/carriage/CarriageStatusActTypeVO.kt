/*
 * An immutable pair of a carriage status and an act type, compared by both values.
 */
package postings.carriage

import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO

data class CarriageStatusActType(
    val carriageStatus: CarriageStatusVO,
    val actType: ActTypeVO
)
