/*
 * Turns a regex match into the index in the searched text where that match starts.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import kotlin.text.MatchResult

internal object CategoryFinderIndexLambda : (MatchResult) -> Int {

    override fun invoke(it: MatchResult): Int {
        return it.range.first
    }
}
