/*
 * Renders EditMediaScreen in the IDE preview from MediaPreviewData.fullState and a no-op handler,
 * then emits a danger Notification in the same composable so that both can be checked together.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.MediaPreviewData
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

@Preview(showBackground = true)
@Composable
private fun EditMediaScreenPreview6() {
    EditMediaScreen(
        MediaPreviewData.fullState,
        null,
        action = EditMediaScreenLambda6
    )
    // The Notification is a sibling emitted after the screen, not part of it; the Box insets it 8
    // dp on every side and shows the danger icon in the negative text color.
    Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
        Notification(
            iconResId = R.drawable.ic_m_danger,
            iconColor = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(R.string.edit_media_youtube_validate_error_popup)
        )
    }
}
