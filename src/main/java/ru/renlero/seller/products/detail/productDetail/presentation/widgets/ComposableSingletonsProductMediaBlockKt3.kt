/*
 * Draws the media block for the video media preview state, with the label hidden and actions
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
val `lambda-3`: @Composable () -> Unit = {
  Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)) {
    // Only the state differs from the empty and mixed lambdas, so the three render the same block
    // shape.
    ProductMediaBlock(MediaPreviews.videoMediaState, hideLabel = true, onAction = {})
  }
}
