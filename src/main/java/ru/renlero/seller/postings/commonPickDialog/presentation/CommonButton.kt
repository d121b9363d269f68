/*
 * Dialog button: string resource label, enabled flag and optional click callback.
 */
package ru.renlero.seller.postings.commonPickDialog.presentation

import ru.renlero.seller_app.R

data class CommonButton(
    val label: Int = R.string.postings_bottom_sheet_accept,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)?,
)
