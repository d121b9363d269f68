/*
 * Holds a composable lambda with a LazyItemScope receiver that lays out a bold video heading, a 12
 * dp gap and a disclaimer as content for one lazy list item.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

/**
 * The text and the disclaimer both get 16 dp of horizontal padding, so their left edges line up.
 */
private val VideoPlaceholderBlockLambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.product_create_media_video),
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyLBold
    )
    lazyItemSpacerHeight(12.dp)
    Disclaimer(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(id = R.string.product_create_media_create_video_disclaimer)
    )
}
