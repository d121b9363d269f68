/*
 * Composable that builds a sample return list state and draws each loaded return as a ReturnItem
 * row followed by a separator. All rows sit in one column that fills the available space, uses the
 * primary background color and scrolls vertically.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme
import separator.ItemSeparator

internal val ReturnItemLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary)
            .verticalScroll(rememberScrollState()),
    ) {
        // The state comes from a call to createReturnListState each time this block runs, and its
        // pagination items are walked in order.
        for (paginationItem in createReturnListState().paginationState.items) {
            // Items with a null value get neither a row nor a separator. Some fields go to
            // differently named parameters: image becomes deliveryScheme, returnNumber becomes
            // productId and address becomes orderedAt. A null timer makes all three expiration
            // arguments null.
            paginationItem.value?.let { returnItem ->
                ReturnItem(
                    returnId = returnItem.returnId,
                    deliveryScheme = returnItem.image,
                    statusText = returnItem.statusText,
                    statusColor = returnItem.statusColor.toColor(),
                    expirationDate = returnItem.timer?.timeLabel,
                    expirationColor = returnItem.timer?.timeLabelTextColor,
                    expirationBackground = returnItem.timer?.timeLabelBGColor,
                    productTitle = returnItem.productTitle,
                    productId = returnItem.returnNumber,
                    productPrice = returnItem.productPrice,
                    orderedAt = returnItem.address,
                    onClick = ReturnItemTextLambda,
                )
                ItemSeparator()
            }
        }
    }
}
