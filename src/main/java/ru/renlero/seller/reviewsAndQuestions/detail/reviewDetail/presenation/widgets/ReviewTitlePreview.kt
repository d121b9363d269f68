/*
 * Previews ReviewTitle with a sample image, product title, SKU and article. It is padded 16 dp at
 * the sides, 12 dp above and 24 dp below.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
private fun ReviewTitlePreview() {
    ReviewTitle(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
        imageUrl = "https://funsstory.ru/media/353384.jpg",
        title = "Электрический чайник Redmond RK-M1303D, черный и так далее",
        sku = "229346216",
        article = "PS0682",
        onClickedListener = {},
        onSkuArticleProductClicked = {},
    )
}
