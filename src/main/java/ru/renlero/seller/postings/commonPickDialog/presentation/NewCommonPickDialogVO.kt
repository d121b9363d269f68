/*
 * Display data the view model builds from the setup, then updates as the user picks.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import androidx.annotation.StringRes

data class NewCommonPickDialogVO(
    @StringRes val title: Int,
    val pickItems: List<NewPickItem>,
    val confirmButton: CommonButton? = null,
    val pickedLocalDate: LocalDateHelper? = null,
    val pickedItemId: String? = null,
)
