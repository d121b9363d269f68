/*
 * Provides one shared empty view state for callers that need a default.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

object PostingPeriodPickViewStateDefaults {

    val defaultState = PostingPeriodPickViewState()

}
