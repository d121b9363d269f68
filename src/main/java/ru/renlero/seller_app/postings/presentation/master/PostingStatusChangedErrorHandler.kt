/*
 * Passes an error from refreshing a single posting's status to the view model's error handling.
 */
package ru.renlero.seller_app.postings.presentation.master

import ru.renlero.seller_app.common.util.RxError

class PostingStatusChangedErrorHandler(
    private val model: PostingsViewModel
) : (RxError) -> Unit {

    override fun invoke(error: RxError) {
        model.onError(error)
    }
}
