/*
 * Builds the setup objects for the common pick dialog in two forms. One is a list of filter
 * methods with an optional preselected id. The other is a date picker for a given date. Both
 * return a NewCommonPickDialogDTO that carries a title resource, a select key, a screen name and a
 * confirm button, whose lambda yields the action sent when it is pressed.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import java.time.LocalDate

import ru.renlero.seller_app.R

object NewCommonPickDialogDataFactory {

    fun getMethodsPickItems(
        pickedItemId: String?,
        list: List<NewPickItem>
    ): NewCommonPickDialogDTO {
        val title = R.string.postings_filter_header_methods
        // The method list confirms with OnButtonClicked, while the date dialog confirms with
        // OnConfirmClicked.
        val buttonAction = CommonButton {
            NewCommonPickAction.OnButtonClicked
        }
        return NewCommonPickDialogDTO(
            title = title,
            selectKey = "method_filter_key",
            pickItems = list,
            confirmButton = buttonAction,
            pickedItemId = pickedItemId,
            screenName = "act_methods_filter_key"
        )
    }

    fun getDatePickItems(date: LocalDate): NewCommonPickDialogDTO {
        val title = R.string.carriage_list_date_pick_title
        val visibleDate = LocalDateHelper(date)
        val buttonAction = CommonButton {
            NewCommonPickAction.OnConfirmClicked
        }
        // Left empty because the date dialog carries its value in pickedDate, not in pick items.
        val squareItems = arrayListOf<NewPickItem>()
        return NewCommonPickDialogDTO(
            title = title,
            selectKey = "date_filter_act_key",
            pickItems = squareItems,
            confirmButton = buttonAction,
            pickedDate = visibleDate,
            screenName = "act_date_filter_key"
        )
    }

}
