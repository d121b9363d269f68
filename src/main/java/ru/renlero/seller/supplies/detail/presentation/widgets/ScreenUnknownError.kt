/*
 * Renders the detail screen's generic reload-failure state, resolving its strings and image here
 * before passing them to the shared error content widget, and sends the refresh press up as a
 * retry action.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.supplies.detail.presentation.DetailAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ScreenUnknownError(onAction: (DetailAction) -> Unit) {
    ErrorMessageContent(
        errorTitle = stringResource(R.string.error_reload_failed_message),
        errorDescription = stringResource(R.string.error_reload_failed_description),
        errorImage = painterResource(id = R.drawable.errors_i),
        textColor = OzonTheme.colors.ozBgSecondary,
        errorActionLabel = stringResource(R.string.error_refresh_label),
        errorAction = { onAction(DetailAction.OnRetryClicked) }
    )
}
