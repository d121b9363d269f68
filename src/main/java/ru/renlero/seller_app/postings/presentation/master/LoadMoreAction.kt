/*
 * Forwards each call to the view model's onLoadMore through delegation to a bound function
 * reference.
 */
package ru.renlero.seller_app.postings.presentation.master

class LoadMoreAction(viewModel: PostingsViewModel)
    : () -> Unit by viewModel::onLoadMore
