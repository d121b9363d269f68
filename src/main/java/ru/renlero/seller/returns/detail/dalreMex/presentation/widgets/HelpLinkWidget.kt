package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.uikit.theme.OzonTheme

/**
 * The link's text, tappable; a tap sends the link's type, and the host opens the help page it names.
 * Draws nothing when the text is null.
 */
@Composable
fun HelpLinkWidget(
    content: DalreMexItem.VLHelpLinkVO, onAction: (DalreMexAction) -> Unit
) {
    content.value?.let {
        Text(
            text = it,
            modifier = Modifier.clickable { onAction(DalreMexAction.HelpLinkClicked(content.type)) },
            color = OzonTheme.colors.ozTextAction,
            style = OzonTheme.typography.bodyM,
        )
    }
}
