/*
 * Collects the ids of values chosen for one attribute at one sequence position, across all
 * complexes that declare that attribute.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrItem
import app.attrs.AttrsComplex

internal fun getSelectedValuesIds(
    complexes: List<AttrsComplex>,
    attr: AttrItem,
    sequenceNum: Int
): List<String> {
    val valuesIds = mutableListOf<String>()
    // A complex with too few sequences adds nothing; for example, sequenceNum 2 with two sequences
    // yields no ids from that complex.
    complexes
        .filter { complex -> complex.attrs.map { it.id }.contains(attr.id) }
        .forEach { complex ->
            complex.sequences
                .getOrNull(sequenceNum)
                ?.fields
                ?.forEach { field ->
                    if (field.attrId == attr.id) {
                        field.values.forEach {
                            valuesIds.add(it.id)
                        }
                    }
                }
        }
    return valuesIds
}
