/*
 * Lists how the scanner shows a popup: an error snackbar, a snackbar with a button, or nothing.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.data

enum class ScannerPopupType {
    SNACKBAR_ERROR,
    SNACKBAR_WITH_BUTTON,
    HIDDEN
}
