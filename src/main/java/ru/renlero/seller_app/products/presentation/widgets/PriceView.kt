/*
 * Draws a product's price block: a currency icon on the left, then a caption label above a row
 * with the current price and, optionally, the previous price struck through beside it. Both
 * amounts are Long values turned into text by formatPrice. The layout is nested Row, Column, Row,
 * with spacing coming from fixed dp paddings.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Suppresses the magic-number lint for the literal dp paddings used throughout this layout.
 */
@Suppress("MagicNumber")
@Composable
internal fun PriceView(price: Long, oldPrice: Long) {
    // Top alignment pins the icon and the label column to the row's top edge, so their vertical
    // offsets come only from their own paddings (16dp for the icon, 8dp for the column).
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon Coin
        Image(
            painter = painterResource(id = R.drawable.ic_m_rubles),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
        )

        // Label with prices
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption uses the secondary text colour and the smaller caption style, so the
            // price below stands out.
            Text(
                text = stringResource(id = R.string.product_detail_price_label),
                color = OzonTheme.colors.textSecondary,
                style = OzonTheme.typography.caption
            )

            Row(
                modifier = Modifier.padding(top = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The current price is rendered unconditionally, so a zero price is still shown.
                Text(
                    text = formatPrice(price),
                    color = OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.body
                )
                // Old price is shown struck through only when it is set
                if (oldPrice > 0) {
                    // Example: price 900 and oldPrice 1200 show both amounts side by side, 8dp
                    // apart, with the second crossed out. An oldPrice of 0 or below leaves only
                    // the current price.
                    Text(
                        text = formatPrice(oldPrice),
                        modifier = Modifier.padding(start = 8.dp),
                        color = OzonTheme.colors.textSecondary,
                        textDecoration = TextDecoration.LineThrough,
                        style = OzonTheme.typography.body
                    )
                }
            }
        }
    }
}
