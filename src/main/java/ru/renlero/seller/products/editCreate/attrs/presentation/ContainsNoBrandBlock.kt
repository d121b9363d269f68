package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrsComplex

/**
 * True at the first matching value in any field; an empty group list gives false.
 */
internal class ContainsNoBrandBlock(private val groups: List<AttrsComplex>) {
    // "126745801" is the value id that marks an attribute as having no brand
    suspend operator fun invoke(): Boolean = groups.any { complex ->
        complex.sequences.any { sequence ->
            sequence.fields.any { field ->
                field.values.any { value -> value.id == "126745801" }
            }
        }

    }


}
