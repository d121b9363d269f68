/*
 * Full dialog setup read from PickDialogStorage; selectKey names the result key, and screenName
 * supplies the view model's screen name.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import androidx.annotation.StringRes

data class NewCommonPickDialogDTO(
    @StringRes val title: Int,
    val selectKey: String? = null,
    val pickItems: List<NewPickItem>,
    val confirmButton: CommonButton? = null,
    val pickedDate: LocalDateHelper? = null,
    val pickedItemId: String? = null,
    val screenName: String,
)
