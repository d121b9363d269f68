/*
 * Draws a section header row: a bold title on the left and, when showAction is true, an icon
 * button with the edit drawable on the right. Tapping the button calls onActionClick. When the
 * button is hidden, the callback is still required but never invoked.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonIcon

@Composable
fun TitleWithAction(
    modifier: Modifier = Modifier,
    title: String,
    showAction: Boolean = false,
    actionTestTag: String? = null,
    onActionClick: () -> Unit,
) {
    Row(
        modifier = modifier,
    ) {
        // Weight 1f gives the title all width the button does not use, so the button stays at the
        // end. Both children are centered vertically.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = title,
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary,
        )
        if (showAction) {
            AppButtonIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(actionTestTag.orEmpty()),
                color = OzonTheme.colors.ozTextAction,
                backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                drawableResId = R.drawable.ic_s_edit,
                onClick = onActionClick,
            )
        }
    }
}
