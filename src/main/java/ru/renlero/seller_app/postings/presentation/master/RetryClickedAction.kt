/*
 * Forwards each call to the view model's onRetryClicked through delegation to a bound function
 * reference.
 */
package ru.renlero.seller_app.postings.presentation.master

class RetryClickedAction(viewModel: PostingsViewModel)
    : () -> Unit by viewModel::onRetryClicked
