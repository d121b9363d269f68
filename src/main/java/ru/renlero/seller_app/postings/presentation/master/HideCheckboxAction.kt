/*
 * Forwards each call to the view model's onHideCheckboxClicked through delegation to a bound
 * function reference.
 */
package ru.renlero.seller_app.postings.presentation.master

class HideCheckboxAction(viewModel: PostingsViewModel)
    : () -> Unit by viewModel::onHideCheckboxClicked
