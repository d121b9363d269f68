package ru.renlero.seller_app.postings.presentation.master

/**
 * Invoking this calls onHideCheckboxClicked on the view model captured at construction.
 */
internal class HideCheckboxAction(viewModel: PostingsViewModel)
    : () -> Unit by viewModel::onHideCheckboxClicked
