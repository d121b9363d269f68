/*
 * Predicate over a carriage status act that returns true only for the SUCCESS and IN_PROCESS
 * carriage statuses.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import postings.carriage.CarriageStatusActType
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO

private object GetCarriageStatus3 : Function1<CarriageStatusActType, Boolean> {
    override operator fun invoke(it: CarriageStatusActType): Boolean {
        // Any other status value, including ones added to CarriageStatusVO later, yields false.
        return it.carriageStatus == CarriageStatusVO.SUCCESS || it.carriageStatus == CarriageStatusVO.IN_PROCESS
    }
}
