/*
 * Provides one shared handler of type (PostingDetailEvent) -> Unit that accepts any event and does
 * nothing with it.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent

// No-op event handler.
object PostingDetailScreenLambda6 : (PostingDetailEvent) -> Unit {
    override fun invoke(event: PostingDetailEvent) {
    }
}
