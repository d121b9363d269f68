/*
 * Holds the cancel dialog's immutable state, with helpers that return modified copies, and both
 * withError and showLoading leave exactly one of the three flags true.
 */
package ru.renlero.seller_app.postings.presentation.cancel

import ru.renlero.seller_app.postings.presentation.model.CancelReason

data class CancelPostingDialogViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val cancelReasons: List<CancelReason> = emptyList(),
    val errorType: ErrorType? = null,
    val dialogType: DialogType = DialogType.CANCEL
) {
    fun withError(errorType: ErrorType) =
        copy(isLoading = false, isError = true, isSuccess = false, errorType = errorType)

    /**
     * errorType is kept from the previous state rather than cleared.
     */
    fun showLoading() = copy(isLoading = true, isError = false, isSuccess = false)

    enum class ErrorType {
        CANCEL_POSTING_ERROR, GET_REASONS_ERROR
    }
    enum class DialogType {
        PARTIAL,
        CANCEL,
        CONFIRMATION_PARTIAL,
        CONFIRMATION_ARBITRATION
    }
}
