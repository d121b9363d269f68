/*
 * Draws a rounded card with a pale fill, holding a centered image, a headline and a body text in a
 * secondary color, as one item of a lazy list. It takes only resource ids, resolves them during
 * composition and stacks them top to bottom with fixed gaps.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

/**
 * As an extension on LazyItemScope, it can only be called inside a lazy list item block such as
 * item { }.
 */
@Composable
fun LazyItemScope.CardBannerWithVector(
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
) {
    // This gap sits above the card, outside its background, so stacked banners stay apart.
    lazyItemSpacerHeight(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(OzonTheme.colors.ozCtrlNeutralPale100, RoundedCornerShape(12.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        columnSpacerHeight(25.dp)
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
        )
        columnSpacerHeight(18.dp)
        Text(
            text = stringResource(id = titleRes),
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.headL,
        )
        columnSpacerHeight(12.dp)
        Text(
            text = stringResource(id = bodyRes),
            color = OzonTheme.colors.ozTextSecondary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyM,
        )
        columnSpacerHeight(20.dp)
    }
}

@Preview
@Composable
private fun CardBannerWithVectorPreview() {
    // The theme wrapper is required because the card reads its colors and typography from it.
    OzonTheme {
        LazyColumn {
            item {
                CardBannerWithVector(
                    imageRes = android.R.drawable.ic_dialog_info,
                    titleRes = android.R.string.dialog_alert_title,
                    bodyRes = android.R.string.ok,
                )
            }
        }
    }
}
