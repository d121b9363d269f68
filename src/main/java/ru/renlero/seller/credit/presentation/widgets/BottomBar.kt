/*
 * Draws a bar pinned to the bottom of an enclosing Box. The bar holds one full-width button that
 * reports BottomBarItem.NavigateTelegramDialog to its caller. The caller decides what that item
 * leads to. The preview places it in a full-size Box so the bottom alignment can be seen.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.credit.presentation.BottomBarItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
internal fun BoxScope.BottomBar(
    onAction: (BottomBarItem) -> Unit
) {
    // Align is only available because this is a BoxScope extension. The background comes before
    // the padding in the chain, so the secondary colour also fills the 16dp padding around the
    // button.
    Box(
        Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgSecondary)
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        AppButtonLWithSubtitle(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.credit_get_money_button),
            onClick = remember(onAction) { {
                onAction(BottomBarItem.NavigateTelegramDialog)
            } }
        )
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    OzonTheme {
        // fillMaxSize gives the bar room to drop to the bottom edge. In a wrap-content Box,
        // BottomCenter would have nowhere to move.
        Box(Modifier.fillMaxSize()) {
            BottomBar(onAction = {})
        }
    }
}
