/*
 * Holds two stored composable lambdas that draw the leftovers-and-commissions block from fixed
 * preview models on the secondary background colour. One uses the clothing model and the other its
 * no-barcode variant. Both pass a no-op onAction, so any action the block emits is dropped.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import app.productdetail.preview.ProductDetailPreviewData

import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletonsProductLeftoversAndCommissionsBlockKt {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)) {
      ProductLeftoversAndCommissionsBlock(ProductDetailPreviewData.clothingProductModel, onAction = {})
    }
  }
  /**
   * This is the same layout as lambda-1, and only the model differs, so the two previews can be
   * compared case against case.
   */
  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)) {
      ProductLeftoversAndCommissionsBlock(ProductDetailPreviewData.clothingProductModelNoBarcode, onAction = {})
    }
  }
}
