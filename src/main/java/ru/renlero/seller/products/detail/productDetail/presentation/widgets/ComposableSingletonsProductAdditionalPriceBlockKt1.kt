/*
 * Wraps ProductAdditionalPriceBlock in a Column with the secondary background so it can be shown
 * with discounted preview price data. Unlike composableLambdaInstance values, this is a plain
 * internal lambda built when the file's properties are first initialized.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.productdetail.preview.ProductDetailPreviewData
import ru.renlero.uikit.theme.OzonTheme

@Suppress("ObjectPropertyNaming")
internal val `discountedPricePreview`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
    ) {
        // Insurance info is switched on and the click handler does nothing, so the preview shows
        // the fullest layout without side effects.
        ProductAdditionalPriceBlock(
            priceIn = ProductDetailPreviewData.discountedPriceInfo,
            showInsuranceInfo = true,
            onProductDetailClicked = {  },
            priceMarkUpWidgetData = ""
        )
    }
}
