/*
 * Compose previews that render FullscreenDialog with a sample Russian title, a 60-word LoremIpsum
 * subtitle, confirm and cancel labels, no progress indicator and empty callbacks, for checking the
 * layout on two devices. The two functions differ only in the preview device.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.renlero.uikit.theme.OzonTheme

/**
 * The Russian locale makes any string resources resolve to Russian; the long title and subtitle
 * show how text wraps on this device.
 */
@Preview(locale = "ru", device = Devices.PIXEL_3)
@Composable
private fun FullscreenDialogPreview320() {
    // The uikit theme wraps the dialog so it draws with the app's theme values.
    OzonTheme {
        FullscreenDialog(
            state = FullscreenDialogViewState(
                title = "Включите уведомления для мобильного приложения Example Merchant",
                subtitle = LoremIpsum(60).values.joinToString(" "),
                confirm = "Перейти в настройки",
                cancel = "Продолжить без уведомлений",
                isProgressVisible = false,
            ),
            onConfirmClick = {},
            onCancelClick = {},
            onDismissClick = {},
        )
    }
}

/**
 * Same state as the Pixel 3 preview, drawn on the Pixel XL device.
 */
@Preview(locale = "ru", device = Devices.PIXEL_XL)
@Composable
private fun FullscreenDialogPreview360() {
    OzonTheme {
        FullscreenDialog(
            state = FullscreenDialogViewState(
                title = "Включите уведомления для мобильного приложения Example Merchant",
                subtitle = LoremIpsum(60).values.joinToString(" "),
                confirm = "Перейти в настройки",
                cancel = "Продолжить без уведомлений",
                isProgressVisible = false,
            ),
            onConfirmClick = {},
            onCancelClick = {},
            onDismissClick = {},
        )
    }
}
