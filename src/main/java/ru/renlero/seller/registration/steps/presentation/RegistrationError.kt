/*
 * Design-time preview of the generic load-error layout: ErrorMessageWithAction inside OzonTheme
 * with the load-data title, general error image, connection hint and refresh label, and an action
 * that does nothing.
 */
package ru.renlero.seller.registration.steps.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun RegistrationError() {
    OzonTheme {
        ErrorMessageWithAction(
            titleRes = R.string.error_load_data,
            image = R.drawable.errors2,
            messageRes = R.string.error_check_connection_and_refresh,
            actionButtonRes = R.string.error_refresh_label,
            onAction = {},
        )
    }
}
