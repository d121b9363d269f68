/*
 * Renders SwipeActions once with fixed sample values: the model "mock", no-op open and close
 * callbacks and a height of 100f. It sets up two actions, one with the confirmed icon on the
 * secondary accent colour and one with the cancel icon, and both use the negative primary text
 * colour.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

private val swipeActionsPreview: (@Composable () -> Unit) = {
    SwipeActions(
        model = "mock",
        openSwipe = {},
        closeSwipe = {},
        height = 100f,
        actionRequiresIcon = R.drawable.ic_m_confirmed,
        actionRequiresTextResId = R.string.preview_assembly_dialog_swipe_button_mark_requires_label,
        actionRequiresBackgroundColor = OzonTheme.colors.ozAccentSecondary,
        actionRequiresTextColor = OzonTheme.colors.ozTextPrimaryNegative,
        actionRemoveIcon = R.drawable.ic_m_cancel,
        actionRemoveTextResId = R.string.preview_cancel_dialog_button_label,
        actionRemoveTextColor = OzonTheme.colors.ozTextPrimaryNegative
    )
}
