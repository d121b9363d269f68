/*
 * Lists the inputs NewCommonPickViewModel handles: navigation arguments arriving, a date or id
 * item tapped, and two button presses, which publish the picked date or the picked id.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import app.posting.screen.CommonPickDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs

sealed class NewCommonPickAction {
    data class ArgumentsTaken(val args: NavArgs<CommonPickDialogScreen>) : NewCommonPickAction()
    object OnConfirmClicked : NewCommonPickAction()
    data class OnDateItemClicked(val localDateHelper: LocalDateHelper) : NewCommonPickAction()
    data class OnIdItemClicked(val pickedId: String?) : NewCommonPickAction()

    object OnButtonClicked : NewCommonPickAction()


}
