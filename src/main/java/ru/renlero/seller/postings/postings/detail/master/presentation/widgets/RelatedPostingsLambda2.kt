/*
 * Another shared handler that does nothing: any PostingDetailEvent passed to invoke is dropped
 * without effect.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent

// No-op event handler.
object RelatedPostingsLambda2 : (PostingDetailEvent) -> Unit {
    override fun invoke(it: PostingDetailEvent) {
    }
}
