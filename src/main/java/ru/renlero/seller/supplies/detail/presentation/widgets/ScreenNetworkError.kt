/*
 * Renders the detail screen's no-connection error from string and drawable resource ids, letting
 * the shared widget resolve them, and turns its refresh button into a retry action.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.supplies.detail.presentation.DetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

@Composable
internal fun ScreenNetworkError(onAction: (DetailAction) -> Unit) {
    ErrorMessageWithAction(
        headerRes = R.string.error_no_internet_title,
        imageRes = R.drawable.errors_wi_fi,
        descriptionRes = R.string.error_no_internet_description,
        actionLabelRes = R.string.error_refresh_label,
        onClickAction = { onAction(DetailAction.OnRetryClicked) }
    )
}
