/*
 * Renders a rounded card inside a lazy list item. A gap comes first, then a centred column with an
 * image, a heading and secondary body text, separated by fixed spacers. All three parameters are
 * resource ids. The title and body are resolved with stringResource, so callers pass string
 * resource ids, not text. The preview uses a platform drawable and reuses one string for both the
 * title and the body.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

@Composable
internal fun LazyItemScope.CardBanner(
    @DrawableRes
    imageRes: Int,
    title: Int,
    body: Int
) {
    // This gap is emitted before the Box, so it sits above the card, outside its rounded
    // background. Stacked banners are therefore 16dp apart.
    lazyItemSpacerHeight(16.dp)
    // The horizontal padding comes before clip and background, so the rounded 12dp card is inset
    // 16dp from the list edges, and the padding stays transparent.
    Box(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                OzonTheme.colors.ozBgPrimary,
                RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vertical rhythm is 16dp above the image, no gap between image and heading, 8dp
            // before the body and 24dp after it.
            columnSpacerHeight(16.dp)

            // With a null contentDescription, accessibility services treat the image as decorative
            // and skip it.
            Image(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                painter = painterResource(id = imageRes),
                contentDescription = null
            )

            // Both texts are centred. This matters for lines that wrap, since the column's
            // CenterHorizontally only centres the text block itself.
            Text(
                text = stringResource(title),
                style = OzonTheme.typography.headL,
                textAlign = TextAlign.Center,
            )
            columnSpacerHeight(8.dp)

            Text(
                text = stringResource(body),
                style = OzonTheme.typography.bodyL,
                color = OzonTheme.colors.ozTextSecondary,
                textAlign = TextAlign.Center
            )
            columnSpacerHeight(24.dp)
        }
    }
}

@Preview
@Composable
private fun CardBannerPreview() {
    OzonTheme {
        // CardBanner extends LazyItemScope, so the preview can only call it from inside an item
        // block of a LazyColumn.
        LazyColumn {
            item {
                CardBanner(
                    imageRes = android.R.drawable.ic_dialog_info,
                    title = R.string.credit_get_money_button,
                    body = R.string.credit_get_money_button
                )
            }
        }
    }
}
