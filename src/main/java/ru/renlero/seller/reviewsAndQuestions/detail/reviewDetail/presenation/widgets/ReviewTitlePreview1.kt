/*
 * Shows ReviewTitle in the design-time preview inside OzonTheme, with sample title, SKU and
 * article values and no-op click handlers, so the layout can be checked without a running screen.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun ReviewTitlePreview() {
    OzonTheme {
        ReviewTitle(
            imageUrl = "",
            title = "Muscul-bier Lite с цинком 60 таб.",
            sku = "667340412",
            article = "yoitsagel-lokdk",
            onClickedListener = {},
            onSkuArticleProductClicked = {}
        )
    }
}
