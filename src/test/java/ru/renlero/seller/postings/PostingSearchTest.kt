/*
 * Checks that typing part of a posting number into the search field narrows the loaded list to
 * that posting alone.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState

@RunWith(AndroidJUnit4::class)
class PostingSearchTest : PostingsAppTest() {

    /** The search field narrows the list to the orders whose number holds the text. */
    @Test
    fun searchNarrowsTheList() {
        val (_, list) = postingsTab(backend)
        val wanted = rows(list).last()
        // More than one row is needed, or narrowing to one row would show nothing.
        assertTrue(rows(list).size > 1)

        // The query is the number up to its first '-', for example "12345" from "12345-0001-1".
        // The check expects only the wanted row to match that prefix.
        list.onAction(PostingListAction.OnPostingsSearchTextChanged(wanted.substringBefore('-')))
        await { list.currentState().mode == PostingListViewState.Mode.Content && rows(list) == listOf(wanted) }
    }
}
