/*
 * Two preset error messages that hand fixed string and icon resources to ErrorMessageWithAction
 * and call onRefreshClick when its button is pressed; they differ only in title, a general load
 * failure against a missing connection.
 */
package ru.renlero.seller.evdaLia.presentation.screens.common

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

@Composable
fun ErrorMessageGeneral(
    onRefreshClick: () -> Unit,
) {
    ErrorMessageWithAction(
        title = R.string.error_load_data,
        iconRes = R.drawable.errors2,
        description = R.string.error_check_connection_and_refresh,
        actionButtonResId = R.string.error_refresh_label,
        onActionButtonClicked = onRefreshClick,
    )
}

@Composable
fun ErrorMessageNoConnection(
    onRefreshClick: () -> Unit,
) {
    // Icon, description and button label are the same as in ErrorMessageGeneral, so changing them
    // in one place leaves the two screens out of step.
    ErrorMessageWithAction(
        title = R.string.error_no_connection_title,
        iconRes = R.drawable.errors2,
        description = R.string.error_check_connection_and_refresh,
        actionButtonResId = R.string.error_refresh_label,
        onActionButtonClicked = onRefreshClick,
    )
}
