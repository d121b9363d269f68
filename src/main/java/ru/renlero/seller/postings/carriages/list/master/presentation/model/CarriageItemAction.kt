/*
 * The four outcomes a tap on a carriage item can lead to.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

enum class CarriageItemAction {
    GO_TO_DETAIL,
    SHOW_ERROR_DIALOG_NOT_PACKAGED,
    SHOW_ERROR_DIALOG_NOT_ACCEPTED_SC,
    DO_NOTHING,
}
