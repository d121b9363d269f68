/*
 * Draws the media block for the empty media preview state, with the label hidden and actions
 * ignored, on the secondary background.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import app.productdetail.preview.MediaPreviews

import ru.renlero.uikit.theme.OzonTheme

@JvmField
val `lambda-1`: @Composable () -> Unit = {
  Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)) {
    // The Column paints the background, and this call passes no modifier of its own.
    ProductMediaBlock(MediaPreviews.emptyMediaState, hideLabel = true, onAction = {})
  }
}
