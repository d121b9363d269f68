/*
 * Screen state: dialog content, active mode, and the action the bottom button should send.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

data class NewCommonPickViewState(
    val newCommonPickDialogVO: NewCommonPickDialogVO? = null,
    val mode: CommonPickDialogMode = CommonPickDialogMode.DEFAULT,
    val buttonAction: NewCommonPickAction? = null
)
