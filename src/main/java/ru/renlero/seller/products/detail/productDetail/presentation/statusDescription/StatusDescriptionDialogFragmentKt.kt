/*
 * Shows a status description as a dialog: an optional title sits above a selectable body that
 * joins all description strings. Links in the body can be tapped. User actions leave only through
 * onEvent. Dismissing the dialog sends DismissAction, and tapping a link sends OpenLinkAction with
 * the captured Context and the clicked link.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun OldStatusDescriptionScreen(
    statusDescriptionState: StatusDescriptionState,
    onEvent: (StatusDescriptionAction) -> Unit
) {
    // Read once from the calling composition and sent with every link action.
    val context = LocalContext.current

    Dialog(onDismissRequest = { onEvent(StatusDescriptionAction.DismissAction) }) {
        // For example, the descriptions ["A", "B"] become "A\n\nB", with a blank line between
        // entries, and an empty list gives an empty body.
        val fullTextWithDelimitersSpaces = statusDescriptionState.descriptions.joinToString("\n\n")

        Column {

        // When the title is null, no heading is drawn and the body starts at the top.
        statusDescriptionState.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 14.dp),
                style = OzonTheme.typography.headM
            )
        }

        // This lets the user select and copy the joined description text.
        SelectionContainer {
            HyperlinkText(
                text = fullTextWithDelimitersSpaces,
                modifier = Modifier
                    .padding(16.dp),
                style = OzonTheme.typography.bodyL,
                onLinkClicked = {
                    onEvent.invoke(
                        StatusDescriptionAction.OpenLinkAction(
                            context = context,
                            link = it
                        )
                    )
                }
            )
        }
        }
    }
}
