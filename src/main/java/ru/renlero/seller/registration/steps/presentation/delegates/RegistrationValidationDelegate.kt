/*
 * Holds registration validation helpers: weight lists and a check-digit routine for tax IDs, an
 * email pattern, and the tax ID length each organization category expects.
 */
package ru.renlero.seller.registration.steps.presentation.delegates

import ru.renlero.seller.registration.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

class RegistrationValidationDelegate : ViewModelDelegate() {

    /**
     * Each longer list is the previous one with one new leading weight.
     */
    val selfEmployedWeightsNine = listOf(2, 4, 10, 3, 5, 9, 4, 6, 8)
    val selfEmployedWeightsTen = listOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
    val entrepreneurWeightsEleven = listOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)

    // Check digit: weighted sum of the leading digits, mod 11, mod 10.
    @Suppress("MagicNumber")
    fun checksum(inn: String, weights: List<Int>): Int {
        // Only the first weights.size characters are used; each must be a digit, or digitToInt
        // throws.
        val sum = weights.foldIndexed(0L) { index, acc, weight ->
            acc + (inn[index].digitToInt() * weight)
        }
        // The result is always 0 to 9: a sum of 57 gives 2, and a sum of 120 gives 10 mod 11,
        // which becomes 0.
        return (sum % 11L % 10L).toInt()
    }

    /**
     * Only lowercase letters match, so mixed-case input fails unless it is lowercased first.
     */
    val emailPattern = Regex("^[a-z0-9_][a-z0-9._%+-]{0,63}@([a-z0-9](?:[a-z0-9-]{0,62}[a-z0-9])?\\.){1,63}[a-z]{1,8}$")

    /**
     * A null category gets the same length as ENTITY.
     */
    fun getTaxIdLength(category: OrganizationCategory?): Int {
        return when (category) {
            OrganizationCategory.ENTREPRENEUR, OrganizationCategory.SELF_EMPLOYED -> 12
            OrganizationCategory.ENTITY, null -> 10
        }
    }
}
