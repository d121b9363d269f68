/*
 * Orders return action buttons by ascending visualIndex, which the details mapper uses to sort its
 * decision buttons.
 */
package ru.renlero.seller.returns.detail.master.mappers

import ru.renlero.seller.returns.detail.master.data.dto.ReturnActionBottomDTO

class ReturnActionComparator : Comparator<ReturnActionBottomDTO> {

    override fun compare(a: ReturnActionBottomDTO, b: ReturnActionBottomDTO): Int =
        compareValues(a.visualIndex, b.visualIndex)

}
