/*
 * Provides two scanner snackbars and a preview. The camera-permission snackbar takes its text from
 * string resources and has an action button. The failed-scan snackbar gets its title and
 * description text from the caller and shows a warning icon. Both are built on the shared Snackbar
 * widget.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.Snackbar
import ru.renlero.uikit.theme.OzonTheme

/**
 * Shows a snackbar for camera permission.
 */
@Composable
fun CameraPermissionRevokedSnackbar(
    onDismiss: () -> Unit = {},
) {
    // Tapping the action is the only thing that calls onDismiss; with the default lambda the tap
    // does nothing.
    Snackbar(
        titleText = stringResource(R.string.core_scanner_camera_permission_text),
        actionText = stringResource(R.string.core_scanner_camera_permission_button),
        onActionClick = { onDismiss() },
    )
}


/**
 * Shows a snackbar for a failed scan.
 */
@Composable
fun FailedScanSnackbar(titleText: String, descriptionText: String) {
    // No action text or click handler is passed. The icon's null content description marks it as
    // decorative for accessibility services.
    Snackbar(
        titleText = titleText,
        subtitleText = descriptionText,
        icon = {
            Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
        },
    )
}

@Preview()
@Composable
private fun ScannerSnackbarsPreview() {
    OzonTheme {
        // Sample Russian title and description, rendered inside the app theme.
        FailedScanSnackbar(
            titleText = "Не удалось распознать штрихкод",
            descriptionText = "Подробнее уточните в поддержке",
        )
    }
}
