/*
 * Stores one composable lambda that renders every entry of previewPostings as a PostingItemWidget
 * inside a vertically scrollable column, with an ItemSpacer after each.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import common.ItemSpacer
import ru.renlero.seller.postings.postings.list.master.presentation.previewPostings
import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletonsPostingItemWidgetKt {
    public val `lambda-1`: @Composable () -> Unit = {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            for (posting in previewPostings) {
                // Each widget is drawn over the theme's secondary background color, clipped to a
                // plain rectangular shape.
                PostingItemWidget(
                    Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape),
                    posting
                )
                // A spacer follows every posting, including the last one, so the column ends with
                // trailing space.
                ItemSpacer()
            }
        }
    }
}
