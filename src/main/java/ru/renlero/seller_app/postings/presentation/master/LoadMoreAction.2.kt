/*
 * Triggers another postings load through loadData with all default arguments.
 */
package ru.renlero.seller_app.postings.presentation.master

class LoadMoreAction(
    private val model: PostingsViewModel
) : () -> Unit {

    override fun invoke() {
        model.loadData()
    }
}
