/*
 * Sealed set of inputs for the posting-list filter screen, so a `when` expression matching on it
 * can cover every case without an else branch.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.posting.screen.PostingListFilterDialogScreen

sealed class PostingListFilterAction {
    data class ArgumentsTaken(
        val args: ScreenArgs<PostingListFilterDialogScreen>,
    ) : PostingListFilterAction()

    /**
     * The three click actions carry only the clicked item's id string.
     */
    data class WarehouseClicked(val id: String) : PostingListFilterAction()
    data class StatusClicked(val id: String) : PostingListFilterAction()
    data class MethodClicked(val id: String) : PostingListFilterAction()
    object Reset : PostingListFilterAction()
    object Apply : PostingListFilterAction()
}
