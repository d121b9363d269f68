/*
 * Re-exports the view state's DEFAULT instance, so both names refer to the same object.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation

object PostingListFilterDefaults {
    val DEFAULT_STATE = PostingListFilterViewState.DEFAULT
}
