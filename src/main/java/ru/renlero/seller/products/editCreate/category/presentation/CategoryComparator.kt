/*
 * Orders categories only by the disabled flag, and since false sorts before true, enabled entries
 * come first; all other ties return 0.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

internal class CategoryComparator : Comparator<CommercialCategoryVO> {
    override fun compare(a: CommercialCategoryVO, b: CommercialCategoryVO): Int {
        val compare = compareValues(a.disabled, b.disabled)

        return compare
    }
}
