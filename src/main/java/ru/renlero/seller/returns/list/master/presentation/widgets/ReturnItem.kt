/*
 * Compose row that shows one return in a list: the product image on the left, then a column with a
 * status label above the product details. The whole row is clickable only when enabled is true,
 * and a click reports this row's returnId. The preview renders the row inside OzonTheme with fixed
 * sample values.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.common.presentation.widget.ImageWithParanja
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth
import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * The enabled flag defaults to false, so a row ignores taps unless the caller turns it on.
 */
@Composable
fun ReturnItem(
    returnId: String,
    modifier: Modifier = Modifier,
    imageUrl: String,
    statusText: String,
    statusBGColor: ColorSpec,
    label: UiText? = null,
    textColor: ColorSpec? = null,
    iconColor: ColorSpec? = null,
    productTitle: String,
    returnNumber: String,
    price: String,
    productSubtitle: String? = null,
    enabled: Boolean = false,
    onReturnClicked: (returnId: String) -> Unit
) {
    // Padding comes after background and clickable in the chain. The background colour and the tap
    // area therefore cover the full row, including the 16 dp and 12 dp insets.
    Row(
        modifier = modifier
            .fillMaxSize()
            .background(OzonTheme.colors.backgroundSecondary)
            .clickable(enabled = enabled) { onReturnClicked(returnId) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ImageWithParanja(imageUrl = imageUrl)
        rowSpacerWidth(12.dp)
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // When label is null, secondaryText is null. The optional iconColor is passed as the
            // secondary background colour and textColor as the secondary text colour.
            ReturnStatusLabel(
                text = statusText,
                bgColor = statusBGColor,
                secondaryText = label?.resolveCompose(),
                secondaryBgColor = iconColor,
                secondaryTextColor = textColor
            )
            columnSpacerHeight(4.dp)
            // A null productSubtitle is passed through as additionalInfo.
            ReturnProductItem(
                productTitle = productTitle,
                returnNumber = returnNumber,
                price = price,
                additionalInfo = productSubtitle
            )
        }

    }
}

@Preview
@Composable
private fun ReturnItemPreview() {
    OzonTheme {
        // Optional arguments are left at their defaults here, so the preview has no secondary
        // label, no subtitle and no click handling.
        ReturnItem(
            returnId = "1",
            imageUrl = "https://images.example/product.png",
            statusText = "Status",
            statusBGColor = ColorSpec.FixedColor(Color.LightGray.toArgb()),
            productTitle = "Product",
            returnNumber = "00000000-0001",
            price = "1 000 ₽",
            onReturnClicked = {}
        )
    }
}
