/*
 * Renders a full-width retry button on a band in the notification background colour. The click
 * callback defaults to a no-op, so the preview can call it without arguments.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle

@Composable
internal fun ScannerRetryButton(onClick: () -> Unit = {}) {
    // The Box has no width modifier of its own. It reaches the parent's maximum width only because
    // the button inside it fills the available width.
    Box(
        modifier = Modifier
            .background(
                OzonTheme.colors.ozBgNotification,
                RectangleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes before fillMaxWidth, so the 16 dp inset lies outside the button. The Box
        // background shows through that inset as a border around the button.
        AppButtonLSecondarySubtitle(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.core_scanner_retry_button),
            containerColor = OzonTheme.colors.ozTextPrimaryNegative,
            onClick = onClick,
        )
    }
}
