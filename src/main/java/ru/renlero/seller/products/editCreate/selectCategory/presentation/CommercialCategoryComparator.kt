/*
 * Orders categories so that enabled ones come before disabled ones.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import java.util.Comparator
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

class CommercialCategoryComparator<T> : Comparator<T> {
    /**
     * Boolean comparison puts false before true; any element that is not a CommercialCategoryVO
     * fails the cast.
     */
    override fun compare(o1: T, o2: T) = (o1 as CommercialCategoryVO).disabled
        .compareTo((o2 as CommercialCategoryVO).disabled)
}
