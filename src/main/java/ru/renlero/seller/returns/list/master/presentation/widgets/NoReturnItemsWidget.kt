/*
 * Renders the returns list's empty state by passing each field of a ReturnEmptyListMessageItem
 * (image, title, message, link button text) to CenterInfoMessageWidget, with a preview composable
 * alongside.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun NoReturnItemsWidget(
    modifier: Modifier = Modifier,
    messageItem: ReturnEmptyListMessageItem,
    onLinkClickAction: (() -> Unit)? = null
){
    // The click handler goes through unchanged, and since onLinkClickAction defaults to null,
    // callers that pass nothing hand CenterInfoMessageWidget a null onButtonClick.
    CenterInfoMessageWidget(
        modifier = modifier,
        icon = messageItem.image,
        title = messageItem.title,
        message = messageItem.message,
        buttonText = messageItem.linkButtonText,
        onButtonClick = onLinkClickAction
    )
}

@Preview(showBackground = true)
@Composable
fun NoReturnItemsWidgetPreview() {
    OzonTheme {

    }
}
