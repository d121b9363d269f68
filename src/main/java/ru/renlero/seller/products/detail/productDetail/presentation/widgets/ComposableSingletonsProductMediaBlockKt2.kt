/*
 * Draws the media block for the mixed media preview state, with the label hidden and actions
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
val `lambda-2`: @Composable () -> Unit = {
  Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)) {
    ProductMediaBlock(MediaPreviews.mixedMediaState, hideLabel = true, onAction = {})
  }
}
